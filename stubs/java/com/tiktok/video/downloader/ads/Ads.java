/*
 * Full-screen shows only log and add to fullScreenAdsShown; initBigBanner logs without the
 * settings check; a banner container is emptied first, so turning ads off clears an old banner.
 */
package com.tiktok.video.downloader.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.SettingsStore;

/**
 * Stand-in for the ad network (not rebuilt here): a placeholder banner, and a log line for each
 * full-screen ad, while SettingsStore.isShowAdsWithoutSubscription() is on.
 */
public class Ads {
    public static int fullScreenAdsShown = 0;

    public static void initBigBanner(Activity activity) {
        Log.d("Ads", "load full-screen ad for " + activity.getClass().getSimpleName());
    }

    public static void showBigBanner(Activity activity) {
        showFullScreen("big banner on " + activity.getClass().getSimpleName());
    }

    public static void showAppOpenAd(Context context) {
        showFullScreen("app open ad");
    }

    public static void showVideoBanner(FrameLayout container) {
        showBanner(container);
    }

    public static void showAudioBanner(FrameLayout container) {
        showBanner(container);
    }

    private static void showFullScreen(String what) {
        if (SettingsStore.instance.isShowAdsWithoutSubscription()) {
            fullScreenAdsShown++;
            Log.d("Ads", "show " + what);
        }
    }

    private static void showBanner(FrameLayout container) {
        container.removeAllViews();
        if (!SettingsStore.instance.isShowAdsWithoutSubscription()) {
            return;
        }
        TextView banner = new TextView(container.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight(120);
        banner.setBackgroundColor(0xFFFFD54F);
        banner.setTextColor(0xFF000000);
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
