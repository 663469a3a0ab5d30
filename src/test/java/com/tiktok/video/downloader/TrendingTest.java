/*
 * Tests the trending screen: a cached list or a new fetch, a two-column grid with full-width ad
 * rows, and a card whose dialog saves the video and then its sound into one Realm row. A cache
 * saved with a current time is shown without any request. One about an hour old is fetched again,
 * with ad rows inserted and the cache rewritten. The last test calls TrendVideoCallback directly
 * and records, through a proxy, every DownloadCallback call it makes for error answers.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static com.tiktok.video.downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;
import com.tiktok.video.downloader.ui.activities.MainActivity;
import com.tiktok.video.downloader.ui.activities.TrendingActivity;
import com.tiktok.video.downloader.ui.adapter.holder.TrendingVideoModelViewHolder;

import app.api.callbacks.ApiHelper;
import app.api.callbacks.TrendVideoCallback;
import app.core.SettingsStore;
import app.download.DownloadCallback;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class TrendingTest {

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
        TestSupport.backend();
    }

    /**
     * Goes through the main screen's trend icon; startNext asserts that the started intent names
     * TrendingActivity and then builds it.
     */
    TrendingActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_in_trend).performClick();
        idle();
        return TestSupport.startNext(main, TrendingActivity.class);
    }

    /**
     * Only the id is set; the other fields stay at their defaults.
     */
    TrendVideoModel model(String id) {
        TrendVideoModel m = new TrendVideoModel();
        m.aweme_id = id;
        return m;
    }

    @Test
    public void freshCacheIsShownAtOnceInTwoColumnsWithFullWidthAdRows() throws Exception {
        // Clearing the last fetch form lets the null check at the end prove that no request was
        // sent.
        TestSupport.backend().lastForm.remove("/1/fetch");
        // The null entry takes the place of an ad row in the cached list, and the current
        // timestamp marks the cache as new.
        List<TrendVideoModel> cached = Arrays.asList(null, model("1"), model("2"));
        SettingsStore.instance.editor.putString("KEY_JSON_TREND_MODELS", new Gson().toJson(cached)).putLong("KEY_TIME_JSON_TREND_MODELS", System.currentTimeMillis()).commit();

        TrendingActivity trending = openFromMain();
        // The cached list is shown as stored, with no further ad rows added.
        assertEquals(3, trending.adapter.getItemCount());
        assertEquals("2", trending.adapter.items.get(2).aweme_id);
        GridLayoutManager grid = (GridLayoutManager) trending.recycler_video_trending.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // Positions 0, 7 and 14 span both columns and position 1 spans one. The lookup answers by
        // position alone, even past the three items.
        assertEquals(Arrays.asList(2, 1, 2, 2), Arrays.asList(grid.getSpanSizeLookup().getSpanSize(0), grid.getSpanSizeLookup().getSpanSize(1), grid.getSpanSizeLookup().getSpanSize(7), grid.getSpanSizeLookup().getSpanSize(14)));
        // Gives a background fetch time to reach the server before checking that none did.
        Thread.sleep(300);
        assertNull(TestSupport.backend().lastForm.get("/1/fetch"));
    }

    @Test
    public void oldListIsRefetchedWithAdRowsThenACardSavesVideoAndSoundIntoOneRow() throws Exception {
        TestSupport.backend().lastForm.remove("/1/fetch");
        // 62 × 60 × 1000 = 3,720,000 ms, a cache time about an hour old, which makes the screen
        // fetch again.
        SettingsStore.instance.editor.putLong("KEY_TIME_JSON_TREND_MODELS", System.currentTimeMillis() - 62 * 60 * 1000L).commit();
        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class).setup().visible().get();
        waitFor(() -> trending.adapter.getItemCount() > 0);
        // 13 videos: ad rows at 0, 7 and 14
        assertEquals(16, trending.adapter.getItemCount());
        // Each position divisible by 7 holds a null ad entry, and each other position holds a
        // video.
        for (int i = 0; i < 16; i++) {
            assertEquals("row " + i, i % 7 == 0, trending.adapter.items.get(i) == null);
        }
        // The rewritten cache keeps all 16 entries, ad entries included, and its time is renewed.
        assertEquals(16, new Gson().fromJson(SettingsStore.instance.prefs.getString("KEY_JSON_TREND_MODELS", ""), List.class).size());
        assertTrue(System.currentTimeMillis() - SettingsStore.instance.prefs.getLong("KEY_TIME_JSON_TREND_MODELS", 0) < 60000);

        // Advancing the looper 200 ms lets the grid lay out and bind its holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TrendingVideoModelViewHolder ad = (TrendingVideoModelViewHolder) trending.recycler_video_trending.findViewHolderForAdapterPosition(0);
        // An ad holder shows the ad text in its container and hides the preview card.
        assertEquals("Ad", ((TextView) ad.ad_view_container.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, ad.cv_preview_download_file.getVisibility());

        TrendingVideoModelViewHolder card = (TrendingVideoModelViewHolder) trending.recycler_video_trending.findViewHolderForAdapterPosition(1);
        TrendVideoModel video = trending.adapter.items.get(1);
        card.cv_preview_download_file.performClick();
        idle();
        assertTrue(trending.dialog.isShowing());
        android.app.AlertDialog first = trending.dialog;
        // Selecting while the dialog is open reuses the same dialog instead of building another.
        trending.adapter.listener.onSelect(video);
        assertSame(first, trending.dialog);

        trending.dialog.findViewById(R.id.bt_download_video).performClick();
        // The download button closes the dialog before the download runs.
        assertFalse(first.isShowing());
        waitFor(() -> trending.ll_download_success.getVisibility() == View.VISIBLE);
        // Each findFirst() on this query runs again, so it can be reused while polling.
        RealmQuery<TT_VideoModel> byLink = Realm.getDefaultInstance().where(TT_VideoModel.class).equalTo("url_video", video.info.share_url);
        waitFor(() -> byLink.findFirst() != null);
        String videoPath = byLink.findFirst().realmGet$local_url_video();
        assertFalse(videoPath.isEmpty());
        // The saved like count equals the text shown on the card.
        assertEquals(card.tv_count_likes.getText().toString(), byLink.findFirst().realmGet$like_count());
        assertFalse(video.info.author_unique_id.isEmpty());
        assertEquals(video.info.author_unique_id, byLink.findFirst().realmGet$author_unique_id());

        trending.adapter.listener.onSelect(video);
        idle();
        trending.dialog.findViewById(R.id.bt_download_mp3).performClick();
        waitFor(() -> !byLink.findFirst().realmGet$music_link_local().isEmpty());
        assertEquals(videoPath, byLink.findFirst().realmGet$local_url_video());
        // The sound download updated the video's row rather than adding a second row for the link.
        assertEquals(1, byLink.count());

        trending.findViewById(R.id.iv_ic_back).performClick();
        // The back icon finishes the screen.
        assertTrue(trending.isFinishing());
    }

    @Test
    public void errorAnswersOfTheTrendListOnlyCloseTheProgress() {
        List<String> calls = new ArrayList<>();
        // The proxy records each callback call as its method name plus its arguments; the list's
        // add result is returned and has no effect for void methods.
        DownloadCallback recorder = (DownloadCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DownloadCallback.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
        TrendVideoCallback callback = new TrendVideoCallback(new ApiHelper(recorder));

        // A 404 error, a success with a null body and a network failure each end loading. They
        // then report the status code, the unavailable-video text or the exception message, each
        // with true.
        callback.onResponse(null, Response.error(404, ResponseBody.create(null, "")));
        callback.onResponse(null, Response.success(null));
        callback.onFailure(null, new java.io.IOException("offline"));
        assertEquals(Arrays.asList("onLoadingChanged[false]", "onFileSaved[404, true]",
                "onLoadingChanged[false]", "onFileSaved[" + TestSupport.context().getString(R.string.sorry_your_video_is_unavailable) + ", true]",
                "onLoadingChanged[false]", "onFileSaved[offline, true]"), calls);
    }
}
