package com.tiktok.video.downloader;

import java.util.Map;

import d.q.GeneratedAdapter;
import d.q.Lifecycle;
import d.q.LifecycleOwner;
import d.q.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App app;

    public App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        int calls = 0;
        // ON_ANY dispatches do nothing here.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With no logger, every ON_START calls the app.
                if (hasLogger) {
                    // The logger records each callback so it is delivered only once
                    Object previous = logger.mReceivedCalls.get("onMoveToForeground");
                    boolean firstCall = true;
                    // Bit 1 marks that onMoveToForeground already ran; a missing entry counts as
                    // 0.
                    if ((((previous != null ? (Integer) previous : 0) & 1) != 0 ? 1 : 0) != 0) {
                        firstCall = false;
                    }
                    if (firstCall) {
                        Map<String, Integer> map = logger.mReceivedCalls;
                        Integer stored = map.get("onMoveToForeground");
                        if (stored != null) {
                            calls = stored;
                        }
                        // OR keeps other bits stored under this key, so a stored 2 becomes 3.
                        map.put("onMoveToForeground", Integer.valueOf(1 | calls));
                    } else {
                        return;
                    }
                }
                this.app.onMoveToForeground();
            }
        }
    }
}
