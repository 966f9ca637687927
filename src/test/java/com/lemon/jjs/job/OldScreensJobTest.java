/*
 * Opens screens that the main flow does not reach and checks each against backend data. These are
 * the member centre with its greeting, binding state and order count, the cart flow under the
 * Alibaba SDK's test payment switch, the activity centre, the model screens and keyword search.
 * Each screen is built directly with Robolectric from the intent extras it reads. The test waits
 * for text before asserting, because the data shows only after it loads. The static field last
 * carries the latest model screen out of the helper, so the test can act on it afterwards.
 */
package com.lemon.jjs.job;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.activity.HomeModelActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.SearchActivity;
import com.lemon.jjs.activity.WeixinGameAuthActivity;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 27: screens of other versions (HomeActivity, HomeModelActivity, SearchActivity), each started with the intent its own code reads. */
public class OldScreensJobTest extends MemberJobBase {

    @Test
    public void oldUserCentreShowsTheMemberAndItsTaobaoCartOrders() throws Exception {
        MainActivity main = loginNewMember();
        // The controller is kept so the screen can later be paused and resumed, like a user
        // returning to it.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent(main, HomeActivity.class)).setup();
        HomeActivity home = c.get();
        View shown = home.getWindow().getDecorView();
        waitForText(shown, "订单(0)");
        // The full screen text is the assertion message, so a mismatch shows what was on screen.
        assertTrue(texts(shown), texts(shown).contains("你好，" + Utils.getMemberMobile(home)));
        assertTrue(texts(shown).contains("未填写完整") && texts(shown).contains("已绑定"));

        // the cart: the Taobao trade answers unpaid and nothing is ordered; paid (the test's own
        // call) its order reaches the stand-in and shows when the screen comes back
        click(home, R.id.id_home_mycart);
        // Without the payment switch this first visit ends unpaid, so the count stays at 0.
        settle();
        AlibabaSDK.setPayForTest(Collections.singletonList(770001L));
        // The finally block clears the payment switch even if the click throws, so later code
        // starts from an unpaid cart.
        try {
            click(home, R.id.id_home_mycart);
            settle();
        } finally {
            AlibabaSDK.setPayForTest(null);
        }
        // Pausing and resuming makes the screen read the order count again, which must now be 1.
        c.pause().resume();
        waitForText(shown, "订单(1)");

        // 活动中心 lists the activities; the game row opens the game's sign-in (job 28)
        click(home, R.id.id_home_center);
        DetailActivity center = follow(home, DetailActivity.class);
        final ListView acts = (ListView) center.findViewById(R.id.id_list_view);
        waitUntil(() -> acts.getAdapter() != null && acts.getAdapter().getCount() == 3);
        // getView with no convert view builds row 2 fresh, so its image can be clicked whatever
        // the list has laid out.
        acts.getAdapter().getView(2, null, acts).findViewById(R.id.id_item_image).performClick();
        assertEquals("803", follow(center, WeixinGameAuthActivity.class).getIntent().getStringExtra("id"));

        // HomeModelActivity: each model shows the goods of its activity
        assertTrue(model(1, 501, "纯棉条纹T恤").contains("雪纺无袖连衣裙"));
        assertFalse(model(2, 502, "全棉四件套").contains("纯棉条纹T恤"));
        assertTrue(model(3, 502, "换一套床品，换一种心情").contains("199.00"));
        click(last, R.id.id_home_model_fav); // 收藏 follows the goods shown, 全棉四件套 at 199.00
        waitUntil(() -> toasts().contains("关注成功"));
        // The member's first favourite on page 1 must be the goods the last model screen showed.
        assertEquals("全棉四件套", api.loginFavGoodsList(Utils.getMemberId(main), "1").result.get(0).Name);

        // SearchActivity: a keyword opens its results
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final GridView grid = (GridView) search.findViewById(R.id.id_search_grid);
        waitUntil(() -> grid.getChildCount() == 8);
        assertTrue(texts(grid).startsWith("T恤\n连衣裙\n四件套"));

        // The item at index 1 is the second keyword; its results must not include the goods first
        // seen on the sale list.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        final DetailActivity detail = follow(search, DetailActivity.class);
        waitForText(detail.getWindow().getDecorView(), "碎花长款连衣裙");
        assertFalse(texts(detail.getWindow().getDecorView()).contains("纯棉条纹T恤"));
    }

    /**
     * Every model call sets this and nothing clears it, so it holds the screen from the most
     * recent call; it is static because model is a static helper.
     */
    private static HomeModelActivity last;

    /** Starts HomeModelActivity for a model and an activity id; returns its texts once one shows. */
    private static String model(int modelId, int activityId, String text) throws Exception {
        Intent intent = new Intent().putExtra("home_model_id", modelId).putExtra("home_activity_id", activityId);
        // The chained assignment also records the new screen in last.
        HomeModelActivity model = last = Robolectric.buildActivity(HomeModelActivity.class, intent).setup().get();
        waitForText(model.getWindow().getDecorView(), text);
        return texts(model.getWindow().getDecorView());
    }
}
