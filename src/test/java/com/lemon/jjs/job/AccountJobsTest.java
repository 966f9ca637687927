package com.lemon.jjs.job;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.lemon.jjs.AppTestBase;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AccountManagerActivity;
import com.lemon.jjs.activity.BindPhoneActivity;
import com.lemon.jjs.activity.ForgetPswActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.ModifyPswActivity;
import com.lemon.jjs.activity.RegisterActivity;
import com.lemon.jjs.activity.ResetPswActivity;
import com.lemon.jjs.activity.SetPswActivity;
import com.lemon.jjs.activity.SetVCodeActivity;
import com.lemon.jjs.activity.VCodeActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.service.JjsService;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.stub.BackendStub;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-12: phone login, register, forgotten password, account and password, third-party login. */
public class AccountJobsTest extends AppTestBase {

    private static final JjsService api = RestClient.getInstance().getJjsService();

    // ---------------------------------------------------------------- job 8

    @Test
    public void phoneLoginRefusesWrongPasswordThenLogsInWithShopSessionAndPushAlias() throws Exception {
        String mobile = newMember("pw8888");
        MainActivity main = startMain();
        final LoginActivity login = meTab(main);
        type(login, R.id.id_login_account, mobile);
        type(login, R.id.id_login_psw, "wrong1");
        click(login, R.id.id_login_submit);
        waitUntil(() -> toasts().contains("密码错误"));
        assertTrue(Utils.isEmpty(Utils.getMemberId(login)));
        assertTrue(login.findViewById(R.id.id_login_submit).isEnabled());

        type(login, R.id.id_login_psw, "pw8888");
        click(login, R.id.id_login_submit);
        waitUntil(login::isFinishing);
        String memberId = Utils.getMemberId(login);
        assertFalse(Utils.isEmpty(memberId));
        assertFalse(Utils.isEmpty(Utils.getSessionId(login)));
        assertEquals(memberId, PushManager.getInstance().getAlias());
        assertEquals(200, shadowOf(login).getResultCode());
    }

    // ---------------------------------------------------------------- job 9

    @Test
    public void registerBySmsCodeRefusesWrongCodeThenLogsIn() throws Exception {
        String mobile = mobile();
        LoginActivity login = meTab(startMain());
        click(login, R.id.id_login_register);
        final RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.id_register_getmsg, mobile);
        click(register, R.id.id_register_submit);
        waitUntil(register::isFinishing);

        VCodeActivity vcode = follow(register, VCodeActivity.class);
        type(vcode, R.id.id_vcode_code, "x1");
        click(vcode, R.id.id_vcode_next);
        assertTrue(toasts().contains("验证码输入错误"));
        assertFalse(vcode.isFinishing());
        type(vcode, R.id.id_vcode_code, BackendStub.start().sms(mobile));
        click(vcode, R.id.id_vcode_next);

        final SetPswActivity setPsw = follow(vcode, SetPswActivity.class);
        type(setPsw, R.id.id_setpsw_password, "pw9999");
        click(setPsw, R.id.id_setpsw_register);
        waitUntil(setPsw::isFinishing);
        follow(setPsw, MainActivity.class);
        assertFalse(Utils.isEmpty(Utils.getMemberId(setPsw)));
        assertFalse(Utils.isEmpty(Utils.getSessionId(setPsw)));
        assertEquals(1, api.login(mobile, Utils.md5("pw9999"), "4").code);
    }

    // ---------------------------------------------------------------- job 10

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String mobile = newMember("old100");
        final LoginActivity login = meTab(startMain());
        click(login, R.id.id_login_findpsw);
        final ForgetPswActivity forget = follow(login, ForgetPswActivity.class);
        assertEquals("找回密码", text(forget, R.id.id_tv_title));
        type(forget, R.id.id_register_getmsg, mobile);
        click(forget, R.id.id_register_submit);
        waitUntil(forget::isFinishing);

        SetVCodeActivity vcode = follow(forget, SetVCodeActivity.class);
        type(vcode, R.id.id_vcode_code, BackendStub.start().sms(mobile));
        click(vcode, R.id.id_vcode_next);
        final ResetPswActivity reset = follow(vcode, ResetPswActivity.class);
        type(reset, R.id.id_et_psw, "new100");
        type(reset, R.id.id_et_repsw, "new100");
        click(reset, R.id.id_btn_ok);
        waitUntil(reset::isFinishing);

        type(login, R.id.id_login_account, mobile);
        type(login, R.id.id_login_psw, "new100");
        click(login, R.id.id_login_submit);
        waitUntil(login::isFinishing);
        assertFalse(Utils.isEmpty(Utils.getMemberId(login)));
    }

    // ---------------------------------------------------------------- job 11

    @Test
    public void accountManagerChangesPasswordAndBindsWeibo() throws Exception {
        String mobile = newMember("pw1111");
        MainActivity main = startMain();
        final LoginActivity login = meTab(main);
        type(login, R.id.id_login_account, mobile);
        type(login, R.id.id_login_psw, "pw1111");
        click(login, R.id.id_login_submit);
        waitUntil(login::isFinishing);
        AccountManagerActivity account = accountManager(main, login);
        assertEquals("你正在使用手机账号登录", text(account, R.id.id_tv_title));

        click(account, R.id.id_rl_psw);
        final ModifyPswActivity modify = follow(account, ModifyPswActivity.class);
        type(modify, R.id.id_et_opsw, "pw1111");
        type(modify, R.id.id_et_npsw, "pw2222");
        type(modify, R.id.id_et_npsw1, "pw2222");
        click(modify, R.id.id_btn_next);
        waitUntil(modify::isFinishing);
        assertEquals(1, api.login(mobile, Utils.md5("pw2222"), "4").code);

        click(account, R.id.id_rl_weibo);
        waitUntil(account::isFinishing);
        assertTrue(toasts().contains("账号绑定成功"));
        assertEquals("3", api.getCount(Utils.getMemberId(account), "4.5").result.UserCenterInfo.BindingFrom);
    }

    // ---------------------------------------------------------------- job 12

    @Test
    public void weChatLoginWithoutMobileBindsPhoneBySmsCode() throws Exception {
        String mobile = mobile();
        final LoginActivity login = meTab(startMain());
        click(login, R.id.id_login_weixin);
        waitUntil(login::isFinishing);
        final BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        assertTrue(Utils.isEmpty(Utils.getMemberId(bind)));
        type(bind, R.id.id_et_phone, mobile);
        click(bind, R.id.id_btn_send);
        waitUntil(() -> BackendStub.start().sms(mobile) != null);
        settle();
        type(bind, R.id.id_et_code, BackendStub.start().sms(mobile));
        click(bind, R.id.id_btn_next);
        waitUntil(bind::isFinishing);
        String memberId = Utils.getMemberId(bind);
        assertFalse(Utils.isEmpty(memberId));
        assertEquals(memberId, PushManager.getInstance().getAlias());
        assertEquals(mobile, Utils.getMemberMobile(bind));
        HomeUserCenterInfo info = api.getCount(memberId, "4.5").result.UserCenterInfo;
        assertEquals(mobile, info.Mobile);
        assertEquals("2", info.From);
    }

    // ---------------------------------------------------------------- helpers

    private static String mobile() {
        return "1396" + String.format("%07d", new Random().nextInt(10000000));
    }

    /** A member registered through the app's own client. */
    private static String newMember(String password) throws Exception {
        String mobile = mobile();
        api.sendSms(mobile, "1");
        assertEquals(1, api.register(mobile, Utils.md5(password)).code);
        return mobile;
    }

    private static MainActivity startMain() throws Exception {
        AppContext.jump = null;
        AppContext.mainIndex = -1;
        return startApp(MainActivity.class);
    }

    /** Taps the Me tab while logged out: LoginActivity opens. */
    private static LoginActivity meTab(MainActivity main) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.id_tab_radio_group)).getChildAt(4)).setChecked(true);
        return follow(main, LoginActivity.class);
    }

    /** Back from login on the Me tab: the counts load, then the account entry opens account management. */
    private static AccountManagerActivity accountManager(final MainActivity main, LoginActivity login) throws Exception {
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), shadowOf(login).getResultCode(), null);
        final TextView name = (TextView) main.getSupportFragmentManager().findFragmentById(R.id.id_me_fragment)
                .getView().findViewById(R.id.id_tv_name);
        waitUntil(() -> Utils.getMemberId(main).equals(name.getText().toString()));
        click(main, R.id.id_linear_account);
        return follow(main, AccountManagerActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the toasts shown so far (Utils.showToastCenter puts its text in a view of its own). */
    private static String toasts() {
        StringBuilder sb = new StringBuilder();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) sb.append(texts(t.getView()));
        }
        return sb.toString();
    }
}
