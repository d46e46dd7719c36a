package org.dalrodor.memopadnotestakingfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a start: launches the manifest's launcher activity as Android would, lets its
 * delay pass and opens the activity that it started. Shared by the start runner and the tests.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    /** Starts the launcher activity (Splash) and returns the activity that it opened. */
    public static <T extends Activity> ActivityController<T> start() {
        return follow(launch());
    }

    /** Starts the manifest's launcher activity. */
    public static <T extends Activity> ActivityController<T> launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the activity that `from` started last, resumed, and pauses `from` if it stays. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<?> from) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from.get()).getNextStartedActivity();
            if (next == null) {
                sleep();
            }
        }
        if (next == null) {
            throw new IllegalStateException(from.get().getClass().getSimpleName() + " started no activity");
        }
        if (!from.get().isFinishing()) {
            from.pause();
        }
        return open(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
