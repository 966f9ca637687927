/*
 * Tests that a push broadcast posts a notification and that tapping it leads through StartActivity
 * and MainActivity to the screen the payload's jump code names. push sends the broadcast to
 * PushDemoReceiver and reads back the notification with id 1. tap fires the notification's content
 * intent, builds StartActivity from the intent that was started, and hands over to MainActivity.
 * opened then waits until MainActivity itself starts the target screen. Each test first sets
 * AppContext.mainIndex to -1; it is a static field, so a value left by an earlier test in the same
 * process would otherwise carry over.
 */
package com.lemon.jjs.job;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.ActWebViewActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.service.PushDemoReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: a push (action 10001) shows a notification; tapping it starts the app, which jumps to the pushed screen. */
public class PushJobTest extends MemberJobBase {

    @Test
    public void aSearchPushOpensTheSearchResults() throws Exception {
        AppContext.mainIndex = -1;
        // The payload uses the same keys that jump() fills: jump "1" with searchkey 连衣裙 and an
        // empty url. Its Title becomes the notification's content title.
        Notification n = push("{\"type\":\"1\",\"searchkey\":\"连衣裙\",\"jump\":\"1\",\"url\":\"\","
                + "\"Title\":\"夏日上新\",\"Content\":\"连衣裙专场\"}");
        assertEquals("夏日上新", shadowOf(n).getContentTitle().toString());

        // A search push ends in DetailActivity, not in one of MainActivity's tabs, so the test
        // follows on from the MainActivity that tap returns.
        DetailActivity detail = follow(tap(n), DetailActivity.class);
        // Waits for one result name to appear before reading all texts, so the check below does
        // not run against a half-loaded grid.
        waitForText(detail.getWindow().getDecorView(), "碎花长款连衣裙");
        String shown = texts(detail.getWindow().getDecorView());
        // The two checks together require the searched dresses and forbid a T-shirt shown in other
        // lists, so the screen must hold the search's results.
        assertTrue(shown.contains("雪纺无袖连衣裙") && !shown.contains("纯棉条纹T恤"));
    }

    @Test
    public void contentActivityAndSpecialPushesOpenTheirScreensOnce() throws Exception {
        AppContext.mainIndex = -1;
        // a special push without a key shows tab 1
        MainActivity main = tap(push(jump("7", "")));
        // tap already returns MainActivity. With jump 7 and an empty key it stays there, and child
        // 1 is the second radio button because children are counted from zero.
        assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.id_tab_radio_group)).getChildAt(1)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_qiandiao_fragment).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.id_temai_fragment).isVisible());

        // Each push is sent and tapped afresh. opened is used here instead of tap's own result
        // because MainActivity may start the target screen only after it has opened, and opened
        // waits for that.
        QiandiaoModelActivity content = opened(tap(push(jump("5", "501"))), QiandiaoModelActivity.class);
        waitForText(content.getWindow().getDecorView(), "初夏穿搭指南");
        ActWebViewActivity act = opened(tap(push(jump("6", "701"))), ActWebViewActivity.class);
        // Jump 6 opens ActWebViewActivity, whose WebView loads an address built from key 701.
        // startsWith allows extra text after the key.
        assertTrue(shadowOf((WebView) act.findViewById(R.id.id_webview)).getLastLoadedUrl().startsWith("http://vendor.example/act/701"));
        // Jump 7 with a key (602) opens DetailActivity, unlike the keyless jump 7 above, which
        // stayed on tab 1.
        DetailActivity special = opened(tap(push(jump("7", "602"))), DetailActivity.class);
        waitForText(special.getWindow().getDecorView(), "全棉四件套");

        // the push is followed once: the main screen started again later (back to main) does not jump
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work first, so a jump that would be posted late still shows up as a started
        // activity before the null check.
        settle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Builds a type 1 payload with the given jump code and searchkey. The key is pasted in
     * unescaped, so it must not contain quotes or backslashes.
     */
    static String jump(String jump, String key) {
        return "{\"type\":\"1\",\"searchkey\":\"" + key + "\",\"jump\":\"" + jump + "\",\"url\":\"\",\"Title\":\"t\",\"Content\":\"c\"}";
    }

    /** The screen MainActivity opened, once it has. */
    static <T extends Activity> T opened(final Activity main, Class<T> screen) throws Exception {
        // peek leaves the start queued, so follow can still take it afterwards.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, screen);
    }

    /** Sends the push as the push service does, and returns the notification it posted. */
    static Notification push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, PushDemoReceiver.class));
        // The extras copy a push service delivery: action 10001 and the payload as UTF-8 bytes, so
        // the Chinese fields survive the byte round trip.
        intent.putExtra("action", 10001);
        intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(intent);
        // Idling the main looper runs the queued broadcast delivery, so the notification has been
        // posted before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push in these tests is read from notification id 1, so each call returns the
        // notification posted by that push.
        return shadowOf(nm).getNotification(1);
    }

    /** Taps the notification: StartActivity opens with its intent and goes on into MainActivity. */
    static MainActivity tap(Notification n) throws Exception {
        // In Robolectric, sending the PendingIntent only records the activity start on the
        // application shadow; the next line takes that recorded intent.
        n.contentIntent.send();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // StartActivity is built with that exact intent so it sees the push's extras; setup runs
        // it from create through resume.
        final StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // The wait ends when StartActivity has finished itself. follow then takes the MainActivity
        // it started.
        waitUntil(start::isFinishing);
        return follow(start, MainActivity.class);
    }
}
