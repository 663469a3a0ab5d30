/*
 * Binds VideoFileListFragment's three view fields to the views with matching ids in an inflated
 * layout, and clears them on unbind. The constructor looks up each id as a required view and casts
 * it to the field's type, so a missing or wrongly typed view fails when binding starts instead of
 * leaving a null field.
 */
package com.tiktok.video.downloader.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import butterknife.internal.Utils;

public class VideoFileListFragment_ViewBinding implements Unbinder {
    private VideoFileListFragment target;

    public VideoFileListFragment_ViewBinding(VideoFileListFragment target, View source) {
        this.target = target;

        target.recycler_video = Utils.castView(Utils.findRequiredView(source, R.id.recycler_video, "field 'recycler_video'"), R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
        target.iv_empty_list = Utils.castView(Utils.findRequiredView(source, R.id.iv_empty_list, "field 'iv_empty_list'"), R.id.iv_empty_list, "field 'iv_empty_list'", ImageView.class);
        target.tv_this_folder_is_empty = Utils.castView(Utils.findRequiredView(source, R.id.tv_this_folder_is_empty, "field 'tv_this_folder_is_empty'"), R.id.tv_this_folder_is_empty, "field 'tv_this_folder_is_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoFileListFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so they no longer point at views that are gone.
        target.recycler_video = null;
        target.iv_empty_list = null;
        target.tv_this_folder_is_empty = null;
    }
}
