/*
 * Wires a TrendingVideoModelViewHolder to its cell view by filling the ad container, preview card,
 * preview image and four counter views by ID. Only the card gets a click listener, which calls
 * showVideo. The card is also kept in a field here, so unbind can detach its listener once the
 * holder's fields are set to null. A second call to unbind throws.
 */
package com.tiktok.video.downloader.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tiktok.video.downloader.R;

public class TrendingVideoModelViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the only clickable view; it is kept apart from the holder's field, which unbind
     * clears before removing the listener.
     */
    public View previewCardView;

    private TrendingVideoModelViewHolder target;

    public TrendingVideoModelViewHolder_ViewBinding(TrendingVideoModelViewHolder videoModelViewHolder, View view) {
        this.target = videoModelViewHolder;

        // findRequiredView throws when the ID is absent, and castView throws when the view is not
        // a FrameLayout; the quoted field name appears in that error.
        videoModelViewHolder.ad_view_container = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.cv_preview_download_file, "field 'cv_preview_download_file' and method 'showVideo'");
        videoModelViewHolder.cv_preview_download_file = Utils.castView(findRequiredView, R.id.cv_preview_download_file, "field 'cv_preview_download_file'", CardView.class);
        previewCardView = findRequiredView;
        // Once a click is handled, further clicks are dropped until the listener's posted reset
        // runs on the main thread.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoModelViewHolder.showVideo();
            }
        });
        // The image is not clickable in this cell, unlike in TT_VideoModelViewHolder, where the
        // same ID calls showVideo.
        videoModelViewHolder.iv_preview_image_video = Utils.castView(Utils.findRequiredView(view, R.id.iv_preview_image_video, "field 'iv_preview_image_video'"), R.id.iv_preview_image_video, "field 'iv_preview_image_video'", ImageView.class);
        videoModelViewHolder.tv_count_showing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
        videoModelViewHolder.tv_count_likes = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
        videoModelViewHolder.tv_count_comments = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
        videoModelViewHolder.tv_count_sharing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendingVideoModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.ad_view_container = null;
        target.cv_preview_download_file = null;
        target.iv_preview_image_video = null;
        target.tv_count_showing = null;
        target.tv_count_likes = null;
        target.tv_count_comments = null;
        target.tv_count_sharing = null;

        // Detaching through the kept reference still works after target.cv_preview_download_file
        // was set to null above.
        previewCardView.setOnClickListener(null);
        previewCardView = null;
    }
}
