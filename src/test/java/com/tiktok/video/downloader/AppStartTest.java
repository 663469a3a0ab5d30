package com.tiktok.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsMainScreenWithItsBoundViews() throws Exception {
        Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage(TestSupport.context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertSame(main.findViewById(R.id.et_link_here), main.et_link_here);
        assertSame(main.findViewById(R.id.bt_download), main.bt_download);
        assertSame(main.findViewById(R.id.drawer_layout), main.drawer);
        assertNotNull(App.getContext());
        assertEquals(App.class, App.getContext().getClass());
    }
}
