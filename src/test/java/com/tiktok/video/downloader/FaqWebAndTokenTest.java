/*
 * Robolectric tests of the FAQ screen, its hidden analytics switch, the author web page and the
 * push token. The FAQ screen is opened from the main screen, while the web screen is built
 * straight from an intent with an author_id extra. The token test feeds FcmServiceHelper a token,
 * then checks the form that a download from MainActivity sends to the test backend.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static com.tiktok.video.downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tiktok.video.downloader.service.FcmServiceHelper;
import com.tiktok.video.downloader.ui.activities.FaqActivity;
import com.tiktok.video.downloader.ui.activities.MainActivity;
import com.tiktok.video.downloader.ui.activities.WebActivity;

import app.core.SettingsStore;
import app.core.Utils;
import app.video.dialogs.FaqDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaqWebAndTokenTest {

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
    }

    /**
     * Opens the FAQ the way a user does, through the main screen's FAQ item.
     */
    FaqActivity openFaq() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_ic_faq).performClick();
        idle();
        return TestSupport.startNext(main, FaqActivity.class);
    }

    void tapFaqTitle(FaqActivity faq, int times) {
        for (int i = 0; i < times; i++) {
            faq.findViewById(R.id.tv_faq).performClick();
            idle();
        }
        // Three idle seconds after each burst keep bursts apart: 9 taps then 11 taps open nothing,
        // so the counts don't add up across calls, and only the third call's ten taps open the
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void faqRowsExpandAndCollapseAndBackLeaves() {
        FaqActivity faq = openFaq();
        // One row per FAQ title, each body filled from the matching body string.
        assertEquals(faq.getResources().getStringArray(R.array.title_faq).length, faq.ll_view_container.getChildCount());
        View row = faq.ll_view_container.getChildAt(1);
        TextView body = row.findViewById(R.id.tv_body_row_faq);
        ImageView icon = row.findViewById(R.id.iv_green_round_item);
        assertEquals(faq.getResources().getStringArray(R.array.body_faq)[1], body.getText().toString());

        // A tap on the title expands the body, turns the icon to minus and tints the row; a second
        // tap collapses it back to plus.
        row.findViewById(R.id.tv_title_row_faq).performClick();
        idle();
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(R.drawable.ic_green_minus, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(faq.getResources().getColor(R.color.white_dark), ((ColorDrawable) row.getBackground()).getColor());

        row.findViewById(R.id.tv_title_row_faq).performClick();
        idle();
        assertEquals(View.GONE, body.getVisibility());
        assertEquals(R.drawable.ic_green_plus, shadowOf(icon.getDrawable()).getCreatedFromResId());

        faq.findViewById(R.id.iv_ic_back).performClick();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void tenTapsOpenTheHiddenSwitchThatShowsAnalyticsEvents() {
        FaqActivity faq = openFaq();
        tapFaqTitle(faq, 9);
        assertNull(faq.faqData);
        tapFaqTitle(faq, 11);
        assertNull(faq.faqData);
        // Exactly ten taps open the dialog; ten more keep the same dialog rather than a new one.
        tapFaqTitle(faq, 10);
        FaqDialog dialog = faq.faqData;
        assertTrue(dialog.isShowing());
        tapFaqTitle(faq, 10);
        assertTrue(dialog == faq.faqData);

        // With the switch off an event reaches the log but shows no toast.
        Utils.logEvent("quiet_event", "p", "1");
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("quiet_event")));
        assertNull(ShadowToast.getLatestToast());

        // Turning the switch on stores the setting, after which an action shows a toast of its
        // name and key=value.
        dialog.logSwitch.performClick();
        assertTrue(SettingsStore.instance.isLogAnalyticsEnabled());
        Utils.logAction("shown_event", "open", "2");
        assertEquals("shown_event open=2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorPageLoadsWithSpinnerWalksBackAndHandsOtherLinksOn() {
        // An empty author id, or none at all, shows a toast and closes the screen.
        WebActivity bad = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("author_id", "")).setup().get();
        assertEquals("Bad link", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());

        // A valid id loads the author's profile page, with the spinner shown until the page
        // finishes.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("author_id", "maker")).setup().get();
        assertEquals("https://tiktok.com/@maker", shadowOf(web.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.progress.getVisibility());
        shadowOf(web.webview).getWebViewClient().onPageFinished(web.webview, "https://tiktok.com/@maker");
        assertEquals(View.GONE, web.progress.getVisibility());

        WebView view = web.webview;
        // A link on the same site stays in the WebView; a link to another site is handed to
        // another app through a view intent.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.tiktok.com/@other"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/page"));
        assertEquals("https://example.com/page", shadowOf(web).getNextStartedActivity().getDataString());
        // checkActivities makes starts with no handler throw, yet a custom-scheme link is still
        // consumed and the screen keeps running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "videoapp://user/profile/1"));
        assertFalse(web.isFinishing());

        // With history to go back to, the back key steps back in the WebView once instead of
        // closing the screen.
        shadowOf(view).setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void newPushTokenIsStoredAndSentWithTheNextRequest() throws Exception {
        FcmServiceHelper service = Robolectric.setupService(FcmServiceHelper.class);
        service.onNewToken("push-token-1");
        // The empty token leaves the stored one in place.
        service.onNewToken("");
        assertEquals("push-token-1", SettingsStore.instance.prefs.getString("KEY_TOK_POST", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The earlier form is dropped so the wait below sees only this download's request, which
        // must carry the stored token in its ft field.
        TestSupport.backend().lastForm.remove("/1/fetch");
        main.et_link_here.setText(MainScreenTest.LINK);
        main.findViewById(R.id.bt_download).performClick();
        waitFor(() -> TestSupport.backend().lastForm.get("/1/fetch") != null);
        assertEquals("push-token-1", TestSupport.backend().lastForm.get("/1/fetch").get("ft"));
    }
}
