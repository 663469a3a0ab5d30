/*
 * Turns a list of TrendVideoModel items into trending-video cards, giving each holder its position
 * and the shared click listener before the base adapter binds the data.
 */
package com.tiktok.video.downloader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;
import com.tiktok.video.downloader.ui.adapter.holder.TrendingVideoModelViewHolder;

import app.common.core.view.ui.list.base.BaseRecyclerAdapter;
import app.common.core.view.ui.list.base.ClickListener;

@Keep
public class TrendingVideoRecyclerAdapter extends BaseRecyclerAdapter<TrendingVideoModelViewHolder, TrendVideoModel> {

    public ClickListener listener;

    public TrendingVideoRecyclerAdapter(ClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TrendingVideoModelViewHolder holder, int position) {
        // Position and listener are set before super runs, so whatever the base binding triggers
        // sees this row's index; a recycled holder gets both reset on every bind.
        holder.setPosition(position);
        holder.setClickListener(listener);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public TrendingVideoModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = R.layout.view_card_trending_video_data;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so that the layout's params apply.
        View view = inflater.inflate(layoutId, parent, false);
        return new TrendingVideoModelViewHolder(view);
    }
}
