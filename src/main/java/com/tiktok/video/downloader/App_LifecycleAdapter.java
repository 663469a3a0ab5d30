package com.tiktok.video.downloader;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ON_ANY dispatches do nothing here.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With no logger, every ON_START calls the app.
                if (hasLogger) {
                    // The logger records each callback so it is delivered only once
                    // approveCall records bit 1 for onMoveToForeground and answers false once it
                    // has already run.
                    boolean firstCall = logger.approveCall("onMoveToForeground", 1);
                    if (!firstCall) {
                        return;
                    }
                }
                this.app.onMoveToForeground();
            }
        }
    }
}
