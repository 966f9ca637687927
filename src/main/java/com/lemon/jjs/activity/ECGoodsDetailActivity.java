/*
 * Shows one shop item by id. onResume starts loadApi on a worker thread, and its result reaches
 * data_handler on the main thread, which fills the picture pager and its dots, the prices and
 * discount, the property list and the full-width description images. Buying goes through buyClick
 * and showPopupDialog, where the user picks a specification and a quantity. cartCreate then posts
 * the cart, and on success the handler fetches the address list and opens either the add-address
 * screen or the pay screen. loadApi, cartCreate and getAddressList report back only through
 * data_handler messages, whose what codes choose the next step, while goodsItem, picList, value,
 * specIdList and number carry state between steps.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.ECAddressAddResult;
import com.lemon.jjs.model.ECAddressListItem;
import com.lemon.jjs.model.ECAddressListRequest;
import com.lemon.jjs.model.ECAddressListResult;
import com.lemon.jjs.model.ECCartRequest;
import com.lemon.jjs.model.ECGoodsDetaiData;
import com.lemon.jjs.model.ECGoodsDetailImg;
import com.lemon.jjs.model.ECGoodsDetailResult;
import com.lemon.jjs.model.ECGoodsPicData;
import com.lemon.jjs.model.ECGoodsPropertiesData;
import com.lemon.jjs.model.ECGoodsRequest;
import com.lemon.jjs.model.ECGoodsSpeValueData;
import com.lemon.jjs.model.ECSession;
import com.lemon.jjs.model.SESSION;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.CommonPopupDialog;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyGridView;
import com.lemon.jjs.view.MyListView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ECGoodsDetailActivity extends Activity {

    /**
     * Filled by ButterKnife.inject in onCreate; they are null before that call.
     */
    @InjectView(R.id.id_detail_frame)
    FrameLayout frameView;
    @InjectView(R.id.id_viewPager)
    ViewPager viewPager;
    @InjectView(R.id.id_dots)
    LinearLayout dotsView;

    @InjectView(R.id.id_detail_price)
    TextView priceView;
    @InjectView(R.id.id_detail_originalprice)
    TextView originalpriceView;
    @InjectView(R.id.id_detail_discount)
    TextView discountView;
    @InjectView(R.id.id_detail_title)
    TextView nameView;
    @InjectView(R.id.id_list_view)
    MyListView listView;
    @InjectView(R.id.id_detail_image)
    LinearLayout imagesView;
    @InjectView(R.id.id_detail_ll2)
    LinearLayout linearView;

    private LoadingDialog dialog;
    /**
     * One dot view per picture, in picture order, so a pager position indexes its dot directly.
     */
    private List<View> dots;
    /**
     * Pager pages, rebuilt on each load in picture order; MyAdapter adds and removes these same
     * instances.
     */
    private List<ImageView> imageViews;
    /**
     * Pictures of the last loaded item; showPopupDialog uses its first thumbnail.
     */
    private List<ECGoodsPicData> picList;
    /**
     * Item id from the launching intent's goodsId extra, 0 when absent; it is sent in both the
     * detail and the cart requests.
     */
    private int goodsId;

    /**
     * Null until the buy dialog is first opened, then reused for every later opening.
     */
    private CommonPopupDialog mPopupDialog;
    private RuleItemAdapter ruleItemAdapter;
    /**
     * Backs ruleItemAdapter by reference: showPopupDialog refills this same list and notifies, so
     * it must stay the same list object.
     */
    public List<ECGoodsSpeValueData> value;
    private Handler handler = new Handler();
    /**
     * Null until the first successful load; share and the quantity buttons do nothing while it is
     * null.
     */
    private ECGoodsDetaiData goodsItem;
    /**
     * Index of the highlighted specification cell; -1 means none, so no cell is red until one is
     * tapped.
     */
    private int selectItem = -1;

    /**
     * Specification ids sent with the cart request. A tap clears the list before adding, so it
     * holds zero or one id, and the buy button refuses it while it is empty.
     */
    private ArrayList<Integer> specIdList = new ArrayList<Integer>();
    /**
     * Chosen quantity, kept across dialog openings. It starts at 0, so the first tap on add makes
     * it 1, and subtract leaves it unchanged whenever it would drop below 1.
     */
    private int number = 0;

    /**
     * Sets up views and lists only; the detail request is left to onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecgoodsdetail);
        ButterKnife.inject(this);
        dialog = new LoadingDialog(this);
        dialog.setLoadText("加载中...");
        // Setting the frame's height to the screen width makes the picture area square; the cast
        // requires the frame to sit in a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        linearParams.height = AppContext.screenWidth;
        frameView.setLayoutParams(linearParams);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        dots = new ArrayList<View>();
        imageViews = new ArrayList<ImageView>();
        picList = new ArrayList<ECGoodsPicData>();
        // value is handed to ruleItemAdapter here, so both share the same list from now on.
        value = new ArrayList<ECGoodsSpeValueData>();
        ruleItemAdapter = new RuleItemAdapter(this, value);
        // Reports device and app info in the background once per creation; its result is ignored.
        this.sendAppInfo();
    }

    /**
     * Applies worker results by what code: 0 is a generic error, 1 brings loaded details, 2 means
     * the cart was created, 3 brings the address list, 100 forces a new login, and any other code
     * shows the server's error text from obj.
     */
    private Handler data_handler = new Handler() {
        public void handleMessage(Message msg) {
            // Every message closes the loading dialog first, whatever its outcome.
            if (dialog.isShowing())
                dialog.dismiss();
            switch (msg.what) {
                case 0:
                    Utils.showToastCenter(ECGoodsDetailActivity.this, getString(R.string.data_error_msg), R.drawable.fail_toast_icon);
                    break;
                case 1:
                    // Any exception here, such as a price that is not a number, silently skips the
                    // rest of this case and leaves the later views as they were.
                    try {
                        goodsItem = (ECGoodsDetaiData) msg.obj;
                        // Lists and dots are cleared first because onResume reloads on every
                        // return, and appending again would duplicate pages and dots.
                        picList.clear();
                        picList.addAll(goodsItem.pictures);
                        imageViews.clear();
                        // 清除所有子视图
                        dotsView.removeAllViews();
                        dots.clear();
                        // Dots are 15 by 15 pixels with a 15 pixel left margin, and each starts
                        // with the normal look.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
                        lp.setMargins(15, 0, 0, 0);
                        for (int i = 0; i < picList.size(); i++) {
                            View dotView = new View(ECGoodsDetailActivity.this);
                            dotView.setBackgroundResource(R.drawable.dot_normal);
                            dotsView.addView(dotView, lp);
                            dots.add(dotView);
                        }
                        // The first dot is marked only when there is a picture.
                        if (!dots.isEmpty()) {
                            dots.get(0).setBackgroundResource(R.drawable.dot_focused);
                        }
                        // One ImageView per picture; Picasso loads each asynchronously and shows a
                        // placeholder until its thumbnail arrives.
                        for (int i = 0; i < picList.size(); i++) {
                            ImageView imageView = new ImageView(ECGoodsDetailActivity.this);
                            Picasso.with(ECGoodsDetailActivity.this).load(picList.get(i).thumb).placeholder(R.drawable.xx_loading)
                                    .into(imageView);
                            imageView.setScaleType(ScaleType.CENTER_CROP);
                            imageViews.add(imageView);
                        }
                        // A fresh adapter and listener per load, so the listener's remembered page
                        // restarts at 0, matching the dot focused above.
                        viewPager.setAdapter(new MyAdapter());
                        viewPager.setOnPageChangeListener(new MyPageChangeListener());

                        priceView.setText("\uffe5" + goodsItem.shop_price);
                        // setFlags replaces all of the paint's flags with strike-through alone.
                        originalpriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        originalpriceView.setText("原价:" + "\uffe5" + goodsItem.market_price);
                        Double price = Double.parseDouble(goodsItem.shop_price);
                        Double originalPrice = Double.parseDouble(goodsItem.market_price);
                        // If either price is zero, the screen shows 0 without dividing.
                        if (price == 0 || originalPrice == 0) {
                            discountView.setText("0折");
                        } else {
                            if (originalPrice != 0) {
                                // The discount is in tenths of the original price: 45 against 60
                                // gives 7.5, printed as 7.5. The pattern needs no integer digit,
                                // so 0.5 would print as .5, which is why a leading 0 is added
                                // below 1. A ratio of 10 or more shows no discount.
                                Double discount = price / originalPrice * 10;
                                if (discount < 10) {
                                    if (discount < 1) {
                                        discountView.setText("0" + new DecimalFormat(".#").format(discount) + "折");
                                    } else {
                                        discountView.setText(new DecimalFormat(".#").format(discount) + "折");
                                    }
                                } else {
                                    discountView.setText("无折扣");
                                }
                            }
                        }
                        nameView.setText("商品名称: " + goodsItem.goods_name);
                        List<ECGoodsPropertiesData> propList = goodsItem.properties;
                        // The property section is hidden entirely when there are no properties.
                        if (propList != null && propList.size() > 0) {
                            linearView.setVisibility(View.VISIBLE);
                            ECGoodsPropItemAdapter mAdapter = new ECGoodsPropItemAdapter(ECGoodsDetailActivity.this, propList);
                            listView.setAdapter(mAdapter);
                        } else {
                            linearView.setVisibility(View.GONE);
                        }
                        List<ECGoodsDetailImg> detailImgs = goodsItem.goods_desc_img;
                        // Description images whose width or height is missing are skipped.
                        if (detailImgs != null) {
                            imagesView.removeAllViews();
                            for (int i = 0; i < detailImgs.size(); i++) {
                                ECGoodsDetailImg imgItem = detailImgs.get(i);
                                if (imgItem.width != null && imgItem.height != null) {
                                    ImageView imageView = new ImageView(ECGoodsDetailActivity.this);
                                    Picasso.with(ECGoodsDetailActivity.this).load(imgItem.url).placeholder(R.drawable.xx_loading)
                                            .into(imageView);
                                    imageView.setScaleType(ScaleType.FIT_XY);
                                    imagesView.addView(imageView);
                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    // Keeps the image's aspect ratio at full screen width, using
                                    // integer math: on a 1080 pixel screen an 800 by 600 image
                                    // gets 1080*600/800 = 810. Layout params exist only after
                                    // addView, which is why the view is added first. A zero or
                                    // non-numeric width throws, and the catch ends the loop.
                                    linearParams.height = AppContext.screenWidth * Integer.parseInt(imgItem.height) / Integer.parseInt(imgItem.width);
                                    imageView.setLayoutParams(linearParams);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    // The cart was created, so the next step depends on whether the user has a
                    // saved address.
                    getAddressList();
                    break;
                case 3:
                    List<ECAddressListItem> addressList = (List<ECAddressListItem>) msg.obj;
                    // With no address, the add-address screen opens with flag 1; otherwise the pay
                    // screen opens.
                    if (addressList.size() == 0) {
                        Intent intent = new Intent(ECGoodsDetailActivity.this, AddAddressActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ECGoodsDetailActivity.this, ECGoodsPayActivity.class));
                    }
                    break;
                case 100:
                    // Error code 100 clears the stored member id, sends the user to login with
                    // flag 2 and closes this screen.
                    Utils.removeMemberId(ECGoodsDetailActivity.this);
                    Intent intent = new Intent(ECGoodsDetailActivity.this, LoginActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    // Server errors from cartCreate carry their description in obj; for a failed
                    // detail load, obj is left unset.
                    Utils.showToastCenter(ECGoodsDetailActivity.this, (String) msg.obj, R.drawable.fail_toast_icon);
                    break;
            }
        }
    };

    /**
     * Fetches the item on a new thread. The request JSON holds the goods id plus user and session
     * ids and goes as the json form field. The parsed reply comes back as message 1 with the data,
     * or as the server's error code.
     */
    public void loadApi() {
        dialog.show();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    ECGoodsRequest ecGoodsRequest = new ECGoodsRequest();
                    ecGoodsRequest.goods_id = goodsId;
                    ecGoodsRequest.session = new ECSession();
                    ecGoodsRequest.session.uid = Utils.getUserId(ECGoodsDetailActivity.this);
                    ecGoodsRequest.session.sid = Utils.getSessionId(ECGoodsDetailActivity.this);
                    ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    params.add(new BasicNameValuePair("json", new Gson().toJson(ecGoodsRequest)));
                    String json = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/goods", params, HTTPTool.POST);
                    ECGoodsDetailResult result = new Gson().fromJson(json, new TypeToken<ECGoodsDetailResult>() {
                    }.getType());
                    if (result.status.succeed == 1) {
                        message.what = 1;
                        message.obj = result.data;
                    } else {
                        message.what = result.status.error_code;
                    }
                } catch (Exception e) {
                    // Network errors, parse errors and missing reply fields all become code 0.
                    message.what = 0;
                } finally {
                    // Sent in finally, so the handler always runs and the loading dialog is always
                    // closed.
                    data_handler.sendMessage(message);
                }
            }
        };
        new Thread(task).start();
    }

    /**
     * Posts the item, quantity and specification list to the cart on a new thread. Success is
     * message 2, which leads on to getAddressList. No loading dialog is shown for this step.
     */
    public void cartCreate(final TextView textView) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    ECCartRequest cartRequest = new ECCartRequest();
                    cartRequest.goods_id = goodsId;
                    // The quantity is read from the dialog's number text; text that is not an
                    // integer ends as code 0.
                    cartRequest.number = Integer.parseInt(textView.getText().toString());
                    cartRequest.session = new SESSION();
                    cartRequest.session.uid = Utils.getUserId(ECGoodsDetailActivity.this);
                    cartRequest.session.sid = Utils.getSessionId(ECGoodsDetailActivity.this);
                    cartRequest.spec = specIdList;
                    ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    params.add(new BasicNameValuePair("json", new Gson().toJson(cartRequest)));
                    String json = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/cart/create", params, HTTPTool.POST);
                    ECAddressAddResult result = new Gson().fromJson(json, new TypeToken<ECAddressAddResult>() {
                    }.getType());
                    if (result.status.succeed == 1) {
                        message.what = 2;
                    } else {
                        message.what = result.status.error_code;
                        message.obj = result.status.error_desc;
                    }
                } catch (Exception e) {
                    message.what = 0;
                } finally {
                    data_handler.sendMessage(message);
                }
            }
        };
        new Thread(task).start();
    }

    /**
     * Called on the main thread from message 2. It shows the dialog again and fetches the user's
     * addresses, reporting 3 with the list, or 0 on any failure, server errors included.
     */
    public void getAddressList() {
        // A failure to show the dialog is ignored so the request still goes out.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    ECAddressListRequest ecAddressListRequest = new ECAddressListRequest();
                    ecAddressListRequest.session = new ECSession();
                    ecAddressListRequest.session.uid = Utils.getUserId(ECGoodsDetailActivity.this);
                    ecAddressListRequest.session.sid = Utils.getSessionId(ECGoodsDetailActivity.this);
                    ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    params.add(new BasicNameValuePair("json", new Gson().toJson(ecAddressListRequest)));
                    String json = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/address/list", params, HTTPTool.POST);
                    ECAddressListResult result = new Gson().fromJson(json, new TypeToken<ECAddressListResult>() {
                    }.getType());
                    if (result.status.succeed == 1) {
                        message.what = 3;
                        message.obj = result.data;
                    } else {
                        message.what = 0;
                    }
                } catch (Exception e) {
                    message.what = 0;
                } finally {
                    data_handler.sendMessage(message);
                }
            }
        };
        new Thread(task).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        finish();
    }

    /**
     * Does nothing until details have loaded. The first picture's small image is shared when there
     * is one, otherwise an empty string.
     */
    @OnClick(R.id.id_btn_share)
    public void shareClick(View view) {
        if (goodsItem != null) {
            Utils.shareAll(this, goodsItem.goods_name, "",
                    goodsItem.pictures.isEmpty() ? "" : goodsItem.pictures.get(0).small,
                    goodsItem.share_url, Utils.getMemberId(this),
                    goodsItem.id, "", "");
        }
    }

    @OnClick(R.id.id_btn_buy)
    public void buyClick(View view) {
        // Without a stored session id, the user is sent to login instead of the dialog.
        if (Utils.isEmpty(Utils.getSessionId(ECGoodsDetailActivity.this))) {
            Intent intent = new Intent(ECGoodsDetailActivity.this, LoginActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        } else {
            showPopupDialog();
        }
    }

    /**
     * Builds a new dialog view on each call but reuses one CommonPopupDialog, filling price,
     * stock, title and the first picture from goodsItem. The grid shares ruleItemAdapter and
     * selectItem, so an earlier selection stays highlighted.
     */
    public void showPopupDialog() {
        View mView = LayoutInflater.from(this).inflate(R.layout.view_rule_dialog, null);
        LinearLayout rootView = (LinearLayout) mView.findViewById(R.id.id_root_view);
        ImageView imageView = (ImageView) mView.findViewById(R.id.id_iv_image);
        ImageView quitView = (ImageView) mView.findViewById(R.id.id_iv_quit);
        TextView priceView = (TextView) mView.findViewById(R.id.id_tv_price);
        final TextView numberView = (TextView) mView.findViewById(R.id.id_tv_number);
        TextView buynumberView = (TextView) mView.findViewById(R.id.id_tv_buynumber);
        TextView titleView = (TextView) mView.findViewById(R.id.id_tv_title);
        final TextView numView = (TextView) mView.findViewById(R.id.id_tv_num);
        ImageView subView = (ImageView) mView.findViewById(R.id.id_iv_sub);
        ImageView addView = (ImageView) mView.findViewById(R.id.id_iv_add);
        Button btnView = (Button) mView.findViewById(R.id.id_btn_buy);
        MyGridView gridView = (MyGridView) mView.findViewById(R.id.id_grid_view);
        gridView.setAdapter(ruleItemAdapter);
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A specification must be picked first; on success the popup closes before the
                // cart request starts.
                if (specIdList.size() == 0) {
                    Utils.showToastCenter(ECGoodsDetailActivity.this, "请选择产品规格", R.drawable.fail_toast_icon);
                } else {
                    mPopupDialog.dismiss();
                    cartCreate(numView);
                }
            }
        });
        subView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsItem != null) {
                    // Items marked hot are limited to one, so for them both quantity buttons only
                    // show a toast.
                    if ("1".equals(goodsItem.is_hot)) {
                        Utils.showToastCenter(ECGoodsDetailActivity.this, "限购1件", R.drawable.fail_toast_icon);
                        return;
                    }
                    // Tries the decrement and undoes it below 1: from 1 it becomes 0, fails the
                    // check and returns to 1.
                    number--;
                    if (number >= 1) {
                        numView.setText(number + "");
                    } else {
                        number++;
                    }
                }
            }
        });
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsItem != null) {
                    if ("1".equals(goodsItem.is_hot)) {
                        Utils.showToastCenter(ECGoodsDetailActivity.this, "限购1件", R.drawable.fail_toast_icon);
                        return;
                    }
                    number++;
                    // Stock limit: with goods_number 3, a fourth tap raises number to 4, fails the
                    // check, is undone and shows a stock toast.
                    if (number <= Integer.parseInt(goodsItem.goods_number)) {
                        numView.setText(number + "");
                    } else {
                        number--;
                        Utils.showToastCenter(ECGoodsDetailActivity.this, "库存不足", R.drawable.fail_toast_icon);
                    }
                }
            }
        });
        if (goodsItem != null) {
            if (goodsItem.specification != null && goodsItem.specification.size() > 0) {
                value.clear();
                // Only the first specification group's values are offered; with no groups, value
                // keeps its earlier contents.
                value.addAll(goodsItem.specification.get(0).value);
                ruleItemAdapter.notifyDataSetChanged();
            }
            if ("1".equals(goodsItem.is_hot)) {
                buynumberView.setText("购买数量：(限购1件)");
            } else {
                buynumberView.setText(goodsItem.linyuan_temaiinfo);
            }
            priceView.setText("\uffe5" + goodsItem.shop_price);
            numberView.setText("库存：" + goodsItem.goods_number + "件");
            titleView.setText(goodsItem.goods_name);
            // The first picture is shown only when there is one.
            if (!picList.isEmpty()) {
                Utils.showLoadImage(imageView, picList.get(0).thumb);
            }
        }
        // Tapping the root or the quit icon closes the popup.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupDialog.dismiss();
            }
        });
        quitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupDialog.dismiss();
            }
        });
        // Created once; later calls only swap in the new content view.
        if (mPopupDialog == null) {
            mPopupDialog = new CommonPopupDialog(this, android.R.style.Theme_Panel);
            mPopupDialog.setCanceledOnTouchOutside(true);
        }
        mPopupDialog.setAnimations(R.style.top_bottom);
        mPopupDialog.setContentView(mView);
        mPopupDialog.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Grid adapter over the shared value list. The highlighted cell is the activity's selectItem,
     * and a tap records that cell's id as the only spec id.
     */
    class RuleItemAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ECGoodsSpeValueData> itemList;

        public RuleItemAdapter(Context context, List<ECGoodsSpeValueData> itemList) {
            this.inflater = LayoutInflater.from(context);
            this.itemList = itemList;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the item; getView reads itemList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View mView, ViewGroup parent) {
            final int index = position;
            ItemHolder holder;
            // Views are recycled: a new cell stores its holder as its tag, and a reused cell takes
            // the holder back from the tag.
            if (mView == null) {
                mView = inflater.inflate(R.layout.view_rule_item, null);
                holder = new ItemHolder(mView);
                holder.titleView.setTag(position);
                mView.setTag(holder);
            } else {
                holder = (ItemHolder) mView.getTag();
                holder.titleView.setTag(position);
            }
            final ECGoodsSpeValueData item = itemList.get(position);
            holder.titleView.setText(item.label);
            // A fresh listener is set on each bind, so a recycled cell always acts for its current
            // item.
            holder.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    specIdList.clear();
                    specIdList.add(Integer.parseInt(item.id));
                    setSelectItem(index);
                    // Invalidating redraws every cell, so the old selection turns gray and the new
                    // one red.
                    ruleItemAdapter.notifyDataSetInvalidated();
                }
            });
            if (index == selectItem) {
                holder.rootView.setBackgroundResource(R.drawable.rule_btn_red_bg);
                holder.titleView.setTextColor(Color.parseColor("#b07676"));
            } else {
                holder.rootView.setBackgroundResource(R.drawable.rule_btn_gray_bg);
                holder.titleView.setTextColor(Color.parseColor("#8f8f8f"));
            }
            return mView;
        }

        class ItemHolder {

            @InjectView(R.id.id_item_name)
            TextView titleView;
            @InjectView(R.id.id_root_view)
            LinearLayout rootView;

            ItemHolder(View mView) {
                ButterKnife.inject(this, mView);
            }
        }
    }

    /**
     * List adapter for the property rows; each row shows one property's name and value.
     */
    class ECGoodsPropItemAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ECGoodsPropertiesData> itemList;
        private Context context;

        public ECGoodsPropItemAdapter(Context context, List<ECGoodsPropertiesData> itemList) {
            this.inflater = LayoutInflater.from(context);
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View mView, ViewGroup parent) {
            ItemHolder holder;
            if (mView == null) {
                mView = inflater.inflate(R.layout.view_ecgoods_prop_item, null);
                holder = new ItemHolder(mView);
                mView.setTag(holder);
            } else {
                holder = (ItemHolder) mView.getTag();
            }
            ECGoodsPropertiesData item = itemList.get(position);
            holder.nameView.setText(item.name);
            holder.valueView.setText(item.value);
            return mView;
        }

        class ItemHolder {

            @InjectView(R.id.id_item_name)
            TextView nameView;
            @InjectView(R.id.id_item_value)
            TextView valueView;

            ItemHolder(View mView) {
                ButterKnife.inject(this, mView);
            }
        }
    }

    /**
     * Moves the focused look from the previous dot to the selected page's dot; oldPosition starts
     * at 0 because each load focuses the first dot.
     */
    private class MyPageChangeListener implements OnPageChangeListener {

        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }
    }

    /**
     * Pages are the ready-made ImageViews themselves. instantiateItem adds that instance and
     * returns it as the key, isViewFromObject matches it by identity, and destroyItem removes it
     * again.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * No pager state is kept, so there is nothing to restore either.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    /**
     * Called from a cell's click; the adapter must be notified afterwards for the highlight to
     * change.
     */
    public void setSelectItem(int position) {
        this.selectItem = position;
    }

    /**
     * Sends device and app info with the member id and a fixed "5" on a new thread, ignoring any
     * failure.
     */
    private void sendAppInfo() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    AppInfo appInfo = Utils.getAppInfo(ECGoodsDetailActivity.this);
                    RestClient.getInstance().getJjsService().sendAppInfo(Utils.getMemberId(ECGoodsDetailActivity.this), "", "", "5", appInfo.Machine,
                            appInfo.NetType, appInfo.Platform, appInfo.PlatformVersion, appInfo.AppVersion, appInfo.UUId, appInfo.Channel,
                            appInfo.BssId);
                } catch (Exception e) {
                }
            }
        };
        new Thread(task).start();
    }

    /**
     * Reloads the item on every resume, so coming back from the login, address or pay screens
     * shows fresh data; the analytics are told of the resume first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
        loadApi();
    }

    /**
     * Ends the analytics sessions begun in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

}
