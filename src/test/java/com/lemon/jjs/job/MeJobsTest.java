package com.lemon.jjs.job;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.jjs.AppTestBase;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AppInfoActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.SettingActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.activity.UploadPhotoActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.UserInfoItem;
import com.lemon.jjs.service.JjsService;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13–19: the Me tab and the screens its entries open, for a member logged in from the Me tab. */
public class MeJobsTest extends AppTestBase {

    private JjsService api;
    private MainActivity main;
    private String memberId;

    @Test
    public void meTabShowsTheMembersCounts() throws Exception {
        register("13900001301");
        api.favContent(memberId, "501");
        login("13900001301");
        waitUntil(() -> "1".equals(((TextView) me().findViewById(R.id.id_tv_care)).getText().toString()));
        assertEquals("0", ((TextView) me().findViewById(R.id.id_tv_share)).getText().toString());
    }

    @Test
    public void editProfilePicksSignAndBloodUploadsHeadAndSaves() throws Exception {
        register("13900001401");
        login("13900001401");
        click(me(), R.id.id_linear_userinfo);
        final SettingActivity setting = follow(main, SettingActivity.class);
        final View root = setting.getWindow().getDecorView();
        waitUntil(() -> "13900001401".equals(((TextView) root.findViewById(R.id.id_et_phone)).getText().toString()));

        click(root, R.id.id_tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 7, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(root, "1990年08月01日\n星座\n狮子座");
        click(root, R.id.id_linear_star);
        pick(3);
        click(root, R.id.id_tv_xuexin);
        pick(3);
        assertTrue(texts(root).contains("巨蟹座") && texts(root).contains("AB型"));
        type(root.findViewById(R.id.id_et_nickname), "柠檬");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(root, R.id.id_rl_photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        Uri out = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) { // the gallery writes the crop
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(setting).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        waitUntil(() -> toast().contains("头像更新成功"));

        click(root, R.id.id_tv_save);
        waitUntil(() -> toast().contains("信息更新成功！") && setting.isFinishing());
        UserInfoItem saved = api.getUsrInfo(memberId, "4.3").result;
        assertEquals("柠檬|3|3|1990年08月01日", saved.UserNick + "|" + saved.Constellation + "|" + saved.Blood + "|" + saved.Birthday);
        assertTrue(saved.HeadPicture.contains("/img/head/" + memberId));
    }

    @Test
    public void settingsAboutVersionCleanAndLogout() throws Exception {
        register("13900001501");
        login("13900001501");
        click(me(), R.id.id_bar_home_setting);
        UploadPhotoActivity settings = follow(main, UploadPhotoActivity.class);
        View root = settings.getWindow().getDecorView();
        waitFor(root, "已是最新版本");
        click(root, R.id.id_rl_version);
        waitUntil(() -> toast().contains("当前已是最新版本"));

        click(root, R.id.id_rl_about);
        AppInfoActivity about = follow(settings, AppInfoActivity.class);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.id_webview)).getLastLoadedUrl().contains("/app/about/"));

        File cached = new File(settings.getCacheDir(), "img/1.png");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        click(root, R.id.id_rl_clean);
        assertTrue(!cached.exists() && toast().contains("清理完成"));

        click(root, R.id.id_rl_exit);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.id_btn_ok);
        assertEquals("", Utils.getMemberId(settings));
        assertEquals(null, Utils.getMemberPhoto(settings));
        follow(settings, MainActivity.class);
    }

    @Test
    public void followedContentListsAndDeletes() throws Exception {
        register("13900001601");
        api.favContent(memberId, "501");
        api.favContent(memberId, "502");
        login("13900001601");
        final View root = entry(R.id.id_linear_care).getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("初夏穿搭指南") && texts(root).contains("卧室焕新计划"));
        click(row(root, "卧室焕新计划"), R.id.id_item_cancel);
        waitUntil(() -> toast().contains("内容删除成功！"));
        waitUntil(() -> !texts(root).contains("卧室焕新计划"));
        assertEquals(1, api.FavContentList(memberId, "1").result.size());
    }

    @Test
    public void myOrdersScratchStatusAndDetail() throws Exception {
        register("13900001701");
        api.addOrder(memberId, "nick1701", "T17001", "oi1701");
        api.addOrder(memberId, "nick1701", "T17002", "oi1701");
        api.updateOrderStatus(api.getOrderListResult(memberId, "1", "Time").result.OrderList.get(0).Id);
        login("13900001701");
        DetailActivity detail = entry(R.id.id_linear_order);
        final View root = detail.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("订单号 T17001") && texts(root).contains("订单号 T17002"));

        assertTrue(texts(row(root, "T17002")).contains("已刮奖"));
        click(row(root, "T17002"), R.id.id_item_btn1);
        waitUntil(() -> toast().contains("已刮奖"));
        click(row(root, "T17001"), R.id.id_item_btn1);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GuaGuaLeActivity card = follow(detail, GuaGuaLeActivity.class);
        assertEquals("1|2", card.getIntent().getStringExtra("times") + "|" + card.getIntent().getStringExtra("tag"));

        click(row(root, "T17001"), R.id.id_item_btn2);
        waitUntil(() -> texts(root).contains("去刮奖") && !texts(root).contains("T17002"));
        assertTrue(texts(root).contains("订单号 T17001"));
    }

    @Test
    public void sharesAreKeptAndListedButTheAppShareIsNot() throws Exception {
        register("13900001801");
        api.favContent(memberId, "503");
        login("13900001801");
        DetailActivity cared = entry(R.id.id_linear_care);
        final View list = cared.getWindow().getDecorView();
        waitFor(list, "办公室零食清单");
        click(row(list, "办公室零食清单"), R.id.id_item_share);
        waitUntil(() -> toast().contains("分享成功") && api.shareGoodsList(memberId, "1", "4.3").result.size() == 1);
        cared.finish();

        final View shares = entry(R.id.id_linear_share).getWindow().getDecorView();
        waitUntil(() -> texts(shares).contains("办公室零食清单\n") && texts(shares).contains("已分享到: Wechat"));

        click(me(), R.id.id_bar_home_logo);
        ShareAppActivity app = follow(main, ShareAppActivity.class);
        ShadowToast.reset();
        click(app.getWindow().getDecorView(), R.id.id_btn_go);
        waitUntil(() -> toast().contains("分享成功"));
        settle();
        assertEquals(1, api.shareGoodsList(memberId, "1", "4.3").result.size());
    }

    @Test
    public void feedbackIsSentAndListedUnderMine() throws Exception {
        register("13900001902");
        api.sendQuestionComment(memberId, "别人的问题 1902", "0");
        register("13900001901");
        login("13900001901");
        final View root = entry(R.id.id_linear_question).getWindow().getDecorView();
        final View list = root.findViewById(R.id.id_list_view);
        type(root.findViewById(R.id.id_et_cotent), "收藏夹能按价格排序吗 1901");
        click(root, R.id.id_tv_send);
        waitUntil(() -> texts(list).contains("收藏夹能按价格排序吗 1901") && texts(list).contains("别人的问题 1902"));
        assertEquals("", ((TextView) root.findViewById(R.id.id_et_cotent)).getText().toString());
        click(root, R.id.id_btn_me);
        waitUntil(() -> !texts(list).contains("别人的问题 1902"));
        assertTrue(texts(list).contains("收藏夹能按价格排序吗 1901\n用户:139****1901"));
    }

    // ---------------------------------------------------------------- helpers

    /** The list row that shows a text. */
    private static View row(View root, String text) {
        ListView list = (ListView) root.findViewById(R.id.id_list_view);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** Taps a row of the picker popup that is showing. */
    private static void pick(int row) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.id_list_view);
        list.performItemClick(null, row, row);
    }

    /** Registers a member in the stand-in through the app's own calls. */
    private void register(String mobile) {
        api = RestClient.getInstance().getJjsService();
        assertEquals(1, api.sendSms(mobile, "1").code);
        memberId = api.register(mobile, Utils.md5("abc123")).result.MemberId;
    }

    /** Opens the app and logs in from the Me tab as a user does. */
    private void login(String mobile) throws Exception {
        AppContext.mainIndex = -1;
        AppContext.jump = null;
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(start::isFinishing);
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        main = ctl.get();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.id_tab_radio_group)).getChildAt(4)).setChecked(true);
        Intent request = shadowOf(main).getNextStartedActivity();
        ctl.pause().stop();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        type(login.findViewById(R.id.id_login_account), mobile);
        type(login.findViewById(R.id.id_login_psw), "abc123");
        click(login.getWindow().getDecorView(), R.id.id_login_submit);
        waitUntil(login::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ctl.restart().resume();
        shadowOf(main).clearNextStartedActivities();
        waitFor(me(), memberId);
    }

    private View me() {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_me_fragment).getView();
    }

    /** Taps a Me entry and opens the DetailActivity it starts. */
    private DetailActivity entry(int id) {
        click(me(), id);
        return follow(main, DetailActivity.class);
    }

    private static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    private static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    private static void waitFor(final View root, final String text) throws Exception {
        waitUntil(() -> texts(root).contains(text));
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }
}
