package com.tiktok.video.downloader.ui.view.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * A VideoView driven by a UniversalMediaController, that can fill the screen, and reports its
 * changes to a VideoViewCallback.
 */
public class UniversalVideoView extends VideoView {
    public UniversalMediaController mediaController;
    public VideoViewCallback callback;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.mediaController = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (mediaController != null) {
            mediaController.updatePlayState();
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mediaController != null) {
            mediaController.updatePlayState();
        }
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Hides the system bars while full screen, and tells the callback. */
    public void setFullscreen(boolean fullscreen) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(fullscreen
                    ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }

    /** What the view reports; each method may be left out. */
    public interface VideoViewCallback {
        default void onScaleChange(boolean isFullscreen) {
        }

        default void onPause() {
        }

        default void onStart() {
        }
    }
}
