/*
 * Shows one cell of the trending list. A null item becomes an ad slot, while a TrendVideoModel
 * shows its preview image and four counters taken from its info part. Taps on the card pass the
 * stored model to the base holder's listener through onSelect.
 */
package com.tiktok.video.downloader.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.trend.InfoTrendModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import app.core.Utils;
import app.common.core.view.ui.list.ads.DelayedAdRunnable;
import app.common.core.view.ui.list.base.BaseViewHolder;

@Keep
public class TrendingVideoModelViewHolder extends BaseViewHolder<TrendVideoModel> {

    @BindView(R.id.ad_view_container)
    public FrameLayout ad_view_container;
    @BindView(R.id.cv_preview_download_file)
    public CardView cv_preview_download_file;
    @BindView(R.id.iv_preview_image_video)
    public ImageView iv_preview_image_video;
    @BindView(R.id.tv_count_showing)
    public TextView tv_count_showing;
    @BindView(R.id.tv_count_likes)
    public TextView tv_count_likes;
    @BindView(R.id.tv_count_comments)
    public TextView tv_count_comments;
    @BindView(R.id.tv_count_sharing)
    public TextView tv_count_sharing;
    /**
     * This is the item from the last bind, and it is null for ad slots.
     */
    private TrendVideoModel model;

    public TrendingVideoModelViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(TrendVideoModel data) {
        this.model = data;

        // An empty slot shows an ad instead of a video card
        if(data == null) {
            ad_view_container.setVisibility(View.VISIBLE);
            cv_preview_download_file.setVisibility(View.GONE);
            // The runnable receives this holder and runs on the main thread 100 ms later, after
            // the container has been made visible.
            ad_view_container.postDelayed(new DelayedAdRunnable(this), 100);
        } else {
            cv_preview_download_file.setVisibility(View.VISIBLE);
            // Both visibilities are set in each branch because a recycled holder may come from the
            // other kind of cell.
            ad_view_container.setVisibility(View.GONE);

            InfoTrendModel infoTrendModel = data.info;
            // Counters and preview are filled only when info is present, and cleared otherwise.
            if(infoTrendModel != null) {
                tv_count_showing.setText(infoTrendModel.play_count);
                tv_count_likes.setText(infoTrendModel.digg_count);
                tv_count_comments.setText(infoTrendModel.comment_count);
                tv_count_sharing.setText(infoTrendModel.share_count);
                Utils.loadImage(iv_preview_image_video, infoTrendModel.video_avatar);
            } else {
                // The empty strings and the Glide clear keep a recycled cell from showing the
                // previous item's counters and image.
                tv_count_showing.setText("");
                tv_count_likes.setText("");
                tv_count_comments.setText("");
                tv_count_sharing.setText("");
                Glide.with(iv_preview_image_video).clear(iv_preview_image_video);
            }

        }
    }

    /**
     * The card is GONE in ad slots, so a tap on the screen reaches this only with a model; the
     * binding class attaches it to cv_preview_download_file.
     */
    @OnClick()
    public void showVideo() {
        if(this.mClickListener != null){
            this.mClickListener.onSelect(this.model);
        }
    }
}
