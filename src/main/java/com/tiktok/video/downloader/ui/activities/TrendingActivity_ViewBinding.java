/*
 * ButterKnife.bind finds this class by name and calls its (activity, View) constructor. The
 * constructor looks up each view by id under the given root, checks its type, stores it in the
 * activity's fields and routes back-icon clicks to clickBt. unbind undoes all of that, once.
 */
package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrendingActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can remove its click listener.
     */
    public View backButton;

    private TrendingActivity target;

    public TrendingActivity_ViewBinding(TrendingActivity trendingActivity, View view) {
        this.target = trendingActivity;

        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a RecyclerView.
        trendingActivity.recycler_video_trending = Utils.castView(Utils.findRequiredView(view, R.id.recycler_video_trending, "field 'recycler_video_trending'"), R.id.recycler_video_trending, "field 'recycler_video_trending'", RecyclerView.class);
        trendingActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        trendingActivity.ll_download_success = Utils.findRequiredView(view, R.id.ll_download_success, "field 'll_download_success'");
        (this.backButton = Utils.findRequiredView(view, R.id.iv_ic_back, "method 'clickBt'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // The debouncing listener drops rapid repeat clicks, so a double tap calls clickBt
                // once.
                trendingActivity.clickBt(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrendingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.recycler_video_trending = null;
        target.tv_title = null;
        target.ll_download_success = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
