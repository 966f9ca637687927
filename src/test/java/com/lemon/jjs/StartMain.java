/*
 * Runs StartActivity until it finishes and builds the activity its intent names. Once that screen
 * has settled, it records what it shows with texts and with a bitmap drawn from its decor view.
 */
package com.lemon.jjs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lemon.jjs.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the host's part only. Launches the manifest's launcher activity as Android
 * would, follows it into the screen it opens, lets its network calls finish, prints what that
 * screen shows and saves a PNG of it as target/start.png. Run with -Dtest=StartMain; the normal
 * test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends AppTestBase {

    @Test
    public void start() throws Exception {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return start.isFinishing();
            }
        });
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Unlike follow, this code doesn't know the next class ahead of time, so it loads it from
        // the intent's component name.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Uses settle rather than waitUntil, since no single condition marks this screen as
        // loaded.
        settle();
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        System.out.println(texts(root));
        // The bitmap takes the decor view's laid-out size; the native graphics mode lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // The target directory must already exist, or opening the stream throws.
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
