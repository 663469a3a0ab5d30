/*
 * Wires a TT_AudioModelViewHolder to its row view by filling each annotated field from the view by
 * ID. The remove-options icon gets a click listener that calls clickSelect, and the preview card
 * gets one that calls showVideo. Both clickable views are also kept in fields of this object, so
 * unbind can take their listeners off after the holder's fields are cleared. unbind works only
 * once.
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

public class TT_AudioModelViewHolder_ViewBinding implements Unbinder {
    /**
     * The view is held here as well as on the holder because unbind sets the holder's fields to
     * null before it detaches the listeners.
     */
    public View removeOptionsView;
    public View previewCardView;

    private TT_AudioModelViewHolder target;

    public TT_AudioModelViewHolder_ViewBinding(TT_AudioModelViewHolder audioModelViewHolder, View view) {
        this.target = audioModelViewHolder;

        // The message names both the field and the click method, so a missing ID reports which
        // binding failed; findRequiredView throws rather than returning null.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_remove_options, "field 'iv_remove_options' and method 'clickSelect'");
        audioModelViewHolder.iv_remove_options = Utils.castView(findRequiredView, R.id.iv_remove_options, "field 'iv_remove_options'", ImageView.class);
        removeOptionsView = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the reset it posts to the main
        // thread after the first click has run, so a quick double tap makes a single call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener calls the holder passed into this constructor, so it keeps reaching
                // that holder until unbind removes it.
                audioModelViewHolder.clickSelect();
            }
        });
        audioModelViewHolder.tv_title_file = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_file, "field 'tv_title_file'"), R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
        audioModelViewHolder.tv_author_post = Utils.castView(Utils.findRequiredView(view, R.id.tv_author_post, "field 'tv_author_post'"), R.id.tv_author_post, "field 'tv_author_post'", TextView.class);
        audioModelViewHolder.size_post = Utils.castView(Utils.findRequiredView(view, R.id.size_post, "field 'size_post'"), R.id.size_post, "field 'size_post'", TextView.class);
        audioModelViewHolder.tv_time_post = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_post, "field 'tv_time_post'"), R.id.tv_time_post, "field 'tv_time_post'", TextView.class);
        audioModelViewHolder.ad_view_container = Utils.castView(Utils.findRequiredView(view, R.id.ad_view_container, "field 'ad_view_container'"), R.id.ad_view_container, "field 'ad_view_container'", FrameLayout.class);
        // As with the icon, one lookup serves both the field cast and the showVideo listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cv_preview_download_file, "field 'cv_preview_download_file' and method 'showVideo'");
        audioModelViewHolder.cv_preview_download_file = Utils.castView(findRequiredView2, R.id.cv_preview_download_file, "field 'cv_preview_download_file'", CardView.class);
        previewCardView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                audioModelViewHolder.showVideo();
            }
        });
    }

    @Override
    public void unbind() {
        TT_AudioModelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.iv_remove_options = null;
        target.tv_title_file = null;
        target.tv_author_post = null;
        target.size_post = null;
        target.tv_time_post = null;
        target.ad_view_container = null;
        target.cv_preview_download_file = null;

        // The listeners are removed through the kept views, so those views stop calling into the
        // holder once it is unbound.
        removeOptionsView.setOnClickListener(null);
        removeOptionsView = null;
        previewCardView.setOnClickListener(null);
        previewCardView = null;
    }
}
