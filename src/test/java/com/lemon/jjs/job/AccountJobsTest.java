/*
 * Drives the app's account screens end to end under Robolectric against the backend stub. Each
 * test starts from a member registered straight through the service client, or from a mobile no
 * code was sent to yet. It then taps through login, registration, password reset, password change
 * or third-party login screens, waiting on toasts or finishing screens before each assertion.
 * Outcomes are checked in the member data the app stores, through the same service client, and
 * through the push manager's alias. SMS codes are read back from the stub, and plain() looks in
 * the stub's log of served requests for ones that came without TLS.
 */
package com.lemon.jjs.job;

import android.view.MotionEvent;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AccountManagerActivity;
import com.lemon.jjs.activity.BindPhoneActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.ForgetPswActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.ModifyPswActivity;
import com.lemon.jjs.activity.QiandiaoModelActivity;
import com.lemon.jjs.activity.RegisterActivity;
import com.lemon.jjs.activity.ResetPswActivity;
import com.lemon.jjs.activity.SetPswActivity;
import com.lemon.jjs.activity.SetVCodeActivity;
import com.lemon.jjs.activity.VCodeActivity;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.stub.BackendStub;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-12: phone login, register, forgotten password, account and password, third-party login. */
public class AccountJobsTest extends MemberJobBase {

    // ---------------------------------------------------------------- job 8

    @Test
    public void phoneLoginRefusesWrongPasswordThenLogsInWithShopSessionAndPushAlias() throws Exception {
        // The member exists on the server, but the app is still logged out, so the Me tab will
        // open the login screen.
        String mobile = newMember("pw8888").Mobile;
        MainActivity main = startMain();
        tab(main, 1); // a content followed while logged out is kept on the phone
        final ListView contents = (ListView) main.findViewById(R.id.id_qiandiao_fragment).findViewById(R.id.id_list_view);
        // The list adapter fills asynchronously; waiting for more than one row makes sure position
        // 1 exists before a row view is built for it.
        waitUntil(() -> contents.getAdapter() != null && contents.getAdapter().getCount() > 1);
        // The row view is built outside the list and its root is clicked, which has the same
        // effect as a user tapping the second row.
        contents.getAdapter().getView(1, null, contents).findViewById(R.id.id_item_root).performClick();
        QiandiaoModelActivity content = follow(main, QiandiaoModelActivity.class);
        waitForText(content.getWindow().getDecorView(), "初夏穿搭指南");
        // Following while logged out can only store the content id on the phone; the next line
        // checks that id 501 was kept there for the login below to upload.
        click(content, R.id.id_tv_care);
        assertTrue(Utils.isExistLocalGoodsId(content, "501"));

        final LoginActivity login = meTab(main);
        type(login, R.id.id_login_account, mobile);
        type(login, R.id.id_login_psw, "wrong1");
        click(login, R.id.id_login_submit);
        // The wrong password must give the error toast, leave no member id stored and re-enable
        // the submit button so the user can try again.
        waitUntil(() -> toasts().contains("密码错误"));
        assertTrue(Utils.isEmpty(Utils.getMemberId(login)));
        assertTrue(login.findViewById(R.id.id_login_submit).isEnabled());
        // Clearing any focus first makes the touch below take the path where no field is focused,
        // which must not consume the event.
        if (login.getCurrentFocus() != null) {
            login.getCurrentFocus().clearFocus();
        }
        assertEquals(null, login.getCurrentFocus());
        assertFalse(login.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0))); // a touch with no field focused

        // The same login screen is reused for the right password; submitLogin returns only after
        // the screen finishes.
        submitLogin(login, mobile, "pw8888");
        String memberId = Utils.getMemberId(login);
        assertFalse(Utils.isEmpty(memberId));
        assertFalse(Utils.isEmpty(Utils.getSessionId(login)));
        // After login the push alias must equal the member id.
        assertEquals(memberId, PushManager.getInstance().getAlias());
        // 200 is the result code the login screen hands back to the screen that opened it.
        assertEquals(200, shadowOf(login).getResultCode());
        assertFalse(plain("/userinfo/login") || plain("ec:/user/signin")); // the password goes over TLS only

        // Exactly one favourite on the server for this new member shows that the content followed
        // before login was uploaded once at login.
        waitUntil(() -> api.FavContentList(memberId, "1").result.size() == 1); // uploaded at login
        // The Me tab's follow entry must then list the same content.
        click(me(main), R.id.id_linear_care);
        waitForText(follow(main, DetailActivity.class).findViewById(R.id.id_list_view), "初夏穿搭指南");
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
        // The register screen closes once the code request succeeds and hands over to the code
        // screen.
        waitUntil(register::isFinishing);

        VCodeActivity vcode = follow(register, VCodeActivity.class);
        type(vcode, R.id.id_vcode_code, "x1");
        click(vcode, R.id.id_vcode_next);
        // A wrong code must give the error toast and keep the code screen open, so the right code
        // can be typed into the same screen.
        assertTrue(toasts().contains("验证码输入错误"));
        assertFalse(vcode.isFinishing());
        // The right code is taken from the stub's record of the SMS sent to this mobile.
        type(vcode, R.id.id_vcode_code, BackendStub.start().sms(mobile));
        click(vcode, R.id.id_vcode_next);

        final SetPswActivity setPsw = follow(vcode, SetPswActivity.class);
        type(setPsw, R.id.id_setpsw_password, "pw9999");
        click(setPsw, R.id.id_setpsw_register);
        // Setting the password registers and logs in: the screen finishes, starts the main screen
        // and stores a member id and session id.
        waitUntil(setPsw::isFinishing);
        follow(setPsw, MainActivity.class);
        assertFalse(Utils.isEmpty(Utils.getMemberId(setPsw)));
        assertFalse(Utils.isEmpty(Utils.getSessionId(setPsw)));
        // Code 1 from a login through the service client, with the password hashed by Utils.md5 as
        // in newMember, shows the server holds the new password.
        assertEquals(1, api.login(mobile, Utils.md5("pw9999"), "4").code);
    }

    // ---------------------------------------------------------------- job 10

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String mobile = newMember("old100").Mobile;
        final LoginActivity login = meTab(startMain());
        click(login, R.id.id_login_findpsw);
        final ForgetPswActivity forget = follow(login, ForgetPswActivity.class);
        // The forgotten-password screen uses the register screen's field ids, so its title is what
        // identifies it.
        assertEquals("找回密码", text(forget, R.id.id_tv_title));
        type(forget, R.id.id_register_getmsg, mobile);
        click(forget, R.id.id_register_submit);
        waitUntil(forget::isFinishing);

        // Only the right code is typed here; the wrong-code case is already covered in job 9.
        SetVCodeActivity vcode = follow(forget, SetVCodeActivity.class);
        type(vcode, R.id.id_vcode_code, BackendStub.start().sms(mobile));
        click(vcode, R.id.id_vcode_next);
        final ResetPswActivity reset = follow(vcode, ResetPswActivity.class);
        type(reset, R.id.id_et_psw, "new100");
        type(reset, R.id.id_et_repsw, "new100");
        click(reset, R.id.id_btn_ok);
        waitUntil(reset::isFinishing);

        // The login screen opened at the start is still in place and is used to log in with the
        // new password, proving the reset reached the server.
        submitLogin(login, mobile, "new100");
        assertFalse(Utils.isEmpty(Utils.getMemberId(login)));
    }

    // ---------------------------------------------------------------- job 11

    @Test
    public void accountManagerChangesPasswordAndBindsWeibo() throws Exception {
        String mobile = newMember("pw1111").Mobile;
        MainActivity main = login(mobile, "pw1111");
        click(me(main), R.id.id_linear_account);
        AccountManagerActivity account = follow(main, AccountManagerActivity.class);
        // The title states which kind of login the account screen shows; this member logged in by
        // phone.
        assertEquals("你正在使用手机账号登录", text(account, R.id.id_tv_title));

        click(account, R.id.id_rl_psw);
        final ModifyPswActivity modify = follow(account, ModifyPswActivity.class);
        type(modify, R.id.id_et_opsw, "pw1111");
        type(modify, R.id.id_et_npsw, "pw2222");
        type(modify, R.id.id_et_npsw1, "pw2222");
        click(modify, R.id.id_btn_next);
        waitUntil(modify::isFinishing);
        // The old password was typed first; code 1 for the new password's hash shows the change
        // was stored on the server.
        assertEquals(1, api.login(mobile, Utils.md5("pw2222"), "4").code);

        // Tapping the third-party bind row binds that account and finishes the account screen; the
        // server's BindingFrom for the member must then read "3".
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
        // A third-party login for a user with no mobile closes the login screen and opens the
        // phone-binding screen, with no member id stored yet.
        waitUntil(login::isFinishing);
        final BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        assertTrue(Utils.isEmpty(Utils.getMemberId(bind)));
        String other = mobile(); // a code sent to one number does not bind another
        type(bind, R.id.id_et_phone, other);
        click(bind, R.id.id_btn_send);
        waitUntil(() -> BackendStub.start().sms(other) != null);
        settle();
        // The code sent to the other number is typed while the phone field is switched to the
        // target mobile, so the server must refuse it with the SMS-code error and the bind screen
        // must stay open.
        type(bind, R.id.id_et_code, BackendStub.start().sms(other));
        type(bind, R.id.id_et_phone, mobile);
        click(bind, R.id.id_btn_next);
        assertTrue(toasts().contains("短信验证码错误"));
        assertFalse(bind.isFinishing());
        // The real bind then succeeds from the same screen.
        bindBySmsCode(bind, mobile);
        String memberId = Utils.getMemberId(bind);
        assertFalse(Utils.isEmpty(memberId));
        assertEquals(memberId, PushManager.getInstance().getAlias());
        // The bound mobile is stored on the phone and, on the server, returned with From "2" for
        // this member.
        assertEquals(mobile, Utils.getMemberMobile(bind));
        HomeUserCenterInfo info = api.getCount(memberId, "4.5").result.UserCenterInfo;
        assertEquals(mobile, info.Mobile);
        assertEquals("2", info.From);

        // Taobao: leaving the bind screen, then signing in again, logs in without a mobile; the Me
        // tab's 账号管理 offers 去绑定, and the bound mobile is what account management then shows
        Utils.saveMemberId(bind, "");
        // With the stored member id cleared above, the Me tab opens the login screen again.
        final LoginActivity taobao = meTab(startMain());
        click(taobao, R.id.id_login_taobao);
        waitUntil(taobao::isFinishing);
        // The back icon leaves the second third-party account logged in without binding a mobile.
        click(follow(taobao, BindPhoneActivity.class), R.id.id_back_icon);
        final LoginActivity again = meTab(startMain());
        // The second sign-in must log in without stopping at a bind screen, or waiting for the
        // login screen to finish would fail.
        click(again, R.id.id_login_taobao);
        waitUntil(again::isFinishing);
        MainActivity main = startMain();
        tab(main, 4);
        waitForText(me(main), "Taobao user");
        click(me(main), R.id.id_linear_account);
        // For a member without a mobile, the account entry shows a dialog; its OK button opens the
        // bind screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        BindPhoneActivity bindTaobao = follow(main, BindPhoneActivity.class);
        String taobaoMobile = mobile();
        bindBySmsCode(bindTaobao, taobaoMobile);
        main = startMain();
        tab(main, 4);
        waitForText(me(main), "Taobao user");
        click(me(main), R.id.id_linear_account);
        // Account management must now show the mobile bound in this second flow.
        assertTrue(texts(follow(main, AccountManagerActivity.class).getWindow().getDecorView()).contains(taobaoMobile));
    }

    /** On a bind screen: types the mobile, has the code sent, types it as the phone shows it and submits. */
    private static void bindBySmsCode(final BindPhoneActivity bind, final String mobile) throws Exception {
        type(bind, R.id.id_et_phone, mobile);
        click(bind, R.id.id_btn_send);
        // Waiting on the stub's record shows the send request reached it before the code is read.
        waitUntil(() -> BackendStub.start().sms(mobile) != null);
        settle(); // the code reaches the phone before the app has read the answer
        type(bind, R.id.id_et_code, BackendStub.start().sms(mobile));
        click(bind, R.id.id_btn_next);
        // The bind screen finishing is the sign that the server accepted the code.
        waitUntil(bind::isFinishing);
    }
}
