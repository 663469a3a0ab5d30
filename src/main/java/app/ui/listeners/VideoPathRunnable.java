/*
 * When run, points the VideoActivity's mVideoView at its videoUri and then requests focus for that
 * view. Both fields are read at run time, not at construction.
 */
package app.ui.listeners;

import com.tiktok.video.downloader.ui.activities.VideoActivity;

public class VideoPathRunnable implements Runnable {
    public final VideoActivity activity;

    @Override
    public void run() {
        activity.mVideoView.setVideoPath(activity.videoUri);
        activity.mVideoView.requestFocus();
    }

    public VideoPathRunnable(VideoActivity activity) {
        this.activity = activity;
    }
}
