package com.tiktok.video.downloader.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalMediaController;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalVideoView;

import butterknife.internal.Utils;

/**
 * Assigns the video view and its controller before onCreate connects the controller to the view.
 */
public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity_ViewBinding(VideoActivity videoActivity, View view) {
        videoActivity.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
        videoActivity.mMediaController = Utils.castView(Utils.findRequiredView(view, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    }

    @Override
    public void unbind() {
    }
}
