/*
 * Opens a goods detail while logged out, so the follow is kept on the phone and the buy button
 * sends the user to login. After login, the kept follow reaches the server, TotalFav becomes "1"
 * and the local list is emptied. As a member, the test follows a second goods item on the server,
 * shares it and buys it with the pay result set through AlibabaSDK.setPayForTest. It checks the
 * counts with api.getCount. The open helper builds the detail with the extras SaleListFragment
 * gives and returns once the goods name shows.
 */
package com.lemon.jjs.job;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: goods detail; a follow kept on the phone while logged out, buy asks for login, then share and a paid buy. */
public class GoodsDetailJobTest extends MemberJobBase {

    @Test
    public void detailFollowsLocallyThenLoginSharesAndBuys() throws Exception {
        String mobile = newMember("pw7777").Mobile;

        final GoodsDetailActivity detail = open("105", "麦饭石不粘炒锅");
        detail.findViewById(R.id.id_detail_care).performClick();
        // Logged out, a follow is stored only on the phone, which isExistLocalGoodsId reports.
        waitUntil(() -> Utils.isExistLocalGoodsId(detail, "105"));

        detail.findViewById(R.id.id_detail_buy).performClick();
        final LoginActivity login = follow(detail, LoginActivity.class);
        submitLogin(login, mobile, "pw7777");
        final String memberId = Utils.getMemberId(detail);
        // After login the kept follow is sent to the server. The count goes to "1" and
        // getLocalGoodsList then returns null.
        waitUntil(() -> "1".equals(api.getCount(memberId, "4.5").result.UserCenterInfo.TotalFav));
        assertTrue(Utils.getLocalGoodsList(detail) == null);

        // as a member: the follow icon comes from the stand-in, a follow is kept there
        final GoodsDetailActivity other = open("106", "每日坚果礼盒");
        assertEquals("最近好评率: 98%", ((TextView) other.findViewById(R.id.id_detail_rate)).getText().toString());
        final TextView care = (TextView) other.findViewById(R.id.id_detail_care);
        // The goods item is not followed yet, so the follow button has no left drawable.
        assertTrue(care.getCompoundDrawables()[0] == null);
        care.performClick();
        waitUntil(() -> "2".equals(api.getCount(memberId, "4.5").result.UserCenterInfo.TotalFav)
                && care.getCompoundDrawables()[0] != null); // the server counts it before the app hears back
        assertEquals(R.drawable.xqy_anniu_guanzhu2, shadowOf(care.getCompoundDrawables()[0]).getCreatedFromResId());

        other.findViewById(R.id.id_detail_share).performClick();
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // A pay result is set only for this buy. It is cleared in finally so that later tests
        // never see it, even if the wait fails.
        AlibabaSDK.setPayForTest(Collections.singletonList(88807L));
        try {
            other.findViewById(R.id.id_detail_buy).performClick();
            // The buy counts as done once the server reports one order.
            waitUntil(() -> "1".equals(api.getCount(memberId, "4.5").result.UserCenterInfo.OrderCount));
        } finally {
            AlibabaSDK.setPayForTest(null);
        }
        HomeUserCenterInfo info = api.getCount(memberId, "4.5").result.UserCenterInfo;
        assertEquals("1", info.TotalShare);
        // The buy starts no further screen.
        assertTrue(shadowOf(other).getNextStartedActivity() == null);
    }

    /** The detail as SaleListFragment opens it, once loaded. */
    private static GoodsDetailActivity open(String id, String name) throws Exception {
        // The extras match the ones SaleListFragment passes. The detail counts as loaded once its
        // decor view shows "商品名称: " plus the name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("goodId", id);
        intent.putExtra("shareImg", "http://shop-api.example/img/g" + id + ".png");
        intent.putExtra("title", name);
        intent.putExtra("type", "0");
        intent.putExtra("goodsType", "9");
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("商品名称: " + name));
        return detail;
    }
}
