/*
 * Robolectric tests that drive the main screen through its views (the link field, the download
 * buttons, and the result and error rows) against the local server that TestSupport.backend()
 * starts. Before each test, the shared settings and click gate are reset and a new MainActivity is
 * built. The helpers either click and idle the main looper, or type a link, press download and
 * wait until the progress row hides. One test follows a pasted link through fetch, saving video
 * and sound into one Realm row, share and sound delete. The other walks the error row through
 * empty input, an unreadable link, a missing file and bodies cut midway.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static com.tiktok.video.downloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.activities.MainActivity;

import app.api.callbacks.ApiHelper;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The author and the numeric id in this link reappear in the expected author and title texts,
     * and savedRow() finds the saved row by it.
     */
    static final String LINK = "https://www.tiktok.com/@maker/video/7012345678901234567";
    MainActivity main;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so the activity reads the new SettingsStore and its
        // first click is not held back by the debouncer.
        TestSupport.fresh();
        // Starts the server on first use, so it is listening before any fetch.
        TestSupport.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * performClick only runs the listener; idle() then runs whatever the listener posted to the
     * main looper.
     */
    void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns once the progress row is GONE, whether the request succeeded or failed. waitFor
     * polls 200 times with 25 ms sleeps, about 5 s, before failing with "timed out".
     */
    void fetch(String link) {
        main.et_link_here.setText(link);
        click(R.id.bt_download);
        waitFor(() -> main.rl_view_rl_progress_bar.getVisibility() == View.GONE);
    }

    /**
     * Queries the default Realm anew on each call and gives null while no row for LINK exists.
     */
    TT_VideoModel savedRow() {
        return Realm.getDefaultInstance().where(TT_VideoModel.class).equalTo("url_video", LINK).findFirst();
    }

    @Test
    public void pasteFetchSaveVideoAndSoundThenShareAndDelete() {
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", LINK));
        click(R.id.tv_paste);
        assertEquals(LINK, main.et_link_here.getText().toString());

        fetch(LINK);
        assertEquals(View.VISIBLE, main.rl_view_card_video_data.getVisibility());
        assertEquals(View.VISIBLE, main.rl_view_rl_bt_downloads_bt.getVisibility());
        assertEquals("maker", main.tv_author_post.getText().toString());
        assertEquals("Video 7012345678901234567 by @maker", main.tv_title_file.getText().toString());

        click(R.id.bt_download_video);
        // Both conditions are needed, since the delete and share row can show before the row is
        // written.
        waitFor(() -> main.rl_view_rl_bt_delete_share_bt.getVisibility() == View.VISIBLE && savedRow() != null);
        String video = savedRow().realmGet$local_url_video();
        assertTrue(video, new File(video).length() > 0);

        click(R.id.bt_download_mp3);
        // The sound path stays empty until the sound file is saved.
        waitFor(() -> savedRow() != null && !savedRow().realmGet$music_link_local().isEmpty());
        TT_VideoModel row = savedRow();
        assertEquals(video, row.realmGet$local_url_video());
        // One row in all proves that the sound download updated the video's row rather than adding
        // a second.
        assertEquals(1, Realm.getDefaultInstance().where(TT_VideoModel.class).count());
        String sound = row.realmGet$music_link_local();
        assertTrue(sound.endsWith(".mp3") && new File(sound).exists());

        click(R.id.bt_share);
        // Share starts a chooser that wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete removes the sound file and clears its path, while the video path stays.
        click(R.id.bt_delete);
        waitFor(() -> savedRow().realmGet$music_link_local().isEmpty());
        assertFalse(new File(sound).exists());
        assertEquals(video, savedRow().realmGet$local_url_video());
    }

    @Test
    public void emptyFieldUnreadableLinkAndFailedDownloadShowTheErrorRow() throws Exception {
        // Dropping the last recorded fetch form lets the null check below prove that blank input
        // sent no request.
        TestSupport.backend().lastForm.remove("/1/fetch");
        fetch("  ");
        assertEquals(View.VISIBLE, main.rl_error_message.getVisibility());
        assertEquals(main.getString(R.string.enter_link), main.tv_error_error_text.getText().toString());
        assertNull(TestSupport.backend().lastForm.get("/1/fetch"));

        fetch("https://example.com/not-a-video");
        assertEquals(View.GONE, main.rl_view_card_video_data.getVisibility());
        assertTrue(main.tv_error_error_text.getText().toString().startsWith("Sorry, this link cannot be read"));
        // The request's tt field must equal the signature built from the link and the request's
        // own ts field.
        assertEquals(main.apiHelper.createSignature("https://example.com/not-a-video", TestSupport.backend().lastForm.get("/1/fetch").get("ts")),
                TestSupport.backend().lastForm.get("/1/fetch").get("tt"));

        fetch(LINK);
        // Points the loaded model's download address at media/missing.bin on the same server, a
        // download the test expects to fail.
        main.videoModel.realmSet$video_without_watermark_url(TestSupport.backend().base + "media/missing.bin");
        click(R.id.bt_download_video);
        waitFor(() -> main.rl_error_message.getVisibility() == View.VISIBLE);
        assertFalse(main.progressAlertDialog.isShowing());
        assertEquals(main.getString(R.string.sorry_your_video_is_unavailable), main.tv_error_error_text.getText().toString());
        assertNull(savedRow());

        // A download cut midway, a video (media store) and a sound (a file): the error row again,
        // and nothing saved.
        for (boolean isAudio : new boolean[]{false, true}) {
            // Hiding the row first makes the wait below see a new error rather than the one left
            // from the previous case.
            main.rl_error_message.setVisibility(View.GONE);
            // Feeds DownloadRequest a successful response directly, first for a video and then for
            // a sound, skipping the network.
            new ApiHelper.DownloadRequest(main.apiHelper, LINK, isAudio, true).onResponse(null, Response.success(cutMidway()));
            waitFor(() -> main.rl_error_message.getVisibility() == View.VISIBLE);
            assertFalse(main.progressAlertDialog.isShowing());
            assertNull(savedRow());
        }
    }

    /** A 32 KiB body whose connection drops after 10,000 bytes. */
    static ResponseBody cutMidway() {
        // read() returns the byte 7 for 10,000 calls and throws on the next. The default bulk read
        // of InputStream returns the bytes it already has when read() throws mid-buffer, so the
        // error surfaces on the following call.
        InputStream stream = new InputStream() {
            int left = 10000;

            @Override
            public int read() throws IOException {
                if (left == 0) {
                    throw new IOException("connection reset");
                }
                left--;
                return 7;
            }
        };
        // The declared length of 32768 promises more bytes than the stream can give before it
        // throws.
        return ResponseBody.create(MediaType.get("video/mp4"), 32768, Okio.buffer(Okio.source(stream)));
    }
}
