/*
 * Fills one list row from a TT_VideoModel with a title, an author, a duration and an ad container,
 * and forwards taps to the click listener held by the base holder. bind stores the model so the
 * two click methods can pass it on, so bind has to run before any tap.
 */
package com.tiktok.video.downloader.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.models.TT_VideoModel;

import app.common.core.view.ui.list.base.BaseViewHolder;

public class TT_AudioModelViewHolder extends BaseViewHolder<TT_VideoModel> {


    @BindView(R.id.iv_remove_options)
    public ImageView iv_remove_options;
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
    public TT_VideoModel videoModel;

    public TT_AudioModelViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(TT_VideoModel data) {
        this.videoModel = data;

        // The first row and every sixth row carry a banner
        if(this.mPosition == 0 || this.mPosition % 6 == 0) {
            Ads.showAudioBanner(ad_view_container);
            ad_view_container.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may have shown a banner at an earlier position, so rows without a
            // banner hide the container explicitly.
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
            // The text is set to empty rather than left alone, so a recycled row does not keep the
            // previous author.
            tv_author_post.setText("");
        }
        // The duration string must parse as a float. Values above 1000 are divided by 1000 and
        // shown with two decimals, so "2500" becomes "2.50 sec"; 1000 or below is shown as given,
        // so "45" becomes "45 sec".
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
            // A missing duration hides the view; the "0" only resets the recycled text.
            tv_time_post.setText("0");
            tv_time_post.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class attaches this to iv_remove_options; if no listener is set, the tap does
     * nothing.
     */
    @OnClick()
    public void clickSelect() {
        if(mClickListener != null){
            this.mClickListener.onSelect(this.videoModel);
        }
    }

    /**
     * The binding class attaches this to cv_preview_download_file; it hands the same stored model
     * to onShowVideo.
     */
    @OnClick()
    public void showVideo() {
        if(mClickListener != null){
            this.mClickListener.onShowVideo(this.videoModel);
        }
    }
}
