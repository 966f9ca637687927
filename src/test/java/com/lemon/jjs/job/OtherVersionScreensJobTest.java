/*
 * Drives screens outside the main flow end to end under Robolectric, each opened with an
 * explicitly built intent and checked against backend state read back through the inherited api.
 * The private helpers do five jobs: they build and set up an activity from key/value extras, post
 * JSON bodies to the shop endpoint, find a member's gift by id, flatten all adapter rows into
 * text, and sweep touch events over a view. Tests log in a fresh member first where a screen needs
 * a session. They then wait on asynchronous replies with waitUntil and follow started intents to
 * the next screen. Some steps write static or saved state, such as GiftFragment.showWindow and the
 * saved member and session ids, so later steps in a test depend on that order.
 */
package com.lemon.jjs.job;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.BindNewPhoneActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.ECGoodsDesActivity;
import com.lemon.jjs.activity.GiftDetailActivity;
import com.lemon.jjs.activity.GiftDialogActivity;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.activity.LabelActivity;
import com.lemon.jjs.activity.LabelTestActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.MyActGroundDetailActivity;
import com.lemon.jjs.activity.MyGameGiftActivity;
import com.lemon.jjs.activity.MyGameRankActivity;
import com.lemon.jjs.activity.MyGameScoreActivity;
import com.lemon.jjs.activity.PriceNoticeActivity;
import com.lemon.jjs.activity.RegSucceedActivity;
import com.lemon.jjs.activity.SendCommentActivity;
import com.lemon.jjs.activity.ShareActivity;
import com.lemon.jjs.activity.ShippingWebViewActivity;
import com.lemon.jjs.activity.TuikuanActivity;
import com.lemon.jjs.activity.UploadBindPhoneActivity;
import com.lemon.jjs.activity.WeixinGameAuthActivity;
import com.lemon.jjs.activity.WriteInfoActivity;
import com.lemon.jjs.adapter.BangdanItemAdapter;
import com.lemon.jjs.adapter.WuseItemAdapter;
import com.lemon.jjs.fragment.FindFragment;
import com.lemon.jjs.fragment.FindGoodsFragment;
import com.lemon.jjs.fragment.GiftFragment;
import com.lemon.jjs.fragment.PriceNoticeCaredFragment;
import com.lemon.jjs.fragment.PriceNoticeNoLoginFragment;
import com.lemon.jjs.fragment.ShareGiftFragment;
import com.lemon.jjs.model.FindItemInfo;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.ComentItem;
import com.lemon.jjs.model.GiftItem;
import com.lemon.jjs.model.UserInfoItem;
import com.lemon.jjs.model.WuseItem;
import com.lemon.jjs.stub.BackendStub;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-32: screens of other versions, each started with the intent its callers (or its code) build. */
public class OtherVersionScreensJobTest extends MemberJobBase {

    /**
     * Application context of the Robolectric run, used to build intents and to read and write the
     * saved ids.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds an explicit intent for cls and adds extras read as alternating key and value. It then
     * runs create, start, resume and visible through setup(). The array must have an even length.
     * An Integer value goes in as an int extra and any other value is cast to String, so ("flag",
     * 1, "order_id", id) gives an int flag and a String order_id.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(app(), cls);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) intent.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else intent.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Serializes request with Gson into the single form field json, appends path as the url query
     * parameter and returns the raw reply body as a string.
     */
    private static String ec(String path, Object request) throws Exception {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
        return HTTPTool.getString("https://shop.example/shop/ecmobile/?url=" + path, params, 1);
    }

    /**
     * Builds a mutable map from alternating String keys and values; a repeated key keeps its last
     * value. For example, map("a", 1, "b", map("c", 2)) nests so that Gson writes
     * {"a":1,"b":{"c":2}}.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<String, Object>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /**
     * Scans what api.getGiftList(memberId, "1") returns for the entry whose giftid equals giftId
     * and returns it, or null when none matches. Callers read its Have_to_receive flag.
     */
    private static GiftItem gift(String memberId, String giftId) {
        for (GiftItem g : api.getGiftList(memberId, "1").result) if (giftId.equals(g.giftid)) return g;
        return null;
    }

    /** The texts of every row the list's adapter holds, shown or scrolled out of sight. */
    private static String rows(ListView list) {
        // Each position gets a fresh view with no convertView, so rows that are never laid out are
        // rendered too. The adapter is re-read on every pass, and a null adapter yields an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++)
            sb.append(texts(list.getAdapter().getView(k, null, list)));
        return sb.toString();
    }

    /**
     * One DOWN at the origin, then MOVE events on rows 30 px apart in 10 px steps, with odd rows
     * running right to left, then UP at the bottom-left corner. For a 100 x 60 view the rows are y
     * = 0, 30 and 60, and the row at y = 30 goes from x = 100 back to 0. All events share one
     * timestamp.
     */
    private static void scratch(View card) {
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= card.getHeight(); y += 30)
            for (int x = 0; x <= card.getWidth(); x += 10)
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (y / 30) % 2 == 0 ? x : card.getWidth() - x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job28_groundCodeOpensScratchCardAndWechatGamesOpenTheirBoards() throws Exception {
        String memberId = Utils.getMemberId(loginNewMember());
        // Activity 821 must show its open state on the button before the code is typed. Code 8888
        // is accepted here, while the refusal test shows 1234 turned away.
        final MyActGroundDetailActivity detail = open(MyActGroundDetailActivity.class, "id", "821").get();
        waitUntil(() -> "参与活动".equals(text(detail, R.id.id_btn_go)));
        type(detail, R.id.id_et_code, "8888");
        detail.findViewById(R.id.id_btn_go).performClick();
        // The detail screen finishing is the sign that the code was accepted; the scratch card
        // comes from the intent it started.
        waitUntil(detail::isFinishing);

        final GuaGuaLeActivity card = follow(detail, GuaGuaLeActivity.class);
        final View lottery = card.findViewById(R.id.lottery_myview);
        // Three chances, counted down by left. Each round waits for the card to have a background
        // and no dialog showing, then clears the background, scratches and waits for the result
        // dialog.
        for (int left = 2; left >= 0; left--) {
            waitUntil(() -> lottery.getBackground() != null && !ShadowDialog.getLatestDialog().isShowing());
            // Clearing it makes the wait at the top of the next round depend on the card setting a
            // new background.
            lottery.setBackground(null);
            scratch(lottery);
            waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_iv_icon) != null
                    && ShadowDialog.getLatestDialog().isShowing());
            if (left == 2) assertEquals("礼物 X 1", text(card, R.id.id_ggl_gift));
            if (left > 0) assertEquals("您还有" + left + "次机会", text(card, R.id.id_ggl_number));
            // Only rounds with chances left tap the icon, so the next round's wait for no showing
            // dialog can pass; the last result dialog stays open.
            if (left > 0) ShadowDialog.getLatestDialog().findViewById(R.id.id_iv_icon).performClick();
        }
        // The prize gift 902 is now recorded for the member but not yet received ("0"), and the
        // chance counter has turned into the claim link.
        assertEquals("0", gift(memberId, "902").Have_to_receive);
        assertEquals("立即去领奖", text(card, R.id.id_ggl_number));
        card.findViewById(R.id.id_ggl_number).performClick();
        assertTrue(follow(card, DetailActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.id_detail_frame_layout) instanceof GiftFragment);

        // Authorising game 803 must yield a list of exactly three rows, one per board, before any
        // row is tapped.
        final WeixinGameAuthActivity auth = open(WeixinGameAuthActivity.class, "id", "803").get();
        auth.findViewById(R.id.id_btn_auth).performClick();
        waitUntil(() -> auth.findViewById(R.id.id_list_view) != null
                && ((ListView) auth.findViewById(R.id.id_list_view)).getCount() == 3);
        ListView games = (ListView) auth.findViewById(R.id.id_list_view);
        // Two scores for the same user and game: the total board should read 120 + 60 = 180 and
        // the single board the best score, 120.
        BackendStub.start().score("803", "union_wechat_local_user", "柠檬", 120); // the WeChat game reports scores
        BackendStub.start().score("803", "union_wechat_local_user", "柠檬", 60);
        Class<?>[] boards = {MyGameScoreActivity.class, MyGameRankActivity.class, MyGameGiftActivity.class};
        List<Activity> opened = new ArrayList<Activity>();
        // Row k must start boards[k] carrying the unionId. Each intent is built into its activity
        // so all three boards load at the same time.
        for (int k = 0; k < 3; k++) {
            games.performItemClick(games.getAdapter().getView(k, null, games), k, k);
            Intent intent = shadowOf(auth).getNextStartedActivity();
            assertEquals(boards[k].getName(), intent.getComponent().getClassName());
            assertEquals("union_wechat_local_user", intent.getStringExtra("unionId"));
            opened.add((Activity) Robolectric.buildActivity(boards[k].asSubclass(Activity.class), intent).setup().get());
        }
        final Activity score = opened.get(0), rank = opened.get(1), gifts = opened.get(2);
        waitUntil(() -> texts(score.getWindow().getDecorView()).contains("总积分：180"));
        waitUntil(() -> texts(rank.findViewById(R.id.id_tv_name)).equals("我在单次排名榜中的分数\n"));
        assertEquals("120", text(rank, R.id.id_tv_score));
        rank.findViewById(R.id.id_btn_total).performClick();
        waitUntil(() -> texts(rank.findViewById(R.id.id_tv_name)).equals("我在累计排名榜中的分数\n"));
        assertEquals("180", text(rank, R.id.id_tv_score));
        assertTrue(rank.findViewById(R.id.id_btn_go).isEnabled());
        rank.findViewById(R.id.id_btn_go).performClick(); // this board's gift asks 300
        // The total of 180 is below that gift's 300, so the claim is refused with a toast and the
        // rank screen stays open.
        waitUntil(() -> "积分不足，继续加油".equals(toast()));
        // The gift board, opened earlier, must by now hold the gift row; all rows are read, not
        // only those laid out.
        waitUntil(() -> rows((ListView) gifts.findViewById(R.id.id_list_view)).contains("坚果尝鲜包"));
        rank.findViewById(R.id.id_btn_single).performClick();
        waitUntil(() -> texts(rank.findViewById(R.id.id_tv_name)).equals("我在单次排名榜中的分数\n"));
        rank.findViewById(R.id.id_btn_go).performClick(); // this board's gift asks 50
        // On the single board 120 covers 50, so the claim succeeds and closes the screen. Gift 903
        // is then listed for the member, not yet received.
        waitUntil(rank::isFinishing);
        assertEquals("0", gift(memberId, "903").Have_to_receive);
    }

    /**
     * Three refusals that must not navigate: an activity not yet started disables its button, a
     * wrong activity code only toasts, and a wrong SMS code only toasts.
     */
    @Test
    public void refusalsKeepTheUserOnTheScreen() throws Exception {
        loginNewMember();
        final MyActGroundDetailActivity later = open(MyActGroundDetailActivity.class, "id", "822").get();
        waitUntil(() -> "活动尚未开始，敬请关注".equals(text(later, R.id.id_btn_go)));
        assertTrue(!later.findViewById(R.id.id_btn_go).isEnabled());

        final MyActGroundDetailActivity detail = open(MyActGroundDetailActivity.class, "id", "821").get();
        waitUntil(() -> "参与活动".equals(text(detail, R.id.id_btn_go)));
        type(detail, R.id.id_et_code, "1234");
        detail.findViewById(R.id.id_btn_go).performClick();
        waitUntil(() -> "活动码错误".equals(toast()));
        // Both finishing and a started intent are checked, since either would mean the wrong code
        // was let through.
        assertTrue(!detail.isFinishing() && shadowOf(detail).getNextStartedActivity() == null);

        UploadBindPhoneActivity verify = open(UploadBindPhoneActivity.class).get();
        type(verify, R.id.id_et_code, "000000");
        verify.findViewById(R.id.id_btn_next).performClick();
        // The toast is trimmed, so surrounding whitespace in the message does not matter.
        assertEquals("短信验证码错误", toast().trim());
        assertTrue(shadowOf(verify).getNextStartedActivity() == null);
    }

    @Test
    public void job29_giftDetailCodeAndDeliveryInfo() throws Exception {
        MainActivity main = loginNewMember();
        String memberId = Utils.getMemberId(main);
        final GiftDetailActivity detail = open(GiftDetailActivity.class).get();
        waitUntil(() -> "品牌：素衣坊".equals(text(detail, R.id.id_detail_brand)));

        GiftDialogActivity code = open(GiftDialogActivity.class, "giftId", "901").get();
        type(code, R.id.id_et_code, "GIFT901");
        code.findViewById(R.id.id_iv_ok).performClick();
        waitUntil(code::isFinishing);
        // Redeeming by code records gift 901 for the member as not yet received.
        assertEquals("0", gift(memberId, "901").Have_to_receive);

        // Reset first, so the assertTrue further down can only pass if the delivery form sets the
        // flag.
        GiftFragment.showWindow = false;
        // claim tapped before the member's details have come: said, and they are asked for again
        ActivityController<WriteInfoActivity> early = Robolectric.buildActivity(WriteInfoActivity.class,
                new Intent(app(), WriteInfoActivity.class).putExtra("giftId", "901").putExtra("position", 0)).create();
        // The controller has only run onCreate here, so the claim is tapped before the member's
        // details are loaded.
        early.get().findViewById(R.id.id_btn_get).performClick();
        assertEquals(app().getString(R.string.data_error_msg), toast());
        // The same controller continues through start, postCreate, resume and visible, letting the
        // details load. The mobile field must match the saved member before the other fields are
        // typed.
        final WriteInfoActivity info = early.start().postCreate(null).resume().visible().get();
        waitUntil(() -> Utils.getMemberMobile(main).equals(text(info, R.id.id_et_mobile)));
        type(info, R.id.id_et_people, "李娜");
        type(info, R.id.id_et_address, "北京市朝阳区");
        type(info, R.id.id_et_detailaddress, "望京街1号");
        info.findViewById(R.id.id_btn_get).performClick();
        waitUntil(info::isFinishing);
        // A successful claim finishes the form, sets the static flag, flips gift 901 to received
        // ("1") and stores the typed contact and address on the member's profile. The check joins
        // Name, a space, Area and then Address.
        assertTrue(GiftFragment.showWindow);
        assertEquals("1", gift(memberId, "901").Have_to_receive);
        UserInfoItem held = api.getUsrInfo(memberId, "4").result; // the claim is delivered to the member's details
        assertEquals("李娜 北京市朝阳区望京街1号", held.Name + " " + held.Area + held.Address);
    }

    @Test
    public void job30_goodsDescriptionRefundAndShipping() throws Exception {
        final ECGoodsDesActivity des = open(ECGoodsDesActivity.class, "goodsId", "104").get();
        // The description is loaded as HTML data with a base URL; waiting for it avoids reading
        // null from the shadow while goods 104 are still loading.
        waitUntil(() -> shadowOf((WebView) des.findViewById(R.id.id_webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) des.findViewById(R.id.id_webview)).getLastLoadDataWithBaseURL().data.contains("g104_d1.png"));

        loginNewMember();
        // Shop requests carry the logged-in user and session ids as a session object. A cart line,
        // an address and then flow/done create an order whose id the refund screen needs.
        Map<String, Object> session = map("uid", Utils.getUserId(app()), "sid", Utils.getSessionId(app()));
        ec("/cart/create", map("session", session, "goods_id", 106, "number", 1));
        ec("/address/add", map("session", session, "address", map("consignee", "周敏", "tel", "13900300001",
                "address", "望京街2号", "country", 1, "province", 2, "city", 3, "district", 4)));
        JsonObject done = new Gson().fromJson(ec("/flow/done", map("session", session, "shipping_id", 1, "pay_id", 1)), JsonObject.class);
        // The order id is read from data.order_id of the flow/done reply; a reply without that
        // object throws here.
        String orderId = done.getAsJsonObject("data").get("order_id").getAsString();

        // flag goes in as an int extra (see open); with flag 1 the screen titles itself as a
        // refund application.
        final TuikuanActivity refund = open(TuikuanActivity.class, "flag", 1, "order_id", orderId).get();
        assertEquals("申请退款", text(refund, R.id.id_tv_title));
        refund.findViewById(R.id.id_tv_reason).performClick();
        pick(1);
        assertEquals("尺码不合适", text(refund, R.id.id_tv_reason));
        refund.findViewById(R.id.id_btn_buy).performClick();
        waitUntil(refund::isFinishing);
        assertTrue(toasts().contains("提交成功"));
        assertFalse(plain("ec:/order/refund")); // the session goes over TLS only

        // The carrier id and tracking number become the type and postid query of the tracking page
        // the web view loads.
        ShippingWebViewActivity shipping = open(ShippingWebViewActivity.class, "id", "shunfeng", "postid", "SF1001").get();
        assertEquals("http://shop.example/shop/ecmobile/kuaidi.php?type=shunfeng&postid=SF1001",
                shadowOf((WebView) shipping.findViewById(R.id.id_webview)).getLastLoadedUrl());
    }

    /** Fragments of other versions that nothing hosts, put on a screen as a host would. */
    @Test
    public void unhostedFragmentsKeepTheirTabsAndOutliveTheirReplies() throws Exception {
        loginNewMember();
        // The activity here only supplies a FragmentManager. Each fragment is added to
        // android.R.id.content, and executePendingTransactions runs the commit at once so the
        // fragment's view exists before it is clicked.
        DetailActivity host = open(DetailActivity.class, "key_view_id", R.id.id_home_share).get();
        FragmentManager fm = host.getSupportFragmentManager();
        ShareActivity share = new ShareActivity();
        fm.beginTransaction().add(android.R.id.content, share).commit();
        fm.executePendingTransactions();
        click(share.getView(), R.id.id_share_gift);
        ViewPager pages = (ViewPager) share.getView().findViewById(R.id.id_view_pager);
        // Tapping the gift tab must move the pager to page 3, which holds ShareGiftFragment.
        assertEquals(3, pages.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(3) instanceof ShareGiftFragment);

        // the ranked list: a favourited row keeps its star, the goods that the row shows next do not get it
        BangdanItemAdapter<GoodsItem> ranks = new BangdanItemAdapter<GoodsItem>(host);
        // Two rows, goods 104 and 106; Gson's lenient reader accepts the unquoted keys and
        // single-quoted strings.
        ranks.resetData(Arrays.asList(new Gson().fromJson("{goodsId:'104'}", GoodsItem.class), new Gson().fromJson("{goodsId:'106'}", GoodsItem.class)));
        View row = ranks.getView(0, null, null);
        click(row, R.id.id_item_fav);
        waitUntil(() -> toast().contains("收藏成功"));
        // The same view is passed back as convertView for position 0 and then for position 1. The
        // star must therefore follow the item and not linger on the recycled view.
        assertEquals(R.drawable.star_red, shadowOf(ranks.getView(0, row, null).findViewById(R.id.id_item_fav).getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.star_red, shadowOf(ranks.getView(1, row, null).findViewById(R.id.id_item_fav).getBackground()).getCreatedFromResId());

        // the wuse list: a count raised from a row stays with its goods, not with the row's place
        WuseItemAdapter<WuseItem> wuse = new WuseItemAdapter<WuseItem>(host);
        // Goods 106 start with FavCount 41. After following them, the data is replaced by goods
        // 104 with FavCount 7, and the recycled row must show 7.
        wuse.resetData(Arrays.asList(new Gson().fromJson("{PlatformItemId:'106', Price:'29.9', FavCount:'41'}", WuseItem.class)));
        View wuseRow = wuse.getView(0, null, null);
        click(wuseRow, R.id.id_item_relayout);
        waitUntil(() -> toast().contains("关注成功"));
        wuse.resetData(Arrays.asList(new Gson().fromJson("{PlatformItemId:'104', Price:'19.9', FavCount:'7'}", WuseItem.class)));
        assertEquals("7", ((TextView) wuse.getView(0, wuseRow, null).findViewById(R.id.id_item_share)).getText().toString());

        // the shake page made anew, as a tab host does, keeps one default page
        FindFragment find = new FindFragment();
        // Add, detach and attach rebuild the fragment's view; the pager must still report exactly
        // one page after the rebuild.
        fm.beginTransaction().add(android.R.id.content, find).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().detach(find).commit();
        fm.executePendingTransactions();
        fm.beginTransaction().attach(find).commit();
        fm.executePendingTransactions();
        assertEquals(1, find.viewPager.getAdapter().getCount());

        // a gift claimed, then the page left before the reply
        FindItemInfo gift = new Gson().fromJson("{Type:'4', PlatformItemId:'901', Title:'定制帆布袋'}", FindItemInfo.class);
        // Type 4 with item 901 builds the page for a gift. It is removed right after the buy tap,
        // the test waits until the backend records the gift request as served, and then it settles
        // so the late reply lands after removal.
        FindGoodsFragment claim = FindGoodsFragment.newInstance(4, gift);
        fm.beginTransaction().add(android.R.id.content, claim).commit();
        fm.executePendingTransactions();
        click(claim.getView(), R.id.id_goods_buy);
        fm.beginTransaction().remove(claim).commit();
        fm.executePendingTransactions();
        waitUntil(() -> BackendStub.start().held("served").toString().contains("path=/gift/lljgetgift"));
        settle();
    }

    @Test
    public void job31_questionnaireGivesLabelsThatCanBeDeleted() throws Exception {
        loginNewMember();
        ActivityController<LabelActivity> controller = open(LabelActivity.class);
        final LabelActivity labels = controller.get();
        // The image shows before any label exists and again once both labels are deleted; tapping
        // it starts the questionnaire.
        waitUntil(() -> labels.findViewById(R.id.id_iv_image).getVisibility() == View.VISIBLE);
        labels.findViewById(R.id.id_iv_image).performClick();

        final LabelTestActivity test = follow(labels, LabelTestActivity.class);
        waitUntil(() -> "简约".equals(text(test, R.id.id_tv_name1)));
        // The first option of question one is chosen. Question two is recognised by its "2."
        // prefix, and after it the next button reads 完成 for the final tap.
        test.findViewById(R.id.id_linear_view1).performClick();
        test.findViewById(R.id.id_btn_next).performClick();
        waitUntil(() -> text(test, R.id.id_tv_name).startsWith("2."));
        test.findViewById(R.id.id_linear_view2).performClick();
        test.findViewById(R.id.id_btn_next).performClick();
        waitUntil(() -> "完成".equals(text(test, R.id.id_btn_next)));
        test.findViewById(R.id.id_btn_next).performClick();
        // Checked right after the click with no wait, so the last tap must close the questionnaire
        // at once.
        assertTrue(test.isFinishing());

        // Pausing and resuming the label screen makes it show the labels the two answers produced.
        controller.pause().resume();
        final GridView grid = (GridView) labels.findViewById(R.id.id_grid_view);
        waitUntil(() -> grid.getChildCount() == 2 && texts(grid).equals("简约控\n旅行家\n"));
        // The modify toggle enters edit mode, the two name taps delete both labels, and toggling
        // again leaves none, which brings the image back.
        labels.findViewById(R.id.id_tv_modify).performClick();
        grid.getChildAt(0).findViewById(R.id.id_item_name).performClick();
        grid.getChildAt(1).findViewById(R.id.id_item_name).performClick();
        labels.findViewById(R.id.id_tv_modify).performClick();
        waitUntil(() -> labels.findViewById(R.id.id_iv_image).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job32_priceNoticeRegSucceedCommentAndPhoneRebind() throws Exception {
        // Logged out, the screen hosts the no-login fragment, whose login button starts
        // LoginActivity with int flag 1.
        PriceNoticeActivity out = open(PriceNoticeActivity.class).get();
        assertTrue(out.getSupportFragmentManager().findFragmentById(R.id.id_detail_frame_layout) instanceof PriceNoticeNoLoginFragment);
        out.findViewById(R.id.id_pricenotice_login).performClick();
        Intent login = shadowOf(out).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("flag", 0));
        // Built from that same intent, the WeChat login saves a session and member id. Its next
        // intent carries the price notice button id as key_view_id.
        LoginActivity byWeChat = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        click(byWeChat, R.id.id_login_weixin);
        waitUntil(() -> !Utils.isEmpty(Utils.getSessionId(app())) && !Utils.isEmpty(Utils.getMemberId(app())));
        assertEquals(R.id.id_pricenotice_login, shadowOf(byWeChat).getNextStartedActivity().getIntExtra("key_view_id", 0));
        // Clearing both saved ids logs out, so the registration step below has to log in again.
        Utils.saveMemberId(app(), "");
        Utils.saveSessionId(app(), "");

        String mobile = newMember(PASSWORD).Mobile;
        // The success screen names the mobile and logs in with the given password, then starts
        // MainActivity.
        final RegSucceedActivity reg = open(RegSucceedActivity.class, "mobile", mobile, "password", PASSWORD).get();
        assertEquals("账号" + mobile + "注册成功", text(reg, R.id.id_tv_phone));
        reg.findViewById(R.id.id_btn_login).performClick();
        waitUntil(() -> !Utils.isEmpty(Utils.getMemberId(app())) && !Utils.isEmpty(Utils.getSessionId(app())));
        String memberId = Utils.getMemberId(app());
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());

        // One favourited goods makes the logged-in screen host the cared fragment, with a count of
        // 1 and the goods row carrying its rating line.
        api.favGoods(memberId, "102", "0", "");
        final PriceNoticeActivity in = open(PriceNoticeActivity.class).get();
        assertTrue(in.getSupportFragmentManager().findFragmentById(R.id.id_detail_frame_layout) instanceof PriceNoticeCaredFragment);
        waitUntil(() -> text(in, R.id.id_tv_content).contains("关注了1个商品"));
        assertTrue(rows((ListView) in.findViewById(R.id.id_list_view)).contains("好评率:97%\n"));

        SendCommentActivity comment = open(SendCommentActivity.class).get();
        type(comment, R.id.id_et_content, "希望多上新款四件套");
        ((RadioButton) comment.findViewById(R.id.id_rb_type2)).setChecked(true);
        comment.findViewById(R.id.id_btn_send).performClick();
        waitUntil(comment::isFinishing);
        List<ComentItem> mine = api.getComentList("2", "1", memberId).result;
        assertEquals("希望多上新款四件套", mine.get(0).ratecontent);

        // The backend holds the last code sent to each mobile. Reading it before sending lets the
        // wait tell a new code from the old one.
        final BackendStub stub = BackendStub.start();
        final String oldCode = stub.sms(mobile);
        final UploadBindPhoneActivity verify = open(UploadBindPhoneActivity.class).get();
        type(verify, R.id.id_et_phone, mobile);
        verify.findViewById(R.id.id_btn_send).performClick();
        waitUntil(() -> stub.sms(mobile) != null && !stub.sms(mobile).equals(oldCode));
        settle(); // the code reaches the phone before the app has read the answer
        type(verify, R.id.id_et_code, stub.sms(mobile));
        verify.findViewById(R.id.id_btn_next).performClick();
        final BindNewPhoneActivity bind = follow(verify, BindNewPhoneActivity.class);
        // A fresh number to bind. Once its code is verified, login with the new mobile and the
        // same password must return code 1.
        final String newMobile = mobile();
        type(bind, R.id.id_et_phone, newMobile);
        bind.findViewById(R.id.id_btn_send).performClick();
        waitUntil(() -> stub.sms(newMobile) != null);
        settle(); // the code reaches the phone before the app has read the answer
        type(bind, R.id.id_et_code, stub.sms(newMobile));
        bind.findViewById(R.id.id_btn_next).performClick();
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", toast().trim());
        assertEquals(1, api.login(newMobile, Utils.md5(PASSWORD), "4").code);
    }
}
