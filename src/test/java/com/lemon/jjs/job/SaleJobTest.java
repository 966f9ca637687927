/*
 * Checks the sale tab under Robolectric. A fix with province, city and district extras is set as
 * the last known network location, the main screen is started, and the tab must show goods, the
 * city and a temperature. Then its ad dialog and list rows are tapped. Each row tap is judged
 * either by the intent it starts or, when paid in place, by an order appearing for the member. A
 * second test counts the list adapter's change notifications.
 */
package com.lemon.jjs.job;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.ECGoodsDetailActivity;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.OrderListResult;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the sale tab lists goods with banners and the located city's weather; items open their detail. */
public class SaleJobTest extends MemberJobBase {

    @Test
    public void saleTabShowsGoodsWeatherAndOpensDetails() throws Exception {
        // Cleared at the start and again at the end, so no payment list set here carries into
        // other tests.
        AlibabaSDK.setPayForTest(null);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        // These three extras are what the app joins with commas into AppContext.locationInfo, as
        // asserted below.
        Bundle place = new Bundle();
        place.putString("province", "上海市");
        place.putString("city", "上海市");
        place.putString("district", "黄浦区");
        here.setExtras(place);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        final MainActivity main = startMain();
        final View sale = main.findViewById(R.id.id_temai_fragment);
        // The goods title, the city, a temperature sign and the visible ad frame must all be
        // present before the checks below.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                String t = texts(sale);
                return t.contains("纯棉条纹T恤") && t.contains("上海市") && t.contains("℃")
                        && main.findViewById(R.id.id_qiandiao_frameview).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(texts(sale).contains("包邮"));
        assertEquals("上海市,上海市,黄浦区", AppContext.locationInfo);
        Dialog ad = ShadowDialog.getLatestDialog(); // the ad: content 503, template 4
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.id_iv_image).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QiandiaoModelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("home_model_id", 0));

        ListView list = (ListView) sale.findViewById(R.id.id_list_view);
        list.performItemClick(null, 2, 0); // 纯棉条纹T恤, From "3": the in-app shop
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ECGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("goodsId", 0));

        list.performItemClick(null, 3, 0); // a Taobao item while logged out asks for login
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        final String memberId = newMember(PASSWORD).MemberId;
        Utils.saveMemberId(main, memberId);
        // With order 20201 queued for payment, the tap starts no activity. Success shows as that
        // id becoming the member's only order.
        AlibabaSDK.setPayForTest(Arrays.asList(20201L));
        list.performItemClick(null, 3, 0); // logged in: the Taobao detail, paid here
        assertNull(shadowOf(main).getNextStartedActivity());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                OrderListResult r = api.getOrderListResult(memberId, "1", "");
                return r.code == 1 && r.result.OrderList.size() == 1 && "20201".equals(r.result.OrderList.get(0).OrderId);
            }
        });
        AlibabaSDK.setPayForTest(null);
    }

    /** The adapter under every list: a page that comes after a refresh that got nothing is kept, and a clear is shown. */
    @Test
    public void listAdapterKeepsAPageAfterAnEmptyRefreshAndShowsAClear() {
        // Worked count: resetData(null) leaves 0 items, addData makes 2 and removeAllData makes 0
        // again. Each of the three calls notifies once, so changes ends at 3.
        ItemAdapter<String> list = new ItemAdapter<String>(RuntimeEnvironment.getApplication());
        final int[] changes = {0};
        list.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                changes[0]++;
            }
        });
        list.resetData(null);
        list.addData(Arrays.asList("a", "b"));
        assertEquals(2, list.getCount());
        list.removeAllData();
        assertEquals(0, list.getCount());
        assertEquals(3, changes[0]);
    }
}
