package com.tiktok.video.downloader;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tiktok.video.downloader.ads.Ads;

import io.realm.Realm;

/**
 * The application: holds the context the rest of the app reads through getContext(), opens the
 * database and watches the process coming to the foreground (App_LifecycleAdapter).
 */
public class App extends Application implements LifecycleObserver {
    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Each return of the app to the foreground shows the app-open ad. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Ads.showAppOpenAd(this);
    }
}
