/*
 * Inflates a bar holding a title and a play/pause button, and drives a UniversalVideoView bound
 * through setVideoView: a tap pauses a playing view or starts a stopped one, and updatePlayState
 * sets the button's icon from the view's current state.
 */
package com.tiktok.video.downloader.ui.view.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tiktok.video.downloader.R;

/** The bar over a UniversalVideoView: its title and a play/pause button. */
public class UniversalMediaController extends FrameLayout {
    public final ImageView playPauseButton;
    public final TextView titleView;
    public UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this, true);
        playPauseButton = findViewById(R.id.iv_stop_play);
        titleView = findViewById(R.id.item_title);
        playPauseButton.setOnClickListener(v -> {
            // Taps before a video view is bound do nothing.
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
    }

    public void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
        // Refreshes the icon at once so it matches the newly bound view.
        updatePlayState();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows pause while playing, play otherwise. */
    public void updatePlayState() {
        // With no bound view the play icon is shown.
        playPauseButton.setImageResource(videoView != null && videoView.isPlaying() ? R.drawable.ic_pause_circle_ : R.drawable.ic_play_circle);
    }
}
