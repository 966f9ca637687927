/*
 * Base for Robolectric tests that drive the real app screens against a backend stub started once
 * per test class. Tests launch the start activity with startApp and move between screens with
 * follow, which builds each activity from the intent the previous one started. They poll with
 * waitUntil or settle, so that main-looper work and background threads both advance. texts turns
 * the visible text of a view tree into one string for assertions.
 */
package com.lemon.jjs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.stub.BackendStub;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric, against the backend stand-in (stubs/backend).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 15 seconds in nanoseconds; nanoTime is used because changes to the wall clock don't
        // affect it.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advancing the looper's clock runs posted and delayed main-thread work, and the short
            // real sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever was posted during the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending work run for a while, for screens whose result is an absence. */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity and follows the intent it starts into the next screen. */
    public static <T extends Activity> T startApp(Class<T> next) throws Exception {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return start.isFinishing();
            }
        });
        return follow(start, next);
    }

    /** Builds the activity that the given one started, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When no activity was started, or a different one was, this fails and shows the actual
        // intent instead of building the wrong screen.
        if (intent == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + ", got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(next, intent);
        return controller.setup().get();
    }

    /** All texts shown below a view, in order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text gets its own line, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
