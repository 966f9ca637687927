/*
 * Opens special event 1101 in the shared backend for the length of the test. It checks that
 * starting the app lands on ZhuanChangActivity, with the event's title and a grid of three goods.
 * It then follows 去抢 into the goods detail, and each banner and one brand into HActActivity. Each
 * list is judged by one name it must show and one it must not. The finally block closes the event
 * and clears AppContext.actId, so later tests run outside it.
 */
package com.lemon.jjs.job;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.activity.HActActivity;
import com.lemon.jjs.activity.ZhuanChangActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.stub.BackendStub;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: while a special event is on, the start opens ZhuanChangActivity and its lists in HActActivity. */
public class SpecialEventJobTest extends MemberJobBase {

    @Test
    public void aCurrentEventOpensItsScreenAndLists() throws Exception {
        // start returns the single BackendStub shared by the JVM, so the opened event affects
        // every test until it is closed.
        BackendStub stub = BackendStub.start();
        stub.openHAct("1101", true);
        try {
            AppContext.actId = null;
            final ZhuanChangActivity zc = startApp(ZhuanChangActivity.class);
            final AdapterView<?> sec = (AdapterView<?>) zc.findViewById(R.id.id_sec_gridview);
            // Three children means the grid has its adapter and its rows laid out.
            waitUntil(() -> sec.getAdapter() != null && sec.getChildCount() == 3);
            assertEquals("新人专享周", ((TextView) zc.findViewById(R.id.id_tv_title)).getText().toString());
            String grid = texts(sec);
            // The grid text is used as the assertion message, so a failure shows what was listed.
            assertTrue(grid, grid.contains("纯棉条纹T恤") && grid.contains("每日坚果礼盒") && !grid.contains("碎花长款连衣裙"));

            // 去抢 on a flash-sale goods: the stand-in says it is in stock, the goods detail opens
            sec.getChildAt(0).findViewById(R.id.id_item_go).performClick();
            waitUntil(() -> shadowOf(zc).peekNextStartedActivity() != null);
            waitForText(follow(zc, GoodsDetailActivity.class).getWindow().getDecorView(), "商品名称: 纯棉条纹T恤");

            // the three banners open their lists; a brand of the brand list opens its goods
            assertTrue(shown(open(zc, zc.findViewById(R.id.id_miaosha_image)), "每日坚果礼盒", "碎花长款连衣裙"));
            assertTrue(shown(open(zc, zc.findViewById(R.id.id_tehui_image)), "碎花长款连衣裙", "纯棉条纹T恤"));
            HActActivity brands = open(zc, zc.findViewById(R.id.id_pinpai_image));
            AdapterView<?> list = (AdapterView<?>) brands.findViewById(R.id.id_grid_view);
            assertEquals(2 + 3, list.getAdapter().getCount());
            // Position 3 is turned into a child index by subtracting the first visible position,
            // because getChildAt counts only the rows that are laid out.
            assertTrue(shown(open(brands, list.getChildAt(3 - list.getFirstVisiblePosition())), "全棉四件套", "纯棉条纹T恤"));
        } finally {
            stub.openHAct("1101", false);
            AppContext.actId = null;
        }
    }

    /** Clicks a banner or a grid item and follows into HActActivity until its list has loaded. */
    private static HActActivity open(Activity from, View clicked) throws Exception {
        // A grid child is clicked through performItemClick so the AdapterView's item listener
        // fires; performClick on the child alone would not reach that listener.
        if (clicked.getParent() instanceof AdapterView) {
            AdapterView<?> parent = (AdapterView<?>) clicked.getParent();
            parent.performItemClick(clicked, parent.getPositionForView(clicked), 0);
        } else {
            clicked.performClick();
        }
        final HActActivity act = follow(from, HActActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) act.findViewById(R.id.id_grid_view);
        // The screen is returned only once its grid holds more than two items, so shown can read
        // its texts straight away.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 2);
        return act;
    }

    private static boolean shown(Activity act, String name, String other) {
        String all = texts(act.getWindow().getDecorView());
        return all.contains(name) && !all.contains(other);
    }
}
