/*
 * Tests the Me tab and the screens its entries open. Each test calls register(), which sets the
 * mobile and memberId fields, seeds server data through api where it needs some, and then logs in
 * with login(), which sets main. entry() taps a Me entry and builds the DetailActivity it started.
 * The umeng.update.* system properties are set only around calls that check for updates and are
 * cleared in finally, so other tests see no new version.
 */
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.AppInfoActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.SettingActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.activity.UploadPhotoActivity;
import com.lemon.jjs.model.AuthLoginItem;
import com.lemon.jjs.model.UserInfoItem;
import com.lemon.jjs.utils.Utils;

import org.junit.Test;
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
public class MeJobsTest extends MemberJobBase {

    /**
     * The fields are filled per test by register() and login(), so every test calls them before
     * using entry(), me(main) or memberId.
     */
    private MainActivity main;
    private String mobile;
    private String memberId;

    @Test
    public void meTabShowsTheMembersCounts() throws Exception {
        register();
        api.favContent(memberId, "501");
        // The property must be set while login starts the main screen. The update dialog and the
        // setting icon asserted below depend on it.
        System.setProperty("umeng.update.version", "2"); // a newer version is published
        try {
            main = login(mobile, PASSWORD);
        } finally {
            System.clearProperty("umeng.update.version");
        }
        // The follow count "1" comes from content 501, seeded before login, and the share count
        // stays "0".
        waitUntil(() -> "1".equals(((TextView) me(main).findViewById(R.id.id_tv_care)).getText().toString()));
        assertEquals("0", ((TextView) me(main).findViewById(R.id.id_tv_share)).getText().toString());
        ImageView setting = (ImageView) me(main).findViewById(R.id.id_bar_home_setting);
        assertEquals(R.drawable.mine_shezhi_icon2, shadowOf(setting.getDrawable()).getCreatedFromResId());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void editProfilePicksSignAndBloodUploadsHeadAndSaves() throws Exception {
        register();
        main = login(mobile, PASSWORD);
        click(me(main), R.id.id_linear_userinfo);
        final SettingActivity setting = follow(main, SettingActivity.class);
        final View root = setting.getWindow().getDecorView();
        waitUntil(() -> mobile.equals(((TextView) root.findViewById(R.id.id_et_phone)).getText().toString()));

        // DatePickerDialog months are zero based, so updateDate(1990, 7, 1) is 1 August 1990,
        // shown as 1990年08月01日 followed by the star sign worked out from it.
        click(root, R.id.id_tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 7, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(root, "1990年08月01日\n星座\n狮子座");
        click(root, R.id.id_linear_star);
        // pick(3) taps row 3 of the star list, and the next pick(3) taps row 3 of the blood list.
        // Both are saved as "3".
        pick(3);
        click(root, R.id.id_tv_xuexin);
        pick(3);
        assertTrue(texts(root).contains("巨蟹座") && texts(root).contains("AB型"));
        type(setting, R.id.id_et_nickname, "柠檬");

        // External storage is set to mounted before the photo row is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(root, R.id.id_rl_photo);
        // Item 0 of the photo dialog starts a chooser, and the intent it wraps names an output
        // file in EXTRA_OUTPUT. The test writes a 200×200 JPEG there as the gallery would and then
        // returns RESULT_OK.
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
        // The saved fields are joined with "|": the nickname, row 3 of both pick lists and the
        // birthday, giving "柠檬|3|3|1990年08月01日".
        assertEquals("柠檬|3|3|1990年08月01日", saved.UserNick + "|" + saved.Constellation + "|" + saved.Blood + "|" + saved.Birthday);
        assertTrue(saved.HeadPicture.contains("/img/head/" + memberId));
    }

    @Test
    public void settingsAboutVersionCleanAndLogout() throws Exception {
        register();
        main = login(mobile, PASSWORD);
        click(me(main), R.id.id_bar_home_setting);
        UploadPhotoActivity settings = follow(main, UploadPhotoActivity.class);
        View root = settings.getWindow().getDecorView();
        // Without the property, the version row shows the up-to-date text and tapping it only
        // shows a toast.
        waitForText(root, "已是最新版本");
        click(root, R.id.id_rl_version);
        waitUntil(() -> toast().contains("当前已是最新版本"));
        System.setProperty("umeng.update.version", "2");
        System.setProperty("umeng.update.log", "修复已知问题");
        try {
            // With the property set, the check finds version 2. The dialog message is "最新版本：" +
            // version + "\n" + the log.
            click(root, R.id.id_rl_version);
            waitForText(root, "有新版本可用");
        } finally {
            System.clearProperty("umeng.update.version");
            System.clearProperty("umeng.update.log");
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("最新版本：2\n修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(root, R.id.id_rl_about);
        AppInfoActivity about = follow(settings, AppInfoActivity.class);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.id_webview)).getLastLoadedUrl().contains("/app/about/"));

        // A file is placed under cacheDir/img so that the clean action has something to delete.
        File cached = new File(settings.getCacheDir(), "img/1.png");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        click(root, R.id.id_rl_clean);
        assertTrue(!cached.exists() && toast().contains("清理完成"));

        click(root, R.id.id_rl_exit);
        // Confirming the exit dialog clears the member: the id becomes "", the photo becomes null
        // and MainActivity is started.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.id_btn_ok);
        assertEquals("", Utils.getMemberId(settings));
        assertEquals(null, Utils.getMemberPhoto(settings));
        follow(settings, MainActivity.class);
    }

    @Test
    public void followedContentListsAndDeletes() throws Exception {
        register();
        // Two follows are seeded. Deleting one through its row must leave one entry on the server.
        api.favContent(memberId, "501");
        api.favContent(memberId, "502");
        main = login(mobile, PASSWORD);
        final ListView list = (ListView) entry(R.id.id_linear_care).findViewById(R.id.id_list_view);
        waitUntil(() -> texts(list).contains("初夏穿搭指南") && texts(list).contains("卧室焕新计划"));
        click(row(list, "卧室焕新计划"), R.id.id_item_cancel);
        waitUntil(() -> toast().contains("内容删除成功！"));
        waitUntil(() -> !texts(list).contains("卧室焕新计划"));
        assertEquals(1, api.FavContentList(memberId, "1").result.size());
    }

    @Test
    public void myOrdersScratchStatusAndDetail() throws Exception {
        register();
        api.addOrder(memberId, "nick1701", "T17001", "oi1701");
        api.addOrder(memberId, "nick1701", "T17002", "oi1701");
        // The first order of the list sorted by "Time" gets its status updated, and the rows then
        // show T17002 as the scratched one.
        api.updateOrderStatus(api.getOrderListResult(memberId, "1", "Time").result.OrderList.get(0).Id);
        main = login(mobile, PASSWORD);
        DetailActivity detail = entry(R.id.id_linear_order);
        final View root = detail.getWindow().getDecorView();
        ListView list = (ListView) detail.findViewById(R.id.id_list_view);
        waitUntil(() -> texts(root).contains("订单号 T17001") && texts(root).contains("订单号 T17002"));

        assertTrue(texts(row(list, "T17002")).contains("已刮奖"));
        // btn1 on a scratched order only shows a toast. On T17001 it opens GuaGuaLeActivity with
        // times "1" and tag "2".
        click(row(list, "T17002"), R.id.id_item_btn1);
        waitUntil(() -> toast().contains("已刮奖"));
        click(row(list, "T17001"), R.id.id_item_btn1);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GuaGuaLeActivity card = follow(detail, GuaGuaLeActivity.class);
        assertEquals("1|2", card.getIntent().getStringExtra("times") + "|" + card.getIntent().getStringExtra("tag"));

        // btn2 on T17001 switches the list so that only T17001, still waiting to be scratched, is
        // left.
        click(row(list, "T17001"), R.id.id_item_btn2);
        waitUntil(() -> texts(root).contains("去刮奖") && !texts(root).contains("T17002"));
        assertTrue(texts(root).contains("订单号 T17001"));
    }

    @Test
    public void sharesAreKeptAndListedButTheAppShareIsNot() throws Exception {
        register();
        api.favContent(memberId, "503");
        main = login(mobile, PASSWORD);
        DetailActivity cared = entry(R.id.id_linear_care);
        ListView list = (ListView) cared.findViewById(R.id.id_list_view);
        waitForText(list, "办公室零食清单");
        click(row(list, "办公室零食清单"), R.id.id_item_share);
        // A share from a followed content is recorded in page "1" of shareGoodsList.
        waitUntil(() -> toast().contains("分享成功") && api.shareGoodsList(memberId, "1", "4.3").result.size() == 1);
        cared.finish();

        final View shares = entry(R.id.id_linear_share).getWindow().getDecorView();
        // The row text has the title followed by a line break, so the check matches the whole
        // title line.
        waitUntil(() -> texts(shares).contains("办公室零食清单\n") && texts(shares).contains("已分享到: Wechat"));

        click(me(main), R.id.id_bar_home_logo);
        ShareAppActivity app = follow(main, ShareAppActivity.class);
        // The toast records are reset so that the earlier share toast cannot satisfy the wait for
        // the app share.
        ShadowToast.reset();
        click(app.getWindow().getDecorView(), R.id.id_btn_go);
        waitUntil(() -> toast().contains("分享成功"));
        settle();
        // After the app share the server list still holds only the one earlier share, so the app
        // share is not recorded.
        assertEquals(1, api.shareGoodsList(memberId, "1", "4.3").result.size());
    }

    @Test
    public void feedbackIsSentAndListedUnderMine() throws Exception {
        // A question from another member is seeded so that switching to "mine" can be seen to drop
        // it.
        api.sendQuestionComment(newMember(PASSWORD).MemberId, "别人的问题 1902", "0");
        register();
        main = login(mobile, PASSWORD);
        DetailActivity questions = entry(R.id.id_linear_question);
        final View root = questions.getWindow().getDecorView();
        final View list = root.findViewById(R.id.id_list_view);
        type(questions, R.id.id_et_cotent, "收藏夹能按价格排序吗 1901");
        click(root, R.id.id_tv_send);
        waitUntil(() -> texts(list).contains("收藏夹能按价格排序吗 1901") && texts(list).contains("别人的问题 1902"));
        // Sending clears the input box.
        assertEquals("", ((TextView) root.findViewById(R.id.id_et_cotent)).getText().toString());
        click(root, R.id.id_btn_me);
        waitUntil(() -> !texts(list).contains("别人的问题 1902"));
        // The mobile is masked as its first 3 digits, "****" and the digits from index 7, e.g.
        // 13761234567 becomes 137****4567.
        assertTrue(texts(list).contains("收藏夹能按价格排序吗 1901\n用户:" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a member in the stand-in through the app's own calls. */
    private void register() {
        // The member is created through the app's client and is not logged in. login() must run
        // afterwards.
        AuthLoginItem member = newMember(PASSWORD);
        mobile = member.Mobile;
        memberId = member.MemberId;
    }

    /** Taps a Me entry and opens the DetailActivity it starts. */
    private DetailActivity entry(int id) {
        // The tap only records the start, and follow builds the DetailActivity from it.
        click(me(main), id);
        return follow(main, DetailActivity.class);
    }
}
