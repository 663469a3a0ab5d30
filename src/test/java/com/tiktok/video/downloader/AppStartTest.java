/*
 * Robolectric tests of app start-up: the launcher entry must open MainActivity with its view
 * fields bound and the App as the application context. The App's foreground lifecycle hook must
 * show one full-screen ad per return to the foreground while ads are on. Ad counts are read from
 * Ads.fullScreenAdsShown before and after each step, so ads shown earlier don't affect the checks.
 */
package com.tiktok.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.activities.MainActivity;

import app.core.SettingsStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
    }

    @Test
    public void launcherStartsMainScreenWithItsBoundViews() throws Exception {
        Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage(TestSupport.context().getPackageName());
        // The launcher class is read from the manifest's launch intent, so the cast below checks
        // that the launcher really is MainActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        // Each field must be the very view in the inflated layout, not another view with the same
        // id.
        assertSame(main.findViewById(R.id.et_link_here), main.et_link_here);
        assertSame(main.findViewById(R.id.bt_download), main.bt_download);
        assertSame(main.findViewById(R.id.drawer_layout), main.drawer);
        assertNotNull(App.getContext());
        assertEquals(App.class, App.getContext().getClass());
    }

    @Test
    public void foregroundHookRunsOnEachReturnWhileAdsAreOnAndOncePerLogger() {
        App app = (App) App.getContext();
        int before = Ads.fullScreenAdsShown;
        App_LifecycleAdapter adapter = new App_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();
        // The call with onAny set and the ON_RESUME event leave the count as it was; of the two
        // plain ON_START calls only the first shows an ad, because the shared logger lets the hook
        // run once.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_RESUME, false, logger);
        assertEquals(before, Ads.fullScreenAdsShown);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(before + 1, Ads.fullScreenAdsShown);

        // as the start does: the manifest's lifecycle-process provider before the launcher
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        before = Ads.fullScreenAdsShown;
        // Each trip to the background and back adds exactly one shown ad.
        backgroundAndBack(main);
        assertEquals(before + 1, Ads.fullScreenAdsShown);
        backgroundAndBack(main);
        assertEquals(before + 2, Ads.fullScreenAdsShown);

        // no ads once the subscription turned them off
        SettingsStore.instance.setShowAdsWithoutSubscription(false);
        backgroundAndBack(main);
        assertEquals(before + 2, Ads.fullScreenAdsShown);
        main.pause().stop().destroy();
        // Lets the process owner's delayed messages from the teardown run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends the screen to the background and brings it back, as a user leaving and returning
     * would.
     */
    void backgroundAndBack(ActivityController<MainActivity> main) {
        main.pause().stop();
        // the process owner tells of the background only after its delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
    }
}
