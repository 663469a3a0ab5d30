/*
 * Keeps two boolean flags in one SharedPreferences file named by the app_name string; getters read
 * them and setters write them through one shared editor. The static instance is created when the
 * class initializes, so App.getContext() must already return a context at that point.
 */
package app.core;

import android.content.SharedPreferences;

import com.tiktok.video.downloader.App;
import com.tiktok.video.downloader.R;

public class SettingsStore {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static SettingsStore instance = new SettingsStore();

    public SettingsStore() {
        String prefKey = App.getContext().getString(R.string.app_name);
        prefs = App.getContext().getSharedPreferences(prefKey, 0);
        editor = prefs.edit();
    }

    public boolean isLogAnalyticsEnabled() {
        return prefs.getBoolean("KEY_LOG_ANAL_ENABLE", false);
    }

    public boolean isShowAdsWithoutSubscription() {
        // An unset value reads as true, while the analytics flag defaults to false.
        return prefs.getBoolean("KEY_SHOW_ADS_NOT_SUBSCRIBE_BILLING", true);
    }

    public void setLogAnalyticsEnabled(boolean enable) {
        // commit() writes to disk before returning, so it blocks the calling thread.
        editor.putBoolean("KEY_LOG_ANAL_ENABLE", enable).commit();
    }

    public void setShowAdsWithoutSubscription(boolean showAds) {
        editor.putBoolean("KEY_SHOW_ADS_NOT_SUBSCRIBE_BILLING", showAds).commit();
    }

}
