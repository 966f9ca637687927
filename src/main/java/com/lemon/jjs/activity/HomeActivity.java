/*
 * Shows a user-center screen that fetches the member's profile and counts from the REST service on
 * a worker thread each time it resumes. It fills the injected views on the main thread and routes
 * taps to other activities. Every tap handler except headClick and backClick starts its target and
 * then reports a click event, with the member id and a section label, to both MobclickAgent and
 * Lotuseed. The fetched profile and image list are kept in public static fields, and
 * bindPhoneClick reads item to choose between BindPhoneActivity and UploadBindPhoneActivity.
 * Results from child screens come back through onActivityResult, which either finishes this screen
 * or shows a popup, depending on resultCode.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.HomeData;
import com.lemon.jjs.model.HomeImgItem;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简简单单之首页类
 */
public class HomeActivity extends Activity {

    // 消息处理
    private Handler handler = new Handler();
    /**
     * ButterKnife.inject fills these fields in onCreate; before that they are null. The worker in
     * loadApi writes to them only from Runnables posted to handler.
     */
    @InjectView(R.id.id_home_image)
    ImageView imageView;
    // 取得手机号
    @InjectView(R.id.id_tv_mobile)
    TextView mobileView;
    // 取得完整信息
    @InjectView(R.id.id_tv_complete)
    TextView completeView;
    // 绑定手机
    @InjectView(R.id.id_tv_bindphone)
    TextView bindView;
    // 取得订单数量
    @InjectView(R.id.id_tv_ordernumber)
    TextView orderView;
    // 分享金额合计
    @InjectView(R.id.id_tv_sharenumber)
    TextView shareView;
    // 礼品合计
    @InjectView(R.id.id_tv_giftnumber)
    TextView giftView;
    // 弹出DIALOG
    private Dialog myDialog;
    @InjectView(R.id.id_home_headview)
    ImageView headView;

    /**
     * Set only when a fetch returns a non-empty ImgList, and only the first entry's Photo is
     * shown. Because it is static, it keeps the last list across activity instances and is never
     * cleared here.
     */
    public static List<HomeImgItem> imgList;

    /**
     * Created in onCreate and shown at the start of each loadApi. Both the result Runnable and the
     * error Runnable dismiss it if it is still showing.
     */
    private LoadingDialog dialog;

    /**
     * Null until a fetch succeeds with a UserCenterInfo. While it is null, bindPhoneClick only
     * reports analytics. Because it is static, the last profile outlives this activity.
     */
    public static HomeUserCenterInfo item;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because injection looks up views in the layout that has just
        // been inflated.
        ButterKnife.inject(this);
        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");
        //友盟统计个人中心
        Map<String, String> homemap = new HashMap<String, String>();
        // When Utils.isEmpty reports the member id empty, an empty string is sent instead, so the
        // map always carries the id key.
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            homemap.put("用户ID", "");
        } else {
            homemap.put("用户ID", Utils.getMemberId(this));
        }
        // Reported once per creation, not once per resume; the data reload happens in onResume
        // instead.
        MobclickAgent.onEvent(this, "userCenterClick", homemap);
        //Lotuseed个人中心
        Lotuseed.onEvent("个人中心栏目点击", homemap, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is examined, so the request codes 1, 2 and 3 used by settingClick,
        // headClick and bindPhoneClick do not change the outcome. A result of 20 closes this
        // screen and 200 shows the popup; the two checks are independent.
        if (resultCode == 20) {
            finish();
        }
        if (resultCode == 200) {
            showDialog();
        }
    }

    /**
     * Builds a new Dialog on each call from home_pop with the MyDialog style. It fills the text
     * with the saved member mobile and dismisses the dialog when id_rl_view is tapped.
     */
    private void showDialog() {
        myDialog = new Dialog(this,R.style.MyDialog);
        myDialog.setContentView(R.layout.home_pop);
        RelativeLayout rlView = (RelativeLayout) myDialog.findViewById(R.id
                .id_rl_view);
        TextView contentView = (TextView) myDialog.findViewById(R.id
                .id_tv_content);
        // home_dialog_text is used as a format with one string argument. loadApi reuses it with
        // either the mobile number or the nickname.
        contentView.setText(String.format(getString(R.string.home_dialog_text),Utils.getMemberMobile(this)));
        rlView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * headClick and settingClick both open UploadPhotoActivity. They differ in request code (2
     * versus 1), and only settingClick reports analytics.
     */
    @OnClick(R.id.id_home_headview)
    public void headClick(View v) {
        Intent intent = new Intent(this, UploadPhotoActivity.class);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View v) {
        // Hands 200 back to the caller before finishing, so a caller that used
        // startActivityForResult can see the back icon was pressed.
        setResult(200);
        finish();
    }

    @OnClick(R.id.id_iv_setting)
    public void settingClick(View v) {
        Intent intent = new Intent(this, UploadPhotoActivity.class);
        startActivityForResult(intent, 1);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "个人设置");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_userinfo)
    public void infoClick(View v) {
        startActivity(new Intent(this, SettingActivity.class));

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "个人信息");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_bindphone)
    public void bindPhoneClick(View v) {
        // BindingStatus "0" opens BindPhoneActivity, matching the "未绑定" label loadApi shows for
        // "0". Any other value, including null, opens UploadBindPhoneActivity.
        if (item != null) {
            if ("0".equals(item.BindingStatus)) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                startActivityForResult(intent, 3);
            } else
                startActivity(new Intent(this, UploadBindPhoneActivity.class));
        }

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "绑定手机");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_mycart)
    public void myCartClick(View v) {
        // Showing the cart is left to AppContext.showCart; this handler only adds the analytics
        // report.
        AppContext.showCart(this);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "我的购物车");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_myorder)
    public void myOrderClick(View v) {
        // DetailActivity receives the tapped view's id under "key_view_id". Each of the following
        // handlers passes its own id, so one activity is reached from several sections.
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_myorder);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "我的订单");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_center)
    public void centerClick(View v) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_center);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "活动中心");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_notice)
    public void careClick(View v) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_notice);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "关注和提醒");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_share)
    public void shareClick(View v) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_share);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "分享记录");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_mygift)
    public void giftClick(View v) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_mygift);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "个人信息");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    @OnClick(R.id.id_home_question)
    public void questionClick(View v) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_view_id", R.id.id_home_question);
        startActivity(intent);

        Map<String, String> map = new HashMap<String, String>();
        if (Utils.isEmpty(Utils.getMemberId(this))) {
            map.put("用户ID", "");
        } else {
            map.put("用户ID", Utils.getMemberId(this));
        }
        map.put("栏目名", "问题和反馈");
        MobclickAgent.onEvent(this, "userCenterItemClick", map);
        Lotuseed.onEvent("个人中心栏目点击", map, false);
    }

    /**
     * Shows the loading dialog, then runs the blocking getCount call on a new Thread so network
     * I/O stays off the main thread. The outcome comes back through handler, whose no-argument
     * constructor bound it to the thread that built the activity, the main thread. A new thread
     * starts on every resume.
     */
    public void loadApi() {
        dialog.show();
        Runnable task;
        task = new Runnable() {

            @Override
            public void run() {
                try {
                    // Sends the member id and the fixed "4.2" argument. Any exception from Utils,
                    // RestClient or the service call lands in the catch below.
                    final HomeData result = RestClient.getInstance()
                            .getJjsService()
                            .getCount(Utils.getMemberId(HomeActivity.this), "4.2");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any code other than 1 skips every update but still dismisses the
                            // dialog, leaving the views as they were.
                            if (result.code == 1) {
                                if (result.result.UserCenterInfo != null) {
                                    item = result.result.UserCenterInfo;
                                    // A null or empty nickname makes the header fall back to the
                                    // saved mobile number. A present nickname is saved through
                                    // Utils.saveMemberName and shown instead.
                                    if (item.UserNick == null || "".equals(item.UserNick)) {
                                        mobileView.setText(String.format(getString(R.string.home_dialog_text),Utils.getMemberMobile(HomeActivity.this)));
                                    } else
                                    {
                                        Utils.saveMemberName(HomeActivity.this,item.UserNick);
                                        mobileView.setText(String.format(getString(R.string.home_dialog_text),item.UserNick));
                                    }
                                    // A picture value that is null, empty or ends with "/" gets
                                    // the bundled logo cropped round. For example, "" shows the
                                    // logo, while any other value is saved and loaded into
                                    // headView.
                                    if (item.HeadPicture == null || "".equals(item.HeadPicture) || item.HeadPicture.endsWith("/")) {
                                        Bitmap bitmap = BitmapFactory
                                                .decodeResource(
                                                        getResources(),
                                                        R.drawable.login_logo_icon);
                                        Bitmap bmBitmap = Utils.toRoundBitmap(bitmap);
                                        headView.setImageBitmap(bmBitmap);
                                    } else {
                                        Utils.saveMemberPhoto(HomeActivity.this,item.HeadPicture);
                                        Utils.showLoadImage(headView, item.HeadPicture);
                                    }

                                    // IsComplete "0" is shown as complete, while BindingStatus "0"
                                    // is shown as unbound, so the two flags read "0" in opposite
                                    // senses.
                                    if ("0".equals(item.IsComplete)) {
                                        completeView.setText("已填写完整");
                                    } else {
                                        completeView.setText("未填写完整");
                                    }
                                    if ("0".equals(item.BindingStatus)) {
                                        bindView.setText("未绑定");
                                    } else {
                                        bindView.setText("已绑定");
                                    }
                                    // Each total is inserted as-is into its own format resource,
                                    // which must accept that value's type.
                                    shareView.setText(String.format(getString(R.string.shareamount_text),item.TotalShare));
                                    giftView.setText(String.format(getString(R.string.giftamount_text),item.TotalGift));
                                    orderView.setText(String.format(getString(R.string.orderamount_text),item.OrderCount));

                                }
                                // Only the first image is displayed. A null or empty list leaves
                                // imgList and imageView as an earlier load left them.
                                if (result.result.ImgList != null && !result.result.ImgList.isEmpty()) {
                                    imgList = result.result.ImgList;
                                    Picasso.with(HomeActivity.this)
                                            .load(imgList.get(0).Photo)
                                            .placeholder(R.drawable.xx_loading)
                                            .into(imageView);
                                }
                            }
                            // The isShowing check keeps a dialog that is already closed from being
                            // dismissed again.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    // On failure the dialog closes, the avatar is reset to the round default logo,
                    // and a centred failure toast appears. The text views keep whatever an earlier
                    // load put there.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Bitmap bitmap = BitmapFactory
                                    .decodeResource(
                                            getResources(),
                                            R.drawable.login_logo_icon);
                            Bitmap bmBitmap = Utils.toRoundBitmap(bitmap);
                            headView.setImageBitmap(bmBitmap);
                            Utils.showToastCenter(HomeActivity.this, "数据异常！",
                                    R.drawable.fail_toast_icon);
                        }
                    });
                }
            }

        };
        Thread thread = new Thread(task);
        thread.start();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
        // Running loadApi here refreshes the screen whenever it returns to the foreground,
        // including after any child activity started above closes.
        loadApi();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume calls in onResume so both analytics agents see matching session
        // boundaries.
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

}
