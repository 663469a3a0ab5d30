package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Assigns TrendingActivity's bound fields. ll_download_success is stored as a plain View, without
 * the class argument the other two get.
 */
public class TrendingActivity_ViewBinding implements Unbinder {
    public View backButton;

    public TrendingActivity_ViewBinding(TrendingActivity trendingActivity, View view) {
        trendingActivity.recycler_video_trending = c_2.a(c_2.b(view, R.id.recycler_video_trending, "field 'recycler_video_trending'"), R.id.recycler_video_trending, "field 'recycler_video_trending'", RecyclerView.class);
        trendingActivity.tv_title = c_2.a(c_2.b(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        trendingActivity.ll_download_success = c_2.b(view, R.id.ll_download_success, "field 'll_download_success'");
        (this.backButton = c_2.b(view, R.id.iv_ic_back, "method 'clickBt'")).setOnClickListener(new b_2() {

            @Override
            public void a(View v) {
                trendingActivity.clickBt(v);
            }
        });
    }
}
