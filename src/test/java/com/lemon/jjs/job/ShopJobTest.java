/*
 * Buys a shop item from the sale tab end to end. The row is found by title, its detail screen is
 * built from the started intent, and a spec is picked. On the member's first purchase an address
 * is added before the pay screen opens. The first order must not report success; the second, with
 * the static paid switch on, must. The @After hook turns that switch off after every test.
 */
package com.lemon.jjs.job;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.ECGoodsDetailActivity;
import com.lemon.jjs.activity.ECGoodsPayActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.model.TemaiListItem;

import cn.beecloud.BCPay;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 23: a shop item of the sale list is bought: spec, cart, first address, order, BeeCloud
 * payment (unpaid); bought again and paid (the test sets the stand-in so), the payment is confirmed.
 */
public class ShopJobTest extends MemberJobBase {

    @After
    public void unpaid() {
        BCPay.setPaidForTest(false);
    }

    @Test
    public void buyFromSaleListLeavesTheOrderUnpaid() throws Exception {
        MainActivity main = loginNewMember();
        tab(main, 0);
        final ListView sale = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.id_temai_fragment)
                .getView().findViewById(R.id.id_list_view);
        waitForText(sale, "纯棉条纹T恤");
        for (int i = 0; i < sale.getAdapter().getCount(); i++) {
            Object item = sale.getAdapter().getItem(i);
            // The instanceof check skips rows of other types, and matching by title keeps the tap
            // independent of the row's position.
            if (item instanceof TemaiListItem && "纯棉条纹T恤".equals(((TemaiListItem) item).Title)) {
                shadowOf(sale).performItemClick(i);
            }
        }
        ActivityController<ECGoodsDetailActivity> c = Robolectric.buildActivity(ECGoodsDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitForText(c.get().findViewById(R.id.id_detail_title), "商品名称: 纯棉条纹T恤");
        // Worked price: the detail shows ￥59.00, the pay screen's goods price for spec 藏青 is
        // ￥64.00, and adding ￥10.00 shipping gives the total of 74.0.
        assertEquals("￥59.00", ((TextView) c.get().findViewById(R.id.id_detail_price)).getText().toString());
        ECGoodsPayActivity pay = payScreen(c, "藏青");
        waitForText(pay.findViewById(R.id.id_tv_totalprice), "总金额：￥74.0");
        assertEquals("上海上海市浦东新区南京路4号", ((TextView) pay.findViewById(R.id.id_tv_address)).getText().toString());
        assertEquals("￥64.00", ((TextView) pay.findViewById(R.id.id_tv_goodsprice)).getText().toString());
        assertEquals("￥10.00", ((TextView) pay.findViewById(R.id.id_tv_shipping)).getText().toString());

        // The first tap picks the payment way, the second places the order; the screen finishes
        // without a success toast because the switch is still off.
        click(pay, R.id.id_linear_align);
        click(pay, R.id.id_btn_buy);
        waitUntil(pay::isFinishing);
        assertFalse(toasts().contains("支付成功"));

        // bought again and paid by WeChat (the BeeCloud stand-in set paid): the payment is confirmed
        buy(c.get(), "藏青");
        ECGoodsPayActivity paid = follow(c.get(), ECGoodsPayActivity.class);
        waitForText(paid.findViewById(R.id.id_tv_totalprice), "总金额：￥74.0");
        BCPay.setPaidForTest(true);
        click(paid, R.id.id_linear_weixin);
        click(paid, R.id.id_btn_buy);
        waitUntil(paid::isFinishing);
        assertTrue(toasts().contains("支付成功"));
        assertFalse(plain("ec:/flow/checkorder") || plain("ec:/flow/done")); // the session goes over TLS only
    }

    /** First purchase of a member: the shop asks for an address, then buying again opens the order. */
    static ECGoodsPayActivity payScreen(ActivityController<ECGoodsDetailActivity> c, String spec) throws Exception {
        buy(c.get(), spec);
        addAddress(c.get(), "赵六", "13700000004", "南京路4号", "上海", "上海市", "浦东新区");
        // Pausing and resuming after the address is saved lets the detail screen see it, so the
        // second buy reaches the pay screen.
        c.pause().resume();
        buy(c.get(), spec);
        return follow(c.get(), ECGoodsPayActivity.class);
    }

    /** Opens the spec dialog, picks a spec and confirms (the quantity stays 1). */
    static void buy(ECGoodsDetailActivity detail, String spec) throws Exception {
        click(detail, R.id.id_btn_buy);
        // The spec dialog is taken as the latest dialog after the buy tap.
        final Dialog d = ShadowDialog.getLatestDialog();
        final GridView grid = (GridView) d.findViewById(R.id.id_grid_view);
        // Cells arrive after the screen's reply, so it waits for at least one. Every cell whose
        // text contains spec is clicked.
        waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(spec)) grid.getChildAt(i).findViewById(R.id.id_root_view).performClick();
        }
        d.findViewById(R.id.id_btn_buy).performClick();
        // The confirm counts as done once the detail has started an activity. Peek leaves that
        // intent in place for follow to take, and the dialog must be closed by then.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(!d.isShowing());
    }
}
