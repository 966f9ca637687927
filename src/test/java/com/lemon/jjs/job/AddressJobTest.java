/*
 * Exercises the Me tab's address list for a freshly logged-in member: two addresses are added
 * through the region picker, one consignee is renamed, the other address becomes default and the
 * first is deleted. The list screen is built from the started intent through an
 * ActivityController, kept so the test can pause and resume it after each change, as when a user
 * returns to it from another screen. Assertions read row texts, toasts, the default marker's icon
 * resource and the stub's log of requests that came without TLS.
 */
package com.lemon.jjs.job;

import android.widget.ListView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.AddAddressActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: Me → addresses: add two (region picker), edit one, make the other default, delete the first. */
public class AddressJobTest extends MemberJobBase {

    @Test
    public void addEditDefaultAndDeleteAddresses() throws Exception {
        MainActivity main = loginNewMember();
        click(main, R.id.id_linear_address);
        // The controller is kept in c so the screen can be paused and resumed later; a bare follow
        // would give no handle for that.
        ActivityController<DetailActivity> c = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        DetailActivity screen = c.get();
        ListView list = (ListView) screen.findViewById(R.id.id_list_view);
        // A new member has no addresses, so the list first shows its empty message.
        waitForText(screen.findViewById(android.R.id.content), "暂无收货地址");

        click(screen, R.id.id_tv_add);
        // The region arguments are province, city and district, picked in that order, each from
        // the list the previous pick loads.
        addAddress(screen, "张三", "13800000001", "建国路1号", "北京", "北京市", "朝阳区");
        click(screen, R.id.id_tv_add);
        addAddress(screen, "李四", "13800000002", "天河路2号", "广东", "广州市", "天河区");
        c.pause().resume();
        // A row shows province, city, district and street joined with no separators, as these
        // expected texts show.
        waitForText(list, "广东广州市天河区天河路2号");
        assertTrue(texts(list).contains("北京北京市朝阳区建国路1号"));

        // edit: tap the row, change the consignee, keep the region
        row(list, "张三").findViewById(R.id.id_root_view).performClick();
        // Tapping the row opens the add screen for editing with the old fields filled in; only the
        // consignee is changed, so the region must stay the same.
        final AddAddressActivity edit = follow(screen, AddAddressActivity.class);
        type(edit, R.id.id_et_people, "张三丰");
        click(edit, R.id.id_btn_save);
        waitUntil(edit::isFinishing);
        c.pause().resume();
        waitForText(list, "张三丰");
        assertTrue(texts(list).contains("北京北京市朝阳区建国路1号"));

        row(list, "李四").findViewById(R.id.id_item_default).performClick();
        waitUntil(() -> toasts().contains("设置成功"));
        // The delete targets the renamed row, which is still the first address added.
        row(list, "张三丰").findViewById(R.id.id_item_delete).performClick();
        waitUntil(() -> toasts().contains("删除成功"));
        c.pause().resume();
        // Exactly one row left after the reload shows that only the renamed address was deleted.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertFalse(texts(list).contains("张三丰"));
        TextView mark = (TextView) row(list, "李四").findViewById(R.id.id_item_default);
        // The default address is marked by the add_def_icon1 resource as the left compound
        // drawable of its default button.
        assertEquals(R.drawable.add_def_icon1, shadowOf(mark.getCompoundDrawables()[0]).getCreatedFromResId());
        for (String path : new String[] {"ec:/address/list", "ec:/address/add", "ec:/address/update", "ec:/address/setdefault", "ec:/address/delete"})
            assertFalse(path, plain(path)); // the session goes over TLS only
    }
}
