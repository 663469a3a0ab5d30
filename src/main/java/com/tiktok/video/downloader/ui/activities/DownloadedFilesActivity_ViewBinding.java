package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds views by id to the activity's fields. All three views send clicks to clickBt(), which
 * switches on the view id.
 */
public class DownloadedFilesActivity_ViewBinding implements Unbinder {
    public View backView;
    public View videoTabView;
    public View audioTabView;

    public DownloadedFilesActivity_ViewBinding(DownloadedFilesActivity target, View source) {
        View view = c_2.b(source, R.id.tv_video, "field 'tv_video' and method 'clickBt'");
        target.tv_video = c_2.a(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        videoTabView = view;
        view.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.clickBt(p0);
            }
        });
        // The audio tab fills tv_audio and forwards clicks the same way as the video tab.
        View view2 = c_2.b(source, R.id.tv_audio, "field 'tv_audio' and method 'clickBt'");
        target.tv_audio = c_2.a(view2, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        audioTabView = view2;
        view2.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.clickBt(p0);
            }
        });
        target.pager = c_2.a(c_2.b(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'", ViewPager.class);
        // The back view only forwards clicks; no field is set.
        View view3 = c_2.b(source, R.id.iv_ic_back, "method 'clickBt'");
        backView = view3;
        view3.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.clickBt(p0);
            }
        });
    }
}
