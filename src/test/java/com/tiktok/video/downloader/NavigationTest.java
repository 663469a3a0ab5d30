/*
 * Tests the main screen's navigation: the drawer and its entries, the icons that start screens or
 * outside intents, the rate, feedback and remove-ads sheets, the how-it-works scroll and the
 * in-app update flow. The activity is made visible so its views are laid out and drawn. click()
 * advances looper time and redraws the window so that drawer slides finish. nextStarted() turns
 * each started intent into a string to compare, and shown() finds a sheet by its class-name tag.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static com.tiktok.video.downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.tiktok.video.downloader.ui.activities.DownloadedFilesActivity;
import com.tiktok.video.downloader.ui.activities.FaqActivity;
import com.tiktok.video.downloader.ui.activities.MainActivity;
import com.tiktok.video.downloader.ui.activities.TrendingActivity;

import app.ui.sheets.BottomSheetFragment;
import app.ui.sheets.RateAppFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    MainActivity main;

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
        // visible() attaches the window, which the drawing in click() and the scroll check need.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Clicks, then lets animations run: the drawer slides as the window draws. */
    void click(int id) {
        main.findViewById(id).performClick();
        // The canvas only gives draw() a target; the 10x10 pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Five rounds of 300 ms advance the main looper by 1.5 s in all.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Share entries start a chooser, so the wrapped intent is the one compared.
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            next = next.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // An explicit intent gives its class name. Any other gives action, data and text, so
        // ACTION_VIEW of a URL with no text ends in " null", as the asserts expect.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString() + " " + next.getStringExtra(Intent.EXTRA_TEXT);
    }

    Fragment shown(Class<?> type) {
        // Gives null unless the sheet was added with its class name as the tag.
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void menuOpensDrawerAndEntriesCloseItAndOpenTheirScreens() {
        click(R.id.iv_ic_menu);
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        // A drawer entry closes the drawer as well as starting its screen.
        click(R.id.ll_ic_faq);
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(FaqActivity.class.getName(), nextStarted());

        click(R.id.iv_ic_downloads);
        assertEquals(DownloadedFilesActivity.class.getName(), nextStarted());
        click(R.id.iv_in_trend);
        assertEquals(TrendingActivity.class.getName(), nextStarted());
        click(R.id.ll_ic_privacy_policy);
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.privacy_policy_url) + " null", nextStarted());
        click(R.id.ll_ic_share_with_friends);
        assertTrue(nextStarted().endsWith("details?id=com.tiktok.video.downloader"));
        click(R.id.iv_ic_visit_tik_tok);
        assertEquals(Intent.ACTION_VIEW + " " + main.getString(R.string.video_site_url) + " null", nextStarted());
    }

    @Test
    public void visitingTheSiteOpensItsAppWhenInstalled() {
        // The package is registered and its launcher intent made to resolve, so the visit icon
        // starts that app's activity instead of viewing the site's address.
        String site = main.getString(R.string.video_site_package);
        PackageInfo info = new PackageInfo();
        info.packageName = site;
        shadowOf(main.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(site);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = site;
        resolve.activityInfo.name = site + ".Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(launcher, resolve);

        click(R.id.iv_ic_visit_tik_tok);
        assertEquals(site + ".Main", nextStarted());
    }

    @Test
    public void rateFeedbackAndRemoveAdsShowTheirSheets() {
        // The sheet is dismissed and the looper idled each round, so the next click adds a new
        // sheet instead of finding the last one.
        for (int id : new int[]{R.id.ll_ic_rate_the_app, R.id.iv_rate_the_app, R.id.ll_ic_feedback}) {
            click(id);
            assertTrue(shown(RateAppFragment.class).isAdded());
            ((RateAppFragment) shown(RateAppFragment.class)).dismiss();
            idle();
        }
        click(R.id.ll_ic_remove_ads_home);
        // instanceof is false for null, so this also checks that the sheet was added.
        assertTrue(shown(BottomSheetFragment.class) instanceof BottomSheetFragment);
    }

    @Test
    public void howItWorksScrollsToTheSteps() {
        // The result rows are shown before the click; the test expects a positive scroll offset
        // after it.
        main.rl_view_card_video_data.setVisibility(View.VISIBLE);
        main.rl_view_rl_bt_downloads_bt.setVisibility(View.VISIBLE);
        main.rl_view_rl_bt_delete_share_bt.setVisibility(View.VISIBLE);
        idle();
        click(R.id.ll_ic_how_it_work);
        assertTrue(main.scrollView.getScrollY() > 0);
    }

    @Test
    public void updateCheckLogsFailureAndOffersRestartOnceDownloaded() {
        // Waits for the update check made at startup to log under APP_UPDATE through its failure
        // listener.
        waitFor(() -> ShadowLog.getLogsForTag("APP_UPDATE").stream().anyMatch(log -> log.msg.contains("addOnFailureListener")));

        FakeAppUpdateManager fake = new FakeAppUpdateManager(main);
        // Offers an update with available version code 2 to the next check.
        fake.setUpdateAvailable(2);
        // The manager is replaced after startup, so checkForUpdate() is called again to use it.
        main.appUpdateManager = fake;
        main.checkForUpdate();
        idle();
        // The confirmation dialog shows only once the activity has started an update flow.
        assertTrue(fake.isConfirmationDialogVisible());
        // The library's test manager needs this order: accept, start, then complete the download.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle();
        // The snackbar's action button is the restart offer shown after the download completes.
        View restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        restart.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
        // The update in progress was started as flexible, not immediate.
        assertEquals(AppUpdateType.FLEXIBLE, (int) fake.getTypeForUpdateInProgress());
    }
}
