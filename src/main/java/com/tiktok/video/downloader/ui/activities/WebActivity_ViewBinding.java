/*
 * Fills WebActivity's webview and progress fields from a root view by ID and sets them to null
 * again on unbind; ButterKnife.bind in the activity is what reaches this class.
 */
package com.tiktok.video.downloader.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tiktok.video.downloader.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity webActivity, View view) {
        this.target = webActivity;

        // findRequiredView throws when the ID is absent from the layout, and castView throws when
        // the view is not of the named class; the quoted text names the field in that error.
        webActivity.webview = Utils.castView(Utils.findRequiredView(view, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
        webActivity.progress = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind() throw; nulling the fields drops the
        // references to the views.
        this.target = null;

        target.webview = null;
        target.progress = null;
    }
}
