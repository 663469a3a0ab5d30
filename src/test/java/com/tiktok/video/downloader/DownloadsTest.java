/*
 * Robolectric tests of the downloads screen reached from the main screen's downloads icon. Rows
 * are written straight into Realm with small local files, then the screen's video and sound tabs,
 * the video player, the sound player dialog, each row's menu and the rate prompt are checked
 * against them. save, open, tab and row are the shared steps: save stores a row, open starts the
 * screen and keeps its controller, tab finds a tab's fragment, and row lays a list out to fetch
 * one of its holders.
 */
package com.tiktok.video.downloader;

import static com.tiktok.video.downloader.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.activities.DownloadedFilesActivity;
import com.tiktok.video.downloader.ui.activities.MainActivity;
import com.tiktok.video.downloader.ui.activities.VideoActivity;
import com.tiktok.video.downloader.ui.activities.WebActivity;
import com.tiktok.video.downloader.ui.adapter.holder.TT_AudioModelViewHolder;
import com.tiktok.video.downloader.ui.adapter.holder.TT_VideoModelViewHolder;
import com.tiktok.video.downloader.ui.fragments.AudioFileListFragment;
import com.tiktok.video.downloader.ui.fragments.VideoFileListFragment;

import app.core.SettingsStore;
import app.ui.sheets.RateAppFragment;
import app.video.dialogs.PlayerDialog;
import app.video.downloader.core.playback.PlaybackManager;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * App-specific external files folder where the test media files are written.
     */
    File folder;
    /**
     * Kept from the last open so a test can drive the screen through pause, stop and destroy.
     */
    ActivityController<DownloadedFilesActivity> downloadsController;

    @Before
    public void start() throws Exception {
        TestSupport.fresh();
        folder = TestSupport.context().getExternalFilesDir(null);
    }

    /** A saved row with a local video, a local sound, or both. */
    TT_VideoModel save(String link, boolean video, boolean sound) throws Exception {
        TT_VideoModel row = new TT_VideoModel();
        row.realmSet$url_video(link);
        row.realmSet$description("saved " + link);
        row.realmSet$author_unique_id("maker");
        if (video) {
            // Naming the files by the link's hash keeps each saved link's files apart; the video
            // and sound bytes differ so a shared stream can be shown to be the sound.
            File file = new File(folder, link.hashCode() + ".mp4");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            row.realmSet$local_url_video(file.getAbsolutePath());
        }
        if (sound) {
            File file = new File(folder, link.hashCode() + ".mp3");
            Files.write(file.toPath(), new byte[]{4, 5, 6});
            row.realmSet$music_link_local(file.getAbsolutePath());
        }
        // The row is written in an asynchronous Realm transaction, so idle() is run before the row
        // is returned and read.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(row), null, null);
        idle();
        return row;
    }

    DownloadedFilesActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The downloads screen is opened the way a user does, then built from the intent the main
        // screen started.
        main.findViewById(R.id.iv_ic_downloads).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // visible() attaches the window so the lists can be laid out and clicked.
        downloadsController = Robolectric.buildActivity(DownloadedFilesActivity.class, next).setup().visible();
        idle();
        return downloadsController.get();
    }

    <T extends Fragment> T tab(DownloadedFilesActivity downloads, Class<T> type) {
        for (Fragment fragment : downloads.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no fragment of the type is attached.
        throw new AssertionError("no " + type);
    }

    RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView binds no holders until it is measured and laid out, so a fixed 480 by 800
        // size is given first; without it the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tabsSplitVideosFromSoundsShowEmptyStateAndFollowChanges() throws Exception {
        DownloadedFilesActivity downloads = open();
        VideoFileListFragment videos = tab(downloads, VideoFileListFragment.class);
        AudioFileListFragment sounds = tab(downloads, AudioFileListFragment.class);
        // Two pages, one per tab: videos and sounds.
        assertEquals(2, downloads.pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, videos.iv_empty_list.getVisibility());
        assertEquals(TestSupport.context().getString(R.string.download_your_audio), sounds.tv_this_folder_is_empty.getText().toString());

        // Both saves have a video and only the second a sound, so the video tab gets 2 rows and
        // the sound tab 1, and both empty states hide.
        save("https://v/1", true, false);
        save("https://v/2", true, true);
        assertEquals(2, videos.videoAdapter.getItemCount());
        assertEquals(1, sounds.audioAdapter.getItemCount());
        assertEquals(View.GONE, videos.iv_empty_list.getVisibility());
        assertEquals(View.GONE, sounds.tv_this_folder_is_empty.getVisibility());

        // Choosing the sound tab moves the pager to page 1 and dims the video tab label to half.
        downloads.findViewById(R.id.tv_audio).performClick();
        idle();
        assertEquals(1, downloads.pager.getCurrentItem());
        assertEquals(1.0f, downloads.tv_audio.getAlpha(), 0f);
        assertEquals(0.5f, downloads.tv_video.getAlpha(), 0f);
        downloads.findViewById(R.id.iv_ic_back).performClick();
        idle();
        assertTrue(downloads.isFinishing());

        // Once the screen is gone, the lists give back their Realm and no longer follow changes.
        downloadsController.pause().stop().destroy();
        assertTrue(videos.realm.isClosed());
        assertTrue(sounds.realm.isClosed());
        // A new row with both a video and a sound arrives after destroy, yet the counts stay at 2
        // and 1.
        save("https://v/9", true, true);
        assertEquals(2, videos.videoAdapter.getItemCount());
        assertEquals(1, sounds.audioAdapter.getItemCount());
    }

    @Test
    public void videoPreviewPlaysInVideoActivityKeepingItsPosition() throws Exception {
        TT_VideoModel saved = save("https://v/3", true, false);
        DownloadedFilesActivity downloads = open();
        TT_VideoModelViewHolder holder = (TT_VideoModelViewHolder) row(tab(downloads, VideoFileListFragment.class).recycler_video, 0);
        // The preview tap starts VideoActivity with the row's local video path in the uri extra.
        holder.iv_preview_image_video.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(saved.realmGet$local_url_video(), play.getStringExtra("uri"));

        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, play).setup();
        VideoActivity video = controller.get();
        idle();
        ShadowVideoView shadow = Shadow.extract(video.mVideoView);
        // The player must load that path, start playing and title itself with the row's
        // description.
        assertEquals(saved.realmGet$local_url_video(), shadow.getVideoPath());
        assertTrue(video.mVideoView.isPlaying());
        assertEquals("saved https://v/3", video.mMediaController.titleView.getText().toString());

        // Seeking to 4000 ms then saving state must let a new activity restore both its
        // seekPosition field and the view's position to 4000.
        video.mVideoView.seekTo(4000);
        controller.pause();
        assertFalse(video.mVideoView.isPlaying());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        VideoActivity restored = Robolectric.buildActivity(VideoActivity.class, play).create(state).start().restoreInstanceState(state).get();
        assertEquals(4000, restored.seekPosition);
        assertEquals(4000, restored.mVideoView.getCurrentPosition());
        restored.onBackPressed();
        assertTrue(restored.isFinishing());
    }

    @Test
    public void soundRowPlaysInPlayerDialogThatPausesSeeksAndStops() throws Exception {
        TT_VideoModel saved = save("https://v/4", false, true);
        Uri uri = Uri.parse(saved.realmGet$music_link_local());
        // ShadowMediaPlayer needs media info for a source before it can play it, so the sound file
        // is registered with a 10000 ms length first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestSupport.context(), uri), new ShadowMediaPlayer.MediaInfo(10000, 0));
        DownloadedFilesActivity downloads = open();
        TT_AudioModelViewHolder holder = (TT_AudioModelViewHolder) row(tab(downloads, AudioFileListFragment.class).recycler_video, 0);
        holder.cv_preview_download_file.performClick();
        idle();

        // The dialog is held in the screen's menuDialog, and its player in the static
        // PlaybackManager.player.
        PlayerDialog player = (PlayerDialog) downloads.menuDialog;
        assertTrue(player.isShowing());
        MediaPlayer media = PlaybackManager.player;
        assertTrue(media.isPlaying());
        // The same button pauses a playing sound and resumes a paused one.
        player.findViewById(R.id.iv_stop_play).performClick();
        assertFalse(media.isPlaying());
        player.findViewById(R.id.iv_stop_play).performClick();
        assertTrue(media.isPlaying());

        // A drag is replayed as start tracking, move to 6000, stop tracking; the player must end
        // at or past 6000 ms since it keeps playing.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(player.seekBar);
        player.seekBar.setProgress(6000);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        idle();
        assertTrue(media.getCurrentPosition() >= 6000);

        // 600 ms of playback lets the position label update; its text is kept to compare after
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String shown = player.positionView.getText().toString();
        // Closing dismisses the dialog, releases the player to the END state and clears the static
        // field.
        player.findViewById(R.id.item_view_close).performClick();
        assertFalse(player.isShowing());
        assertFalse(media.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        assertNull(PlaybackManager.player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A further second leaves the label unchanged, so its updates stop once the dialog is
        // closed.
        assertEquals(shown, player.positionView.getText().toString());
    }

    @Test
    public void rowMenuOpensAuthorSharesDeletesAndCancels() throws Exception {
        // One row with a video and a sound plus one sound-only row give 1 video row and 2 sound
        // rows.
        TT_VideoModel saved = save("https://v/5", true, true);
        save("https://v/8", false, true);
        DownloadedFilesActivity downloads = open();
        VideoFileListFragment videos = tab(downloads, VideoFileListFragment.class);

        ((TT_VideoModelViewHolder) row(videos.recycler_video, 0)).iv_remove_options.performClick();
        idle();
        // On a video row the menu's delete entry reads as deleting the video.
        assertEquals(TestSupport.context().getString(R.string.delete_video), ((TextView) downloads.menuDialog.findViewById(R.id.tv_delete_audio)).getText().toString());
        // Opening the author starts WebActivity with the row's author id and dismisses the menu.
        downloads.menuDialog.findViewById(R.id.tv_open_author).performClick();
        Intent author = shadowOf(downloads).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("maker", author.getStringExtra("author_id"));
        assertFalse(downloads.menuDialog.isShowing());

        TestSupport.fresh();
        ((TT_VideoModelViewHolder) row(videos.recycler_video, 0)).iv_remove_options.performClick();
        idle();
        downloads.menuDialog.findViewById(R.id.tv_share_with_friends).performClick();
        // Sharing starts an intent that wraps the send intent in EXTRA_INTENT; from a video row it
        // is typed video/mp4.
        Intent send = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        downloads.menuDialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(downloads.menuDialog.isShowing());

        // Both sound rows, the one with a video too and the sound-only one, share their sound.
        downloads.findViewById(R.id.tv_audio).performClick();
        for (int position = 0; position < 2; position++) {
            TestSupport.fresh();
            ((TT_AudioModelViewHolder) row(tab(downloads, AudioFileListFragment.class).recycler_video, position)).iv_remove_options.performClick();
            idle();
            downloads.menuDialog.findViewById(R.id.tv_share_with_friends).performClick();
            Intent sound = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("audio/mpeg", sound.getType());
            // The shared stream must hold the bytes written to the sound file, also for the row
            // that has a video as well.
            try (InputStream in = downloads.getContentResolver().openInputStream(sound.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertArrayEquals(new byte[]{4, 5, 6}, in.readAllBytes());
            }
            downloads.menuDialog.dismiss();
        }

        TestSupport.fresh();
        ((TT_VideoModelViewHolder) row(videos.recycler_video, 0)).iv_remove_options.performClick();
        idle();
        // Deleting from the video row removes the video file and row, while both sound rows stay:
        // 0 videos, 2 sounds.
        downloads.menuDialog.findViewById(R.id.tv_delete_audio).performClick();
        idle();
        assertFalse(new File(saved.realmGet$local_url_video()).exists());
        assertEquals(0, videos.videoAdapter.getItemCount());
        assertEquals(2, tab(downloads, AudioFileListFragment.class).audioAdapter.getItemCount());
    }

    @Test
    public void ratePromptFollowsTheCountsAndTheStoredNextRateTime() throws Exception {
        // Two videos and one sound are saved before the screen opens.
        save("https://v/6", true, true);
        save("https://v/7", true, false);
        DownloadedFilesActivity downloads = open();
        // 300 ms of main-looper time lets the screen show the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The two fields hold 2 and 1, matching the saved video and sound counts.
        assertEquals(2, downloads.lastClickTime);
        assertEquals(1, downloads.lastUpdateTime);
        assertTrue(downloads.getSupportFragmentManager().findFragmentByTag(RateAppFragment.class.getName()) instanceof RateAppFragment);

        // With -1 stored as the next rate time, a newly opened screen shows no prompt.
        SettingsStore.instance.editor.putLong("KEY_NEXT_RATE", -1L).commit();
        DownloadedFilesActivity again = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(again.getSupportFragmentManager().findFragmentByTag(RateAppFragment.class.getName()));
    }
}
