/*
 * Wins a gift for a new member by calling api.getGift directly. The gift is then received from Me
 * → gifts, which first needs an address to be added, and finally shared and found among the shared
 * gifts. The gift list screen and the receive screen are each held by an ActivityController, so
 * pause().resume() can reload them after a child screen closes. The list helper finds the ListView
 * that belongs to a given fragment class, because the gift screen holds more than one list
 * fragment.
 */
package com.lemon.jjs.job;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.fragment.MyGiftFragment;
import com.lemon.jjs.fragment.MyGiftShareFragment;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: Me → gifts: a won gift is received to a new address, then shared and listed as shared. */
public class GiftJobTest extends MemberJobBase {

    @Test
    public void receiveGiftWithAddressThenShareIt() throws Exception {
        MainActivity main = loginNewMember();
        // the gift is won as the find page wins one (FindGoodsFragment: getGift)
        api.getGift(Utils.getMemberId(main), "903");

        click(main, R.id.id_linear_gift);
        ActivityController<DetailActivity> gifts = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ListView list = list(gifts.get(), MyGiftFragment.class);
        // A gift not yet received shows the [未领取] tag, which must appear before the row is used.
        waitForText(list, "[未领取]");
        assertTrue(texts(list).contains("坚果尝鲜包\n来自: 买送活动"));

        row(list, "坚果尝鲜包").findViewById(R.id.id_item_get).performClick();
        ActivityController<DetailActivity> getc = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(gifts.get()).getNextStartedActivity()).setup();
        DetailActivity get = getc.get();
        // The new member has no address, so the receive screen shows id_linear_add. Waiting for it
        // makes sure the address load has finished before one is added.
        final View none = get.findViewById(R.id.id_linear_add);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        click(get, R.id.id_btn_add);
        addAddress(get, "王五", "13900000003", "文三路3号", "浙江", "杭州市", "西湖区");
        // The receive screen is paused and resumed so that it reloads its address list with the
        // new entry.
        getc.pause().resume();
        ListView addresses = (ListView) get.findViewById(R.id.id_list_view);
        waitForText(addresses, "浙江杭州市西湖区文三路3号");
        // Tapping the address row selects it as the one to receive the gift to.
        row(addresses, "王五").performClick();
        click(get, R.id.id_btn_get);
        waitUntil(get::isFinishing);

        // The gift list reloads after the receive screen closes, and the tag must change to [已领取].
        gifts.pause().resume();
        waitForText(list, "[已领取]");
        row(list, "坚果尝鲜包").findViewById(R.id.id_item_share).performClick();
        waitUntil(() -> ShadowToast.showedToast("分享成功"));

        click(main, R.id.id_linear_gift);
        // A second tap on the gifts entry opens a new DetailActivity, on which the shared-gift
        // fragment is looked up.
        DetailActivity again = follow(main, DetailActivity.class);
        ListView shared = list(again, MyGiftShareFragment.class);
        waitForText(shared, "坚果尝鲜包");
        assertTrue(texts(shared).contains("分享到：Wechat"));
    }

    /**
     * The fragment's view must already exist. If no attached fragment is of the given class, the
     * method throws AssertionError, and if several are, the first in getFragments() wins.
     */
    static ListView list(DetailActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return (ListView) f.getView().findViewById(R.id.id_list_view);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
