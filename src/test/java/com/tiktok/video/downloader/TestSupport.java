package com.tiktok.video.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.SettingsStore;
import butterknife.internal.DebouncingOnClickListener;
import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared steps of the tests: a fresh store, the backend stand-in, and waiting for work. */
public final class TestSupport {
    private TestSupport() {
    }

    private static App lastApp;

    /**
     * The settings of this test's application, not an earlier one's; and taps let through again
     * (the debouncer's re-enable, posted in an earlier test, was dropped with that test's looper);
     * FileProvider forgets the folders of an earlier test's application; and the process owner,
     * one per JVM, stops telling the earlier test's application of the foreground.
     */
    public static void fresh() throws ReflectiveOperationException {
        SettingsStore.instance = new SettingsStore();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (lastApp != null && lastApp != App.getContext()) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lastApp);
        }
        lastApp = (App) App.getContext();
    }

    /** The backend stand-in, started on first use. */
    public static BackendServer backend() {
        try {
            return BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the last one started, itself started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + next, next != null && next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
