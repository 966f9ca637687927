package com.lemon.jjs.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.jjs.AppTestBase;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AddAddressActivity;
import com.lemon.jjs.activity.F3_RegionPickActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.AuthLoginItem;
import com.lemon.jjs.model.LoginResult;
import com.lemon.jjs.service.JjsService;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.stub.BackendStub;
import com.lemon.jjs.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: members registered through the app's own client, the login a user does, taps, toasts. */
public abstract class MemberJobBase extends AppTestBase {

    static final String PASSWORD = "abc12345";
    static final JjsService api = RestClient.getInstance().getJjsService();

    /** A mobile no one has used in this run (no SMS code was sent to it). */
    static String mobile() {
        String mobile;
        do {
            mobile = "1376" + String.format("%07d", new Random().nextInt(10000000));
        } while (BackendStub.start().sms(mobile) != null);
        return mobile;
    }

    /** A member registered through the app's own client (sendSms "1", register), not logged in. */
    static AuthLoginItem newMember(String password) {
        String mobile = mobile();
        api.sendSms(mobile, "1");
        LoginResult registered = api.register(mobile, Utils.md5(password));
        assertEquals(1, registered.code);
        return registered.result;
    }

    /** Starts the app from the launcher, no push pending. */
    static MainActivity startMain() throws Exception {
        AppContext.jump = null;
        AppContext.mainIndex = -1;
        return startApp(MainActivity.class);
    }

    /** Taps a tab of the main screen. */
    static void tab(MainActivity main, int index) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.id_tab_radio_group)).getChildAt(index)).setChecked(true);
    }

    /** Taps the Me tab while logged out: LoginActivity opens. */
    static LoginActivity meTab(MainActivity main) {
        tab(main, 4);
        return follow(main, LoginActivity.class);
    }

    /** On the login screen: types the mobile and password, submits and waits until it closes. */
    static void submitLogin(LoginActivity login, String mobile, String password) throws Exception {
        type(login, R.id.id_login_account, mobile);
        type(login, R.id.id_login_psw, password);
        click(login, R.id.id_login_submit);
        waitUntil(login::isFinishing);
    }

    /** Opens the app, logs in from the Me tab and returns to the main screen, now on the Me tab showing the member. */
    static MainActivity login(String mobile, String password) throws Exception {
        AppContext.jump = null;
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(start::isFinishing);
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        final MainActivity main = ctl.get();
        tab(main, 4);
        Intent request = shadowOf(main).getNextStartedActivity();
        ctl.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        submitLogin(login, mobile, password);
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ctl.restart().resume();
        shadowOf(main).clearNextStartedActivities();
        waitForText(me(main), Utils.getMemberId(main));
        return main;
    }

    /** A new member logged in from the Me tab. */
    static MainActivity loginNewMember() throws Exception {
        return login(newMember(PASSWORD).Mobile, PASSWORD);
    }

    /** The Me tab's page. */
    static View me(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_me_fragment).getView();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(final View view, final String text) throws Exception {
        waitUntil(() -> texts(view).contains(text));
    }

    /** Whether a request to that path (an ECMobile one as "ec:/url") reached the server without TLS. */
    static boolean plain(String path) {
        for (java.util.Map<String, Object> r : BackendStub.start().held("served"))
            if (path.equals(r.get("path")) && Boolean.FALSE.equals(r.get("https"))) return true;
        return false;
    }

    /** The texts of the icon toasts shown so far (Utils.showToastCenter puts its text in a custom view). */
    static String toasts() {
        StringBuilder sb = new StringBuilder();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) sb.append(texts(t.getView()));
        }
        return sb.toString();
    }

    /** The text of the latest toast, icon toast or plain. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    /** Taps a row of the list popup that shows, once it has its rows. */
    static void pick(final int row) throws Exception {
        final ListView[] list = new ListView[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.id_list_view) != null) list[0] = (ListView) d.findViewById(R.id.id_list_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > row;
        });
        list[0].performItemClick(null, row, row);
    }

    /** On the add-address screen that from started: fills it in, picks the region as a user does, saves. */
    static void addAddress(Activity from, String name, String phone, String street, String... region) throws Exception {
        final AddAddressActivity add = follow(from, AddAddressActivity.class);
        type(add, R.id.id_et_people, name);
        type(add, R.id.id_et_number, phone);
        type(add, R.id.id_et_address, street);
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
