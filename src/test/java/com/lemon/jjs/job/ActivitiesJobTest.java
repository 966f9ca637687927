/*
 * Opens the activities tab and waits until three rows are listed and laid out, then presses the
 * old/new toggle. It checks the first row's countdown text against whole days computed from a
 * fixed end time. Tapping the row's image must load its page in a WebView.
 */
package com.lemon.jjs.job;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.ActWebViewActivity;
import com.lemon.jjs.activity.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the activities tab lists activities with their countdown; one opens its web page. */
public class ActivitiesJobTest extends MemberJobBase {

    @Test
    public void activitiesTabCountsDownAndOpensThePage() throws Exception {
        final MainActivity main = startMain();
        tab(main, 2);
        final ListView list = (ListView) main.findViewById(R.id.id_act_fragment).findViewById(R.id.id_list_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getChildCount checks that rows are laid out, not only that the adapter holds
                // three items.
                return list.getAdapter().getCount() == 3 && list.getChildCount() > 0;
            }
        });
        main.findViewById(R.id.id_btn_old).performClick();
        assertTrue(!main.findViewById(R.id.id_btn_old).isEnabled() && main.findViewById(R.id.id_btn_new).isEnabled());

        View row = list.getChildAt(0); // 年中大促, ends 2030-06-18 00:00
        // Whole days left, rounded down like the clock's second / 86400; e.g. 400.5 days left
        // gives 400.
        long days = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-06-18 00:00:00").getTime()
                - System.currentTimeMillis()) / 86400000L;
        String clock = ((TextView) row.findViewById(R.id.id_item_time)).getText().toString();
        // Only the day count is fixed; hours, minutes and seconds need only be two digits each.
        assertTrue(clock, clock.matches("离活动开始还有 \\| " + days + "天 \\d\\d : \\d\\d : \\d\\d"));

        row.findViewById(R.id.id_item_image).performClick();
        ActWebViewActivity page = follow(main, ActWebViewActivity.class);
        assertEquals("http://vendor.example/act/701",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.id_webview)).getLastLoadedUrl());
    }
}
