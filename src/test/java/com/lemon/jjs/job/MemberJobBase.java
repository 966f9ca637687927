package com.lemon.jjs.job;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lemon.jjs.AppTestBase;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AddAddressActivity;
import com.lemon.jjs.activity.F3_RegionPickActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.service.JjsService;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Random;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-23: a new member registered through the app's own client, then logged in as a user does. */
public abstract class MemberJobBase extends AppTestBase {

    static final String PASSWORD = "abc12345";

    /** Starts the app, taps Me, logs in on LoginActivity and returns the main screen on the Me tab. */
    static MainActivity loginNewMember() throws Exception {
        AppContext.jump = null;
        String mobile = "1376" + String.format("%07d", new Random().nextInt(10000000));
        JjsService api = RestClient.getInstance().getJjsService();
        api.sendSms(mobile, "1");
        api.register(mobile, Utils.md5(PASSWORD));

        MainActivity main = startApp(MainActivity.class);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.id_tab_radio_group);
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        final LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.id_login_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.id_login_psw)).setText(PASSWORD);
        login.findViewById(R.id.id_login_submit).performClick();
        waitUntil(login::isFinishing);
        return main;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void waitForText(final View view, final String text) throws Exception {
        waitUntil(() -> texts(view).contains(text));
    }

    /** The texts of the icon toasts shown so far (Utils.showToastCenter puts its text in a custom view). */
    static String toasts() {
        StringBuilder sb = new StringBuilder();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) sb.append(texts(t.getView()));
        }
        return sb.toString();
    }

    /** On the add-address screen that from started: fills it in, picks the region as a user does, saves. */
    static void addAddress(Activity from, String name, String phone, String street, String... region) throws Exception {
        final AddAddressActivity add = follow(from, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.id_et_people)).setText(name);
        ((EditText) add.findViewById(R.id.id_et_number)).setText(phone);
        ((EditText) add.findViewById(R.id.id_et_address)).setText(street);
        click(add, R.id.id_rl_phone);
        ShadowActivity.IntentForResult req = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).getNextStartedActivity(); // the same start, also kept in the plain list
        F3_RegionPickActivity pick = Robolectric.buildActivity(F3_RegionPickActivity.class, req.intent).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.id_list_view);
        for (String place : region) {
            waitForText(list, place);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (place.equals(list.getAdapter().getItem(i))) {
                    shadowOf(list).performItemClick(i);
                    break;
                }
            }
        }
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(req.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        click(add, R.id.id_btn_save);
        waitUntil(add::isFinishing);
    }

    /** The shown row of a list whose texts contain the given text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
