/*
 * Plays the video whose address comes in the "uri" intent extra, with the optional "name_uri"
 * extra as the controller title, and leaves at once when "uri" is missing. The playback position
 * is captured in onPause, written to the saved state and read back in onCreate or
 * onRestoreInstanceState, so a recreated screen resumes where it stopped. Back leaves fullscreen
 * before it leaves the screen. Each onStart prepares the big banner and posts AdBannerRunnable to
 * run 15 seconds later.
 */
package com.tiktok.video.downloader.ui.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalMediaController;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalVideoView;

import app.ui.listeners.AdBannerRunnable;
import app.ui.listeners.VideoPathRunnable;

public class VideoActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {

    /**
     * Bound by VideoActivity_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.media_controller)
    public UniversalMediaController mMediaController;
    @BindView(R.id.videoView)
    public UniversalVideoView mVideoView;

    /**
     * Position in milliseconds from getCurrentPosition; 0 means play from the start.
     */
    public int seekPosition;
    /**
     * While true, back leaves fullscreen instead of the screen.
     */
    public boolean isFullscreen;
    /**
     * Replaced by the "uri" extra in onCreate; without that extra the screen closes first.
     */
    public String videoUri = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    public String videoName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Without "uri", the screen closes through onBackPressed and the rest of setup is skipped.
        if (!getIntent().hasExtra("uri")) {
            onBackPressed();
            return;
        }
        if (getIntent().hasExtra("name_uri")) {
            this.videoName = getIntent().getExtras().getString("name_uri");
        }

        this.videoUri = getIntent().getExtras().getString("uri");
        Log.d("VideoActivityUri", this.videoUri.toString());
        this.mVideoView.setMediaController(this.mMediaController);

        // Posted to the view's queue, so it runs after onCreate returns.
        this.mVideoView.post(new VideoPathRunnable(this));

        this.mVideoView.setVideoViewCallback(this);

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d("VideoActivityUri", "onCompletion ");
            }
        });

        // A recreated screen goes on from the position saved before; onRestoreInstanceState
        // comes only after onCreate.
        if (savedInstanceState != null) {
            this.seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        }
        // Seeks only when the saved position is above 0.
        if (seekPosition > 0) {
            this.mVideoView.seekTo(seekPosition);
        }

        this.mVideoView.start();

        this.mMediaController.setTitle(this.videoName);
    }

    @Override
    public void onBackPressed() {

        if (isFullscreen) {
            this.mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("VideoActivityUri", "onPause ");

        // Only a playing video updates seekPosition; if it was already paused, the earlier value
        // is kept.
        if (this.mVideoView != null && this.mVideoView.isPlaying()) {
            this.seekPosition = this.mVideoView.getCurrentPosition();
            Log.d("VideoActivityUri", "onPause mSeekPosition=" + this.seekPosition);
            this.mVideoView.pause();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // Reads the same key that onSaveInstanceState writes.
        this.seekPosition = outState.getInt("SEEK_POSITION_KEY");
        Log.d("VideoActivityUri", "onRestoreInstanceState Position=" + this.seekPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("VideoActivityUri", "onSaveInstanceState Position=" + this.mVideoView.getCurrentPosition());
        // Saves the value captured in onPause, not the logged current position: pausing at 42000
        // ms stores 42000.
        outState.putInt("SEEK_POSITION_KEY", this.seekPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        Ads.initBigBanner(this);

        // Runs 15000 ms (15 s) after the screen starts; each onStart posts a new one.
        mVideoView.postDelayed(new AdBannerRunnable(this), 15000L);
    }
}
