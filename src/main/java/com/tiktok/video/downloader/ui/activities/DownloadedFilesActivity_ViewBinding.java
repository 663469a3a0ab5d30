/*
 * Connects DownloadedFilesActivity to its layout. It fills tv_video, tv_audio and pager from
 * source, and routes clicks on both tabs and iv_ic_back to clickBt through
 * DebouncingOnClickListener. The clickable views are kept in its own fields so unbind can detach
 * their listeners. The constructor must run before unbind, and unbind works once only.
 */
package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadedFilesActivity_ViewBinding implements Unbinder {
    /**
     * Set only in the constructor and read only by unbind, to remove the listeners it attached.
     */
    public View backView;
    public View videoTabView;
    public View audioTabView;

    private DownloadedFilesActivity target;

    public DownloadedFilesActivity_ViewBinding(DownloadedFilesActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, and this text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'clickBt'");
        target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        videoTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBt(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_audio, "field 'tv_audio' and method 'clickBt'");
        target.tv_audio = Utils.castView(view2, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        audioTabView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBt(p0);
            }
        });
        // pager is found and cast but gets no click listener, so unbind only nulls the field.
        target.pager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'", ViewPager.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_ic_back, "method 'clickBt'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadedFilesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.tv_video = null;
        target.tv_audio = null;
        target.pager = null;

        videoTabView.setOnClickListener(null);
        videoTabView = null;
        audioTabView.setOnClickListener(null);
        audioTabView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
