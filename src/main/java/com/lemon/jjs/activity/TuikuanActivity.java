/*
 * Collects a refund or return request for one order and submits it to the shop server. The
 * launching intent supplies the order id and a flag that picks refund wording (1) or return
 * wording (any other value). Tapping the reason field fetches the server's list of reasons on a
 * worker thread and shows it in a bottom popup; the entry the user picks fills that field. The
 * submit button then joins the chosen reason with the free-text note and posts them, with the
 * session ids, on another worker thread. It returns to the main thread through the shared handler
 * to close the loading dialog, report the outcome and, on success, finish with result code 1.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.model.ECAddressAddResult;
import com.lemon.jjs.model.ECOrderRefundRequest;
import com.lemon.jjs.model.ECSession;
import com.lemon.jjs.model.ECWhyResult;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.CommonPopupDialog;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TuikuanActivity extends Activity {

    @InjectView(R.id.id_tv_title)
    TextView titleView;

    @InjectView(R.id.id_tv_content)
    TextView contentView;

    /**
     * Holds the reason picked from the popup; sendClick refuses to submit while it is empty.
     */
    @InjectView(R.id.id_tv_reason)
    TextView itemView;

    @InjectView(R.id.id_et_content)
    EditText reasonView;

    private LoadingDialog dialog;
    /**
     * 1 selects refund wording; a missing extra defaults to 0, which gets return wording.
     */
    private int flag;
    /**
     * Created with the activity on the main thread, so every Runnable posted to it from the worker
     * threads touches views on the UI thread.
     */
    private Handler handler = new Handler();
    private String orderId;
    /**
     * Built lazily on the first reason list and reused afterwards; only its content view is
     * replaced on later opens.
     */
    private CommonPopupDialog mPopupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan);
        ButterKnife.inject(this);

        flag = getIntent().getIntExtra("flag", 0);
        orderId = getIntent().getStringExtra("order_id");

        dialog = new LoadingDialog(this);
        dialog.setLoadText("正在提交申请...");

        // Only the header and description text differ between the two modes; the submit path is
        // the same for both.
        if (flag == 1) {
            titleView.setText("申请退款");
            contentView.setText("我要退款（无需退货）");
        } else {
            titleView.setText("申请退货");
            contentView.setText("产品已发货，退货顾客只需承担寄回运费");
        }
    }

    @OnClick(R.id.id_btn_buy)
    public void sendClick(View view) {
        // Without an order id the button does nothing and shows no message.
        if (orderId == null) {
            return;
        }
        String item = itemView.getText().toString();
        // The prompt mentions refund or return reason according to the same flag that chose the
        // title.
        if (Utils.isEmpty(item)) {
            if (flag == 1) {
                Utils.showToastCenter(TuikuanActivity.this, "请选择退款原因",
                        R.drawable.fail_toast_icon);
            } else {
                Utils.showToastCenter(TuikuanActivity.this, "请选择退货原因",
                        R.drawable.fail_toast_icon);
            }
            return;
        }

        // The postscript is the reason, a dash, then the note; picking "A" with an empty note
        // sends "A-".
        orderRefund(orderId, itemView.getText().toString() + "-" + reasonView.getText().toString());
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        finish();
    }

    @OnClick(R.id.id_tv_reason)
    public void reasonClick(View view) {
        refundWhy();
    }

    @Override
    protected void onDestroy() {
        // A reply that comes later finds the loading dialog closed with its window.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        Lotuseed.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        Lotuseed.onResume(this);
    }

    /**
     * Touches that no child view consumes reach the activity and close the soft keyboard. The
     * method reports the touch as handled only when a view had focus and the keyboard was actually
     * hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        View focus = getCurrentFocus();
        return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    class ArrayItemAdapter extends BaseAdapter {

        class ItemHolder {

            @InjectView(R.id.id_item_title)
            TextView titleView;

            ItemHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        private LayoutInflater inflater;
        private List<String> itemList;
        private Context context;

        public ArrayItemAdapter(Context context, List<String> itemList) {
            inflater = LayoutInflater.from(context);
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        /**
         * Returns the position rather than the string; callers read the text from the list itself,
         * as the item click listener does.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;

            // Recycled rows keep their holder in the tag, so the title view is looked up only once
            // per inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_array_item, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            holder.titleView.setText(itemList.get(position));

            return convertView;
        }
    };

    // 普通单选对话框
    public void showPopupDialog(final List<String> items) {

        View popupDialogView = LayoutInflater.from(this).inflate(R.layout.view_array_dialog, null);
        // The root covers the area around the list, so a tap outside the list dismisses the popup.
        LinearLayout rootView = (LinearLayout) popupDialogView.findViewById(R.id.id_root_view);

        // 点屏幕外隐藏popupDialog
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopupDialog.dismiss();
            }
        });

        // item的点击时间监听
        ListView listView = (ListView) popupDialogView.findViewById(R.id.id_list_view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupDialog.dismiss();
                // Writes the chosen text into the reason field that sendClick later reads.
                itemView.setText(items.get(position));
            }
        });

        ArrayItemAdapter somAdapter = new ArrayItemAdapter(TuikuanActivity.this, items);
        listView.setAdapter(somAdapter);

        // The dialog is created only once, so the outside-touch setting is applied only once.
        if (mPopupDialog == null) {
            mPopupDialog = new CommonPopupDialog(TuikuanActivity.this, android.R.style.Theme_Panel);
            mPopupDialog.setCanceledOnTouchOutside(true);
        }
        mPopupDialog.setAnimations(R.style.top_bottom);
        mPopupDialog.setContentView(popupDialogView);

        // Passing -1 for both sizes is how this call is given the popup's width and height; the
        // popup opens anchored at the bottom centre.
        mPopupDialog.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, -1, -1);
    }

    public void orderRefund(final String order_id, final String reason) {
        // The loading dialog stays visible until a posted Runnable dismisses it, whether the
        // request succeeded or threw.
        dialog.show();

        Runnable mRunnable = new Runnable() {

            @Override
            public void run() {
                try {

                    ECOrderRefundRequest request = new ECOrderRefundRequest();

                    ECSession session = new ECSession();
                    session.uid = Utils.getUserId(TuikuanActivity.this);
                    session.sid = Utils.getSessionId(TuikuanActivity.this);
                    request.session = session;
                    // A non-numeric order id throws here; the catch below turns that into the
                    // failure toast.
                    request.order_id = Integer.parseInt(order_id);
                    request.postscript = reason;

                    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    // The server receives the whole request as a single form field named json
                    // holding the Gson-serialised object.
                    BasicNameValuePair pair = new BasicNameValuePair("json", new Gson().toJson(request));
                    params.add(pair);

                    String content = HTTPTool.getString("https://shop.example/shop/ecmobile/?url=/order/refund", params, HTTPTool.POST);

                    Type type = new TypeToken<ECAddressAddResult>() {
                    }.getType();

                    // The reply is read with the address-add result type, whose status field is
                    // all that is checked below.
                    final ECAddressAddResult result = new Gson().fromJson(content, type);

                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            // The check avoids dismissing a dialog that onDestroy has already
                            // closed.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            // Success needs a parsed reply, a status object and succeed equal to
                            // 1; an empty or unparsable reply counts as failure.
                            if (result != null && result.status != null && result.status.succeed == 1) {
                                Utils.showToastCenter(TuikuanActivity.this, "提交成功",
                                        R.drawable.success_toast_icon);

                                // Result code 1 tells the launching screen that the request was
                                // accepted before this screen closes.
                                TuikuanActivity.this.setResult(1);
                                finish();
                            } else {
                                Utils.showToastCenter(TuikuanActivity.this, "提交失败",
                                        R.drawable.fail_toast_icon);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network, parsing and number errors all end here, so the user sees the same
                    // failure toast as for a rejected request.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utils.showToastCenter(TuikuanActivity.this, "提交失败",
                                    R.drawable.fail_toast_icon);
                        }
                    });
                }
            }
        };

        Thread mThread = new Thread(mRunnable);
        mThread.start();
    }

    /**
     * No loading dialog is shown while the reasons load; on failure or an empty list nothing
     * appears.
     */
    public void refundWhy() {
        Runnable mRunnable = new Runnable() {

            @Override
            public void run() {
                try {

                    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

                    // The request carries no parameters; the reply alone supplies the list of
                    // reasons.
                    String content = HTTPTool.getString("http://shop.example/shop/ecmobile/?url=/refundwhy",
                            params, HTTPTool.POST);

                    Type type = new TypeToken<ECWhyResult>() {
                    }.getType();

                    final ECWhyResult result = new Gson().fromJson(content, type);

                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            // The popup opens only when the server reports success and includes a
                            // reason list.
                            if (result != null && result.status != null && result.status.succeed == 1 && result.data != null) {
                                showPopupDialog(result.data);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On an exception this only closes the loading dialog if it happens to be
                    // showing; no message is shown.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        };

        Thread mThread = new Thread(mRunnable);
        mThread.start();
    }
}
