/*
 * Shows an order checkout screen: it loads the pending order from the shop server, lets the user
 * pick a payment method, creates the order and starts the chosen payment. checkOrder fills the
 * consignee, prices, shipping_id and the payment-code table on a worker thread and posts the view
 * updates through handler. The click handlers then set payment and pay_id, and paymentClick calls
 * flowDown. flowDown sends pay_id and shipping_id, then passes the returned order and totalprice
 * to alipayPayment or weixinPayment and reports the order through sendAppInfo. Picking a method
 * only yields a pay_id after checkOrder has filled payIdList, and returning from the address
 * screen reloads everything.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.BCPayCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.ECCheckOrderData;
import com.lemon.jjs.model.ECCheckOrderRequest;
import com.lemon.jjs.model.ECCheckOrderResult;
import com.lemon.jjs.model.ECConsignee;
import com.lemon.jjs.model.ECFlowDownRequest;
import com.lemon.jjs.model.ECFlowDownResult;
import com.lemon.jjs.model.ECGoodsItem;
import com.lemon.jjs.model.ECOrderInfo;
import com.lemon.jjs.model.ECPaymentItem;
import com.lemon.jjs.model.ECShippingItem;
import com.lemon.jjs.model.PayResult;
import com.lemon.jjs.model.SESSION;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 支付界面
 *
 */
public class ECGoodsPayActivity extends Activity {
	/**
	 * Request code for the address picker opened by modifyClick; onActivityResult reloads the
	 * order when that screen returns data.
	 */
	private static final int REQUEST_ADDRESS_LIST = 1;	// 请求地址列表

	@InjectView(R.id.id_tv_name) TextView nameView;		// 名字
	@InjectView(R.id.id_tv_phone) TextView phoneView;		// 手机
	@InjectView(R.id.id_tv_address) TextView addressView;	// 地址
	@InjectView(R.id.id_tv_goodsprice) TextView goodspriceView;	// 商品价格
	@InjectView(R.id.id_tv_shipping) TextView shippingView;	// 运费
	@InjectView(R.id.id_tv_totalprice) TextView totalpriceView;	// 总价格
	@InjectView(R.id.id_iv_choose1) ImageView alignView;	// 阿里支付图片
	@InjectView(R.id.id_iv_choose2) ImageView weixinView;	// 微信支付图片

	/**
	 * One loading dialog is shared by every network call and by both payment starts; onPause also
	 * dismisses it.
	 */
	private LoadingDialog dialog;
	/**
	 * Extra parameters for the payment SDK; each payment call rebuilds this map, and the two
	 * fields below are overwritten with the key and the order's log_id.
	 */
	private Map<String, String> mapOptional;//可选参数
    String optionalKey = "android_optional_key";
    String optionalValue = "android_optional_value";
    /**
     * The value -1 means no method is chosen, 0 is the Ali method and 1 is the WX method;
     * paymentClick refuses -1, and flowDown reads this value when the order reply arrives.
     */
    private int payment = -1;	// 支付方式
    /**
     * This Handler is created with the activity on the main thread, so every runnable posted from
     * a worker thread or SDK callback runs where views may be touched.
     */
    private Handler handler = new Handler();
	private List<ECPaymentItem> paymentItems;
	/**
	 * Maps each pay_code from the server's payment list to its pay_id; if a code repeats, or the
	 * list is reloaded, the later entry overwrites the earlier one.
	 */
	private HashMap<String, String> payIdList = new HashMap<String, String>();
	private String pay_id;
	private String shipping_id;
	/**
	 * Goods subtotal plus the first shipping fee, set by checkOrder; flowDown sends it as a
	 * decimal string for the Ali method and as rounded cents for the WX method.
	 */
	private Double totalprice = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ecgoodspay);
		ButterKnife.inject(this);

		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");

		checkOrder();
	}

	/**
	 * check订单信息
	 */
	public void checkOrder() {
		dialog.show();

		// The blocking HTTP call runs on a new thread, because Android rejects network access on
		// the main thread.
		Runnable task = new Runnable() {

			@Override
			public void run() {
				try {
					ECCheckOrderRequest request = new ECCheckOrderRequest();
					SESSION session = new SESSION();
					session.uid = Utils.getUserId(ECGoodsPayActivity.this);
					session.sid = Utils.getSessionId(ECGoodsPayActivity.this);
					request.session = session;

					// 转化为json
					ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
					// Blocking POST that sends the whole request serialized as a single form field
					// named "json".
					String json = HTTPTool.getString("https://mall.example/shop/ecmobile/?url=/flow/checkOrder", params, HTTPTool.POST);

					TypeToken<ECCheckOrderResult> typeToken = new TypeToken<ECCheckOrderResult>() {};
					final ECCheckOrderResult result = new Gson().fromJson(json, typeToken.getType());

					// All view changes go through the handler, so they run on the main thread.
					handler.post(new Runnable() {
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							// Views change only on a success status with data; any other reply
							// just closes the dialog and leaves the previous values on screen.
							if (result != null && result.status.succeed == 1 && result.data != null) {
								ECCheckOrderData data = result.data;
								ECConsignee consignee = data.consignee;
								if (consignee != null) {
									nameView.setText(consignee.consignee);
									phoneView.setText(consignee.tel);
									// Province, city, district and street are joined with no
									// separator.
									addressView.setText(consignee.province_name + consignee.city_name + consignee.district_name + consignee.address);
								}

								paymentItems = data.payment_list;
								for (int i = 0; i < paymentItems.size(); i++) {
									payIdList.put(paymentItems.get(i).pay_code, paymentItems.get(i).pay_id);
								}

								Double goodsprice = 0.0;
								Double feeprice = 0.0;
								List<ECGoodsItem> goodsList = data.goods_list;
								if (goodsList != null && goodsList.size() > 0) {
									// Only the first goods item's subtotal and the first shipping
									// option are counted. For example, a subtotal of "100.00" and
									// a fee of "10.00" give a totalprice of 110.0, shown as
									// "总金额：￥110.0".
									goodsprice = Double.parseDouble(goodsList.get(0).subtotal);
									goodspriceView.setText("￥" + goodsList.get(0).subtotal);
								}

								List<ECShippingItem> shippingList = data.shipping_list;
								if (shippingList != null && shippingList.size() > 0) {
									feeprice = Double.parseDouble(shippingList.get(0).format_shipping_fee);
									shippingView.setText("￥" + shippingList.get(0).format_shipping_fee);
									// The first shipping option's id is what flowDown later sends
									// as shipping_id.
									shipping_id = shippingList.get(0).shipping_id;
								}

								// 总价格
								totalprice = goodsprice + feeprice;
								totalpriceView.setText("总金额：￥" + totalprice);
							}
						}

					});
				} catch (Exception e) {
					// Any failure in the request or in parsing closes the screen, and a centered
					// failure toast is then shown with the activity as context.
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							finish();
							Utils.showToastCenter(ECGoodsPayActivity.this, "数据加载失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(task).start();
	}

	/**
	 * 生成订单
	 */
	public void flowDown() {
		dialog.show();

		Runnable task = new Runnable() {

			@Override
			public void run() {
				try {
					ECFlowDownRequest request = new ECFlowDownRequest();
					request.session = new SESSION();
					request.session.uid = Utils.getUserId(ECGoodsPayActivity.this);
					request.session.sid = Utils.getSessionId(ECGoodsPayActivity.this);
					// pay_id comes from the payment click handlers and shipping_id from
					// checkOrder; the bonus, integral and invoice fields go out as empty strings.
					request.pay_id = pay_id;
					request.shipping_id = shipping_id;
					request.bonus = "";
					request.integral = "";
					request.inv_content = "";
					request.inv_type = "";
					request.inv_payee = "";

					// 转化为json
					ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					params.add(new BasicNameValuePair("json", new Gson().toJson(request)));
					String json = HTTPTool.getString("https://mall.example/shop/ecmobile/?url=/flow/done", params, HTTPTool.POST);

					TypeToken<ECFlowDownResult> typeToken = new TypeToken<ECFlowDownResult>() {};
					final ECFlowDownResult result = new Gson().fromJson(json, typeToken.getType());

					handler.post(new Runnable() {
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							// The payment branch is chosen by the value of payment when the reply
							// arrives, not when the buy button was pressed.
							if (result != null && result.status.succeed == 1) {
								ECOrderInfo orderInfo = result.data.order_info;

							    // 支付方式
								if (payment == 0) {
									// The amount is the Double's string form, so 110.0 is sent as
									// "110.0".
									alipayPayment(orderInfo.log_id, orderInfo.order_id, orderInfo.order_sn, orderInfo.subject, orderInfo.desc, totalprice + "");
								}
								if (payment == 1) {
									// The WX amount is in whole cents. Rounding absorbs floating
									// error: 19.99 * 100 is 1998.9999999999998, which rounds to
									// 1999 and is sent as "1999".
									weixinPayment(orderInfo.log_id,  orderInfo.desc, (int) Math.round(totalprice * 100) + "", orderInfo.order_sn, orderInfo.order_id);
								}

								// The order is reported right after the payment request starts,
								// whichever method was chosen.
								sendAppInfo(orderInfo.order_sn);
							}
						}

					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}

							Utils.showToastCenter(ECGoodsPayActivity.this, "订单生成失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(task).start();
	}

	/**
	 * 发送app信息
	 */
	private void sendAppInfo(String orderId) {
		// Fire-and-forget report on its own thread; any exception is swallowed, so a failed report
		// never affects the payment flow.
		Runnable task = new Runnable() {

			@Override
			public void run() {
				try {
					AppInfo info = Utils.getAppInfo(ECGoodsPayActivity.this);
					RestClient.getInstance().getJjsService().
							sendAppInfo(Utils.getMemberId(ECGoodsPayActivity.this), orderId, "1", "1", info.Machine, info.NetType,
								info.Platform, info.PlatformVersion, info.AppVersion, info.UUId, info.Channel, info.BssId);
				} catch (Exception e) {
				}
			}
		};
		new Thread(task).start();
	}

    /**
     * 阿里支付
     */
    public void alipayPayment(String log_id, String trade_id, String trade_no, String subject, String body, String fee) {

        try {
            dialog.show();
            mapOptional = new HashMap<>();
            optionalKey = "log_id";
            optionalValue = log_id;
            mapOptional.put(optionalKey, optionalValue);

            // The callback's UI work is posted to the handler, so it runs on the main thread.
            BCPay.getInstance(this).reqAliPaymentAsync(trade_id, trade_no, subject, body, fee,
                    mapOptional, new BCPayCallback() {

                        @Override
                        public void done(boolean arg0, String arg1) {
                            // PayResult parses the raw result string, and only the status code
                            // taken from it decides the branch.
                            PayResult payResult = new PayResult(arg1);
                            String resultStatus = payResult.getResultStatus();

                            // 判断resultStatus 为“9000”则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
		                        handler.post(new Runnable() {
			                        public void run() {
										Utils.showToastCenter(ECGoodsPayActivity.this, "支付成功", R.drawable.success_toast_icon);
										finish();
			                        }
		                        });
                            } else {
		                        // Any other status closes the screen without a message.
		                        handler.post(new Runnable() {
			                        public void run() {
				                        finish();
			                        }
		                        });
                            }

                        }

                    });
        } catch (Exception e) {
        }
    }

    /**
     * 微信支付
     */
    public void weixinPayment(String log_id, String body, String fee, String trade_no, String trade_id) {

        try {
            dialog.show();

            mapOptional = new HashMap<>();
            optionalKey = "log_id";
            optionalValue = log_id;
            mapOptional.put(optionalKey, optionalValue);

            // fee arrives here already converted to cents by flowDown.
            BCPay.getInstance(this).reqWXPaymentV3Async(body, fee, trade_no, trade_id, mapOptional, new BCPayCallback() {

                @Override
                public void done(boolean arg0, String arg1) {
                    Log.i("result--", arg1);
                    // The outcome is matched against exact message strings. Success shows a toast
                    // and closes the screen; the failure and cancel messages close it silently;
                    // any other text shows a failure toast before closing.
                    if ("用户支付已成功".equals(arg1)) {
                        handler.post(new Runnable() {
	                        public void run() {
								Utils.showToastCenter(ECGoodsPayActivity.this, "支付成功", R.drawable.success_toast_icon);
								finish();
	                        }
                        });
                    } else if ("支付失败".equals(arg1) || "用户取消".equals(arg1)) {
                        handler.post(new Runnable() {
	                        public void run() {
								finish();
	                        }
                        });
                    } else {
                        handler.post(new Runnable() {
	                        public void run() {
								if (dialog != null && dialog.isShowing()) {
									dialog.dismiss();
								}
								Utils.showToastCenter(ECGoodsPayActivity.this, "支付失败", R.drawable.fail_toast_icon);
								finish();
	                        }
                        });
                    }
                }
            });

        } catch (Exception e) {
            System.out.println("e.getMessage():" + e.getMessage());
        }
    }

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		finish();
	}

	@OnClick(R.id.id_linear_align)
	public void alignPaymentClick(View view) {
		// pay_id is looked up only once the payment list has loaded. Before that it keeps its old
		// value, and it is null if the server sent no entry with this code.
		payment = 0;
		alignView.setImageResource(R.drawable.detail_choose_icon2);
		weixinView.setImageResource(R.drawable.detail_choose_icon);

		if (paymentItems != null && paymentItems.size() > 0) {
			// These pay_code keys must match the codes the server returns in payment_list.
			pay_id = payIdList.get("alibeecloudpay");
		}
	}

	@OnClick(R.id.id_linear_weixin)
	public void weixinPaymentClick(View view) {
		payment = 1;
		alignView.setImageResource(R.drawable.detail_choose_icon);
		weixinView.setImageResource(R.drawable.detail_choose_icon2);

		if (paymentItems != null && paymentItems.size() > 0) {
			pay_id = payIdList.get("wxbeecloudpay");
		}
	}

	@OnClick(R.id.id_btn_buy)
	public void paymentClick(View view) {
		// 支付方式
		if (payment == -1) {
			Utils.showToastCenter(ECGoodsPayActivity.this, "请选择支付方式", R.drawable.fail_toast_icon);
			return;
		}

		// 收货地址
		String address = addressView.getText().toString();
		// The address is checked through the text shown in addressView, which checkOrder fills
		// only when the server returned a consignee.
		if (address.equals("") || Utils.isEmpty(addressView.getText().toString())) {
			Utils.showToastCenter(ECGoodsPayActivity.this, "请选择收货地址", R.drawable.fail_toast_icon);
			return;
		}

		// 订单生成
		flowDown();
	}

	@OnClick(R.id.id_rl_modify)
	public void modifyClick(View view) {
		// Opens the address screen inside DetailActivity; the view id and the flag extra tell it
		// what to show.
		Intent intent = new Intent(this, DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_linear_address);
		intent.putExtra("flag", 1);
		startActivityForResult(intent, REQUEST_ADDRESS_LIST);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);

		// Dismissing here keeps the dialog from staying on screen while the activity is in the
		// background.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	/**
	 * requestCode 请求码，即调用startActivityForResult()传递过去的值 resultCode 结果码，结果码用于标识返回数据来自哪个新Activity
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code counts, as long as data is not null.
		if (requestCode == REQUEST_ADDRESS_LIST && data != null) {
			checkOrder();
		}
	}
}
