/*
 * ButterKnife.bind calls this constructor with the activity and its decor view. The constructor
 * finds the video view and its controller by id, checks their types and stores them, and unbind
 * clears them once.
 */
package com.tiktok.video.downloader.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalMediaController;
import com.tiktok.video.downloader.ui.view.universalvideoview.UniversalVideoView;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity videoActivity, View view) {
        this.target = videoActivity;

        // findRequiredView throws when the layout lacks the id, and castView throws when the view
        // is of another class.
        videoActivity.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
        videoActivity.mMediaController = Utils.castView(Utils.findRequiredView(view, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views.
        this.target = null;

        target.mVideoView = null;
        target.mMediaController = null;
    }
}
