package com.tiktok.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;

import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.activities.MainActivity;

import app.core.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
    }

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

    @Test
    public void foregroundHookRunsOncePerLoggerAndOnlyOnStart() {
        App app = (App) App.getContext();
        int before = Ads.fullScreenAdsShown;
        // as the process lifecycle dispatches to App: through its generated adapter
        LifecycleRegistry process = LifecycleRegistry.createUnsafe(() -> null);
        process.addObserver(app);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(before + 1, Ads.fullScreenAdsShown);
        before = Ads.fullScreenAdsShown;

        App_LifecycleAdapter adapter = new App_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_RESUME, false, logger);
        assertEquals(before, Ads.fullScreenAdsShown);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(before + 1, Ads.fullScreenAdsShown);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(before + 2, Ads.fullScreenAdsShown);

        // no ads once the subscription turned them off
        SettingsStore.instance.setShowAdsWithoutSubscription(false);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(before + 2, Ads.fullScreenAdsShown);
    }
}
