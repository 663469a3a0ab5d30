package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds the FAQ container and sends clicks to clickBack() and clickFaq().
 */
public class FaqActivity_ViewBinding implements Unbinder {
    public View backView;
    public View faqView;

    public FaqActivity_ViewBinding(FaqActivity target, View source) {
        target.ll_view_container = c_2.a(c_2.b(source, R.id.ll_view_container, "field 'll_view_container'"), R.id.ll_view_container, "field 'll_view_container'", LinearLayout.class);
        // The view under id iv_ic_ифсл forwards clicks only and fills no field.
        View findRequiredView = c_2.b(source, R.id.iv_ic_ифсл, "method 'clickBack'");
        backView = findRequiredView;
        findRequiredView.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.clickBack();
            }
        });
        View findRequiredView2 = c_2.b(source, R.id.tv_faq, "method 'clickFaq'");
        faqView = findRequiredView2;
        findRequiredView2.setOnClickListener(new b_2() {
            public void a(View p0) {
                target.clickFaq();
            }
        });
    }
}
