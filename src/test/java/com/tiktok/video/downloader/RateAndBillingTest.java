/*
 * Tests the rating sheet, the remove-ads sheet and BillingActivity. Rating sends a feedback form
 * to the local server and may open the store page, while the close and ask-later buttons only
 * dismiss. Billing is checked both with no purchase and with a purchase recorded beforehand.
 * TestSupport.fresh() is called again before later clicks so each one passes the click debouncer,
 * and the recorded purchases are cleared after every test.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static com.tiktok.video.downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tiktok.video.downloader.ui.activities.BillingActivity;
import com.tiktok.video.downloader.ui.activities.MainActivity;

import app.core.SettingsStore;
import app.ui.sheets.BottomSheetFragment;
import app.ui.sheets.RateAppFragment;

import e.c.a.a.a.h_2;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateAndBillingTest {
    /**
     * The product id that a started purchase must carry after the "subs:" prefix.
     */
    static final String PRODUCT = "remove_all_ads_one_month_0_99_price";
    MainActivity main;

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void forgetPurchases() {
        // Runs after every test, so a purchase recorded in one test does not reach another.
        e.b.a.a.d_2.clearPurchases();
    }

    RateAppFragment rateSheet() throws Exception {
        // fresh() resets the settings instance and the click gate, so a second sheet in the same
        // test can still be opened.
        TestSupport.fresh();
        main.findViewById(R.id.ll_ic_rate_the_app).performClick();
        idle();
        return (RateAppFragment) main.getSupportFragmentManager().findFragmentByTag(RateAppFragment.class.getName());
    }

    Map<String, String> sentFeedback(int count) throws Exception {
        // The server keeps every form it gets, in order. With count 5, this waits for five forms
        // and gives the one at index 4.
        waitFor(() -> TestSupport.backend().feedback.size() >= count);
        return TestSupport.backend().feedback.get(count - 1);
    }

    @Test
    public void confirmSendsStarsAndCommentAndFourStarsOpenTheStore() throws Exception {
        int before = TestSupport.backend().feedback.size();
        RateAppFragment sheet = rateSheet();
        sheet.ratingBar.setRating(3);
        // The spaces around the comment are trimmed before sending.
        sheet.commentInput.setText(" too slow ");
        sheet.confirmButton.performClick();
        idle();
        Map<String, String> form = sentFeedback(before + 1);
        assertEquals("too slow", form.get("comment"));
        assertEquals("3.0", form.get("rate"));
        assertEquals("addDataSssTikNewApp", form.get("action"));
        // The date field has the shape of two-digit time parts, then day, month and a four-digit
        // year.
        assertTrue(form.get("date").matches("\\d\\d:\\d\\d:\\d\\d \\d\\d\\.\\d\\d\\.\\d{4}"));
        assertFalse(form.get("device_info").isEmpty());
        assertFalse(sheet.isAdded());
        // Three stars leave the next-rate key at 0 and open no store.
        assertEquals(0L, SettingsStore.instance.prefs.getLong("KEY_NEXT_RATE", 0L));
        assertNull(shadowOf(main).getNextStartedActivity());

        // no store app: the store's web page opens instead
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        sheet = rateSheet();
        sheet.ratingBar.setRating(5);
        sheet.confirmButton.performClick();
        idle();
        assertEquals("5.0", sentFeedback(before + 2).get("rate"));
        // Five stars set the next-rate key to -1 and open the store's web page.
        assertEquals(-1L, SettingsStore.instance.prefs.getLong("KEY_NEXT_RATE", 0L));
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void closeAndAskLaterOnlyCloseTheSheets() throws Exception {
        int before = TestSupport.backend().feedback.size();
        // The close icon and ask-me-later are tried in turn, each on a new sheet.
        for (int id : new int[]{R.id.item_view_close, R.id.tv_ask_me_later}) {
            RateAppFragment sheet = rateSheet();
            sheet.getView().findViewById(id).performClick();
            idle();
            assertFalse(sheet.isAdded());
        }
        // Neither button sent a feedback form.
        assertEquals(before, TestSupport.backend().feedback.size());

        TestSupport.fresh();
        // The drawer's remove-ads entry, unlike the home one used below, opens the same sheet.
        main.findViewById(R.id.ll_ic_remove_ads).performClick();
        idle();
        BottomSheetFragment ads = (BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag(BottomSheetFragment.class.getName());
        ads.getView().findViewById(R.id.item_view_close).performClick();
        idle();
        assertFalse(ads.isAdded());
        // Closing the ad sheet starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unpaidSubscriptionKeepsTheButtonAndAdsAndRetriesAfterTheError() throws Exception {
        main.findViewById(R.id.ll_ic_remove_ads_home).performClick();
        idle();
        BottomSheetFragment ads = (BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag(BottomSheetFragment.class.getName());
        // Remove ads dismisses the sheet and starts BillingActivity, whose intent is passed to
        // buildActivity next.
        ads.getView().findViewById(R.id.tv_remove_ads).performClick();
        idle();
        assertFalse(ads.isAdded());
        ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BillingActivity billing = controller.get();
        idle();

        // With no purchase, the button keeps the remove_ads text and ads stay on.
        assertTrue(billing.billingProcessor.m());
        assertTrue(billing.billingProcessor.h.isEmpty());
        assertEquals(main.getString(R.string.remove_ads), billing.removeAdsView.getText().toString());
        assertTrue(SettingsStore.instance.isShowAdsWithoutSubscription());

        // Kept because the click below replaces billingProcessor, and the asserts read the first
        // instance.
        h_2 first = billing.billingProcessor;
        TestSupport.fresh();
        billing.removeAdsView.performClick();
        idle();
        assertTrue(first.k);
        // The purchase started for the subscription product, but no payment followed, so ads stay
        // on and the screen stays open.
        assertEquals("subs:" + PRODUCT, first.pendingPurchase);
        assertNotSame(first, billing.billingProcessor);
        assertTrue(SettingsStore.instance.isShowAdsWithoutSubscription());
        assertFalse(billing.isFinishing());

        TestSupport.fresh();
        // The close icon finishes the billing screen.
        billing.findViewById(R.id.item_view_close).performClick();
        assertTrue(billing.isFinishing());
    }

    @Test
    public void aRecordedPurchaseThanksTheUserAndTurnsAdsOff() throws Exception {
        // Recorded before the activity is built, so the purchase is seen during setup.
        e.b.a.a.d_2.recordPurchase(PRODUCT);
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();
        assertEquals(main.getString(R.string.tou_have_subscription), billing.removeAdsView.getText().toString());
        assertTrue(billing.subscribeDialog.isShowing());

        // The thank button in the subscribe dialog turns ads off and finishes the screen.
        billing.subscribeDialog.findViewById(R.id.tv_thank).performClick();
        idle();
        assertFalse(SettingsStore.instance.isShowAdsWithoutSubscription());
        assertTrue(billing.isFinishing());

        // A screen opened after the purchase finishes as soon as remove ads is clicked.
        BillingActivity again = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();
        TestSupport.fresh();
        again.removeAdsView.performClick();
        assertTrue(again.isFinishing());
    }
}
