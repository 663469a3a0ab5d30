/*
 * Wires a TT_VideoModelViewHolder to its row view by filling each annotated field by ID. The
 * remove-options icon gets a listener that calls clickSelect, and the preview image gets one that
 * calls showVideo. Those two views are also kept here, so unbind can detach their listeners after
 * the holder's fields are set to null. A second call to unbind throws.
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

public class TT_VideoModelViewHolder_ViewBinding implements Unbinder {
    /**
     * This holds the remove-options view apart from the holder's field, which unbind clears first.
     */
    public View removeOptionsView;
    /**
     * The preview image is kept for the same reason; in this row the image, not the card, opens
     * the video.
     */
    public View previewImageView;

    private TT_VideoModelViewHolder target;

    public TT_VideoModelViewHolder_ViewBinding(TT_VideoModelViewHolder videoModelViewHolder, View view) {
        this.target = videoModelViewHolder;

        // One lookup serves both the field cast and the listener; findRequiredView throws with
        // this message if the ID is absent from the layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_remove_options, "field 'iv_remove_options' and method 'clickSelect'");
        videoModelViewHolder.iv_remove_options = Utils.castView(findRequiredView, R.id.iv_remove_options, "field 'iv_remove_options'", ImageView.class);
        removeOptionsView = findRequiredView;
        // After one click, further clicks are ignored until the reset that the listener posts to
        // the main thread has run.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoModelViewHolder.clickSelect();
            }
        });
        // castView throws if the view found here is not an ImageView, and its error names the
        // field given in the quoted text.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_preview_image_video, "field 'iv_preview_image_video' and method 'showVideo'");
        videoModelViewHolder.iv_preview_image_video = Utils.castView(findRequiredView2, R.id.iv_preview_image_video, "field 'iv_preview_image_video'", ImageView.class);
        previewImageView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoModelViewHolder.showVideo();
            }
        });
        // The remaining views get no listeners; cv_preview_download_file is a plain field here,
        // unlike in TT_AudioModelViewHolder, where it carries showVideo.
        videoModelViewHolder.tv_title_file = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_file, "field 'tv_title_file'"), R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
        videoModelViewHolder.tv_author_post = Utils.castView(Utils.findRequiredView(view, R.id.tv_author_post, "field 'tv_author_post'"), R.id.tv_author_post, "field 'tv_author_post'", TextView.class);
        videoModelViewHolder.size_post = Utils.castView(Utils.findRequiredView(view, R.id.size_post, "field 'size_post'"), R.id.size_post, "field 'size_post'", TextView.class);
        videoModelViewHolder.tv_time_post = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_post, "field 'tv_time_post'"), R.id.tv_time_post, "field 'tv_time_post'", TextView.class);
        videoModelViewHolder.ad_view_container = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
        videoModelViewHolder.cv_preview_download_file = Utils.castView(Utils.findRequiredView(view, R.id.cv_preview_download_file, "field 'cv_preview_download_file'"), R.id.cv_preview_download_file, "field 'cv_preview_download_file'", CardView.class);
        // All four counter views are required, so a layout that lacks any of them fails in this
        // constructor with that field's name.
        videoModelViewHolder.tv_count_showing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_showing, "field 'tv_count_showing'"), R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
        videoModelViewHolder.tv_count_likes = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_likes, "field 'tv_count_likes'"), R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
        videoModelViewHolder.tv_count_comments = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_comments, "field 'tv_count_comments'"), R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
        videoModelViewHolder.tv_count_sharing = Utils.castView(Utils.findRequiredView(view, R.id.tv_count_sharing, "field 'tv_count_sharing'"), R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    }

    @Override
    public void unbind() {
        TT_VideoModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.iv_remove_options = null;
        target.iv_preview_image_video = null;
        target.tv_title_file = null;
        target.tv_author_post = null;
        target.size_post = null;
        target.tv_time_post = null;
        target.ad_view_container = null;
        target.cv_preview_download_file = null;
        target.tv_count_showing = null;
        target.tv_count_likes = null;
        target.tv_count_comments = null;
        target.tv_count_sharing = null;

        // The listeners are detached through the kept references because the holder's fields were
        // already set to null above.
        removeOptionsView.setOnClickListener(null);
        // Setting the kept views to null leaves this object holding no views after unbind.
        removeOptionsView = null;
        previewImageView.setOnClickListener(null);
        previewImageView = null;
    }
}
