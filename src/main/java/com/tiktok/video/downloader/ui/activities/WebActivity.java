/*
 * Shows a TikTok profile page in a WebView, built from the "author_id" extra of the starting
 * intent, and closes with a "Bad link" toast when that extra is missing or empty.
 * ProgressWebViewClient ties the progress bar to page loads and shows the big banner when a page
 * finishes. It keeps profile URLs inside the WebView and sends every other link to the system. The
 * back key steps back through the WebView history before leaving the activity.
 */
package com.tiktok.video.downloader.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ads.Ads;

public class WebActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.progress)
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The webview and progress fields are filled only by this call, after setContentView, so
        // any use of them before this line would hit null.
        ButterKnife.bind(this, getWindow().getDecorView());
        Ads.initBigBanner(this);

        progress.setVisibility(View.VISIBLE);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webview.setWebViewClient(new ProgressWebViewClient());

        // A missing extra and a null or empty value both end in the same toast and finish();
        // finish() only asks for the activity to close, so onCreate still returns normally.
        if(getIntent().hasExtra("author_id")) {
            String extra = getIntent().getStringExtra("author_id");
            if (extra != null && !extra.isEmpty()) {
                String url = "https://tiktok.com/@" + extra;
                webview.loadUrl(url);
            } else {
                Toast.makeText(this, "Bad link", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        } else {
            Toast.makeText(this, "Bad link", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while the WebView has history; once there is
        // nothing to go back to, the default key handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This is an inner, non-static class because it reads the activity's progress field and passes
     * WebActivity.this to the ad call.
     */
    public class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
            // An exception from the banner call is printed and swallowed, so an ad failure does
            // not propagate out of this WebView callback.
            try {
                Ads.showBigBanner(WebActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);
        }

        // Profile pages stay in the WebView, every other link is handed to the system
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The URL must start with the profile prefix, for both the bare and the www host.
            // Returning false lets the WebView load the page itself.
            if(url.startsWith("https://tiktok.com/@")){
                return false;
            } else if(url.startsWith("https://www.tiktok.com/@")){
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A link that no installed app opens is dropped, and the page stays as it is.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // Returning true stops the WebView from loading this URL whether or not an app
            // accepted the intent.
            return true;
        }
    }
}
