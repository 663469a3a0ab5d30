package app.core;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tiktok.video.downloader.App;

/**
 * Static helpers: analytics events, capitalising, images and the device name sent in the user
 * agent.
 */
public class Utils {

    /** An analytics event with one parameter. */
    public static void logEvent(String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        FirebaseAnalytics.getInstance(App.getContext()).logEvent(event, bundle);
        show(event + " " + param + "=" + value);
    }

    /** An analytics event of a category: the action and its value. */
    public static void logAction(String category, String action, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(App.getContext()).logEvent(category, bundle);
        show(category + " " + action + "=" + value);
    }

    /** While the hidden FAQ switch is on, each event is also shown on screen. */
    private static void show(String text) {
        if (SettingsStore.instance.isLogAnalyticsEnabled()) {
            Log.d("ANALYTICS", text);
            Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** The text with its first letter in upper case; null and "" stay as they are. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** The device's name, "Manufacturer Model", capitalised when asked. */
    public static String getDeviceName(boolean capitalise) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String name = model.startsWith(manufacturer) ? model : manufacturer + " " + model;
        return capitalise ? capitalize(name) : name;
    }
}
