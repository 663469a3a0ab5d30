package com.tiktok.video.downloader.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalMediaController;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalVideoView;

import d.b.c_2;

/**
 * Assigns the video view and its controller before onCreate connects the controller to the view.
 */
public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity_ViewBinding(VideoActivity videoActivity, View view) {
        videoActivity.mVideoView = c_2.a(c_2.b(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
        videoActivity.mMediaController = c_2.a(c_2.b(view, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    }
}
