/*
 * Fills a list row from a TT_VideoModel with a title, an author, a duration, a cover image, four
 * counters and an ad container. bind keeps the model for the two click handlers. clickSelect hands
 * the model to the base holder's listener. showVideo instead starts VideoActivity itself, passing
 * the model's local video URL and description. bind therefore has to run before any tap.
 */
package com.tiktok.video.downloader.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.ui.activities.VideoActivity;

import app.core.Utils;
import app.common.core.view.ui.list.base.BaseViewHolder;

public class TT_VideoModelViewHolder extends BaseViewHolder<TT_VideoModel> {


    @BindView(R.id.iv_remove_options)
    public ImageView iv_remove_options;
    @BindView(R.id.iv_preview_image_video)
    public ImageView iv_preview_image_video;
    @BindView(R.id.tv_title_file)
    public TextView tv_title_file;
    @BindView(R.id.tv_author_post)
    public TextView tv_author_post;
    @BindView(R.id.size_post)
    public TextView size_post;
    @BindView(R.id.tv_time_post)
    public TextView tv_time_post;
    @BindView(R.id.ad_view_container)
    public FrameLayout ad_view_container;
    @BindView(R.id.cv_preview_download_file)
    public CardView cv_preview_download_file;
    @BindView(R.id.tv_count_showing)
    public TextView tv_count_showing;
    @BindView(R.id.tv_count_likes)
    public TextView tv_count_likes;
    @BindView(R.id.tv_count_comments)
    public TextView tv_count_comments;
    @BindView(R.id.tv_count_sharing)
    public TextView tv_count_sharing;
    public TT_VideoModel videoModel;

    public TT_VideoModelViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(TT_VideoModel data) {
        this.videoModel = data;

        // The first row and every sixth row carry a banner
        if(this.mPosition == 0 || this.mPosition % 6 == 0) {
            Ads.showVideoBanner(ad_view_container);
            ad_view_container.setVisibility(View.VISIBLE);
        } else {
            // Rows without a banner hide the container, because a recycled holder may still show
            // one from an earlier position.
            ad_view_container.setVisibility(View.GONE);
        }

        iv_remove_options.setVisibility(View.VISIBLE);
        String txt = data.realmGet$description();
        if(txt == null || txt.isEmpty()){
            txt = "...";
        }
        tv_title_file.setText(txt);
        txt = data.realmGet$author_nickname();
        if(txt != null && !txt.isEmpty()) {
            tv_author_post.setText(txt);
        } else {
            tv_author_post.setText("");
        }
        // This follows the same rule as the audio row: "2500" shows "2.50 sec" and "45" shows "45
        // sec", while a value that is not a number makes parseFloat throw.
        txt = data.realmGet$duration();
        if(txt != null && !txt.isEmpty()) {
            float val = Float.parseFloat(txt);
            if(val > 1000){
                txt = String.format("%.2f sec",(val/1000));
                tv_time_post.setText(txt);
            } else {
                tv_time_post.setText(txt + " sec");
            }
            tv_time_post.setVisibility(View.VISIBLE);
        } else {
            // The "0" resets the recycled text; the view itself is hidden.
            tv_time_post.setText("0");
            tv_time_post.setVisibility(View.GONE);
        }

        // A cover link is loaded through Utils.loadImage. Without one, Glide clears the view,
        // which cancels any pending load and removes the image that a recycled row was showing.
        txt = data.realmGet$cover_link();
        if(txt != null && !txt.isEmpty()) {
            Utils.loadImage(iv_preview_image_video, txt);
        } else {
            Glide.with(iv_preview_image_video).clear(iv_preview_image_video);
        }

        // The counters are set on every bind, so each row shows its own model's values after it is
        // recycled.
        tv_count_showing.setText(data.realmGet$play_count());
        tv_count_likes.setText(data.realmGet$like_count());
        tv_count_comments.setText(data.realmGet$comment_count());
        tv_count_sharing.setText(data.realmGet$share_count());
    }

    @OnClick()
    public void clickSelect() {
        if(mClickListener != null){
            this.mClickListener.onSelect(this.videoModel);
        }
    }

    /**
     * The binding class attaches this to the preview image, not the card. Unlike clickSelect, it
     * checks for no listener and reads videoModel directly, so it relies on bind having run.
     */
    @OnClick()
    public void showVideo() {
        // The image view's context starts the activity; the extras "uri" and "name_uri" carry the
        // local video path and the description.
        Intent intent = new Intent(this.iv_preview_image_video.getContext(), VideoActivity.class);
        intent.putExtra("uri", this.videoModel.realmGet$local_url_video());
        intent.putExtra("name_uri", this.videoModel.realmGet$description());
        this.iv_preview_image_video.getContext().startActivity(intent);
    }
}
