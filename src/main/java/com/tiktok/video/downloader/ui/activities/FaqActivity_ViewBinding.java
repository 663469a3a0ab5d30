package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.tiktok.video.downloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqActivity_ViewBinding implements Unbinder {
    public View backView;
    public View faqView;

    /**
     * Non-null from construction until unbind, and its null value is what marks the bindings as
     * cleared.
     */
    private FaqActivity target;

    public FaqActivity_ViewBinding(FaqActivity target, View source) {
        this.target = target;

        target.ll_view_container = Utils.castView(Utils.findRequiredView(source, R.id.ll_view_container, "field 'll_view_container'"), R.id.ll_view_container, "field 'll_view_container'", LinearLayout.class);
        // The view under id iv_ic_back forwards clicks only and fills no field.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_ic_back, "method 'clickBack'");
        backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // tv_faq, like iv_ic_back, only forwards clicks, here to clickFaq.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_faq, "method 'clickFaq'");
        faqView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickFaq();
            }
        });
    }

    @Override
    public void unbind() {
        FaqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views, and the clickable views lose their listeners.
        this.target = null;

        target.ll_view_container = null;

        // Detaching first keeps a later tap from calling into the unbound activity.
        backView.setOnClickListener(null);
        backView = null;
        faqView.setOnClickListener(null);
        faqView = null;
    }
}
