/*
 * Shows a form where the member confirms delivery details before claiming a gift. On creation it
 * binds the views, reads the gift id and list position from the intent, and loads the member's
 * saved details on a background thread, posting them to the form through the handler. The location
 * link fills the area field, either from a cached location string or by asking the AMap client for
 * one. Claiming runs in two chained steps: setUserInfo first saves the form, then getGift calls
 * updateGift only if the save succeeded. A full success marks GiftFragment and closes the
 * activity, and a failure at either step restores the claim button.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.fragment.GiftFragment;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.UserInfoItem;
import com.lemon.jjs.model.UserInfoResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WriteInfoActivity extends Activity {
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
	@InjectView(R.id.id_iv_head)
	ImageView headView;
	@InjectView(R.id.id_btn_get)
	Button getView;
	@InjectView(R.id.id_tv_user)
	TextView textView;
	@InjectView(R.id.id_tv_modify)
	TextView modifyView;
	@InjectView(R.id.id_et_address)
	EditText addressView;
	@InjectView(R.id.id_et_detailaddress)
	EditText detailView;
	@InjectView(R.id.id_et_mobile)
	EditText mobileView;
	@InjectView(R.id.id_et_people)
	EditText peopleView;
	@InjectView(R.id.id_tv_location)
	TextView locationView;
	@InjectView(R.id.id_tv_birthday)
	TextView birthdayView;
	@InjectView(R.id.id_radio_group)
	RadioGroup radioGroup;
	@InjectView(R.id.id_sex_women)
	RadioButton radioWomen;
	@InjectView(R.id.id_sex_man)
	RadioButton radioMan;

	/**
	 * "0" for women and "1" for men; the radio group listener keeps it current, and clickGet sends
	 * it as the sex value.
	 */
	private String sexFlag = "0";
	private boolean isComplete = false;
	/**
	 * Built while the activity is being constructed on the main thread, so the runnables posted
	 * from worker threads run on the UI thread, where views may be touched.
	 */
	private Handler handler = new Handler();
	private LoadingDialog dialog;

	private String giftId, position;
	/**
	 * Stays null until a getUserInfo response with code 1 arrives.
	 */
	private UserInfoItem userInfo;

	private LocationManager locationManager;
	/**
	 * Created only on the first location request, so onDestroy checks it for null before use.
	 */
	private LocationManagerProxy mLocationManagerProxy;

	/** 生日日历 */
	private Calendar calendar = Calendar.getInstance();
	/** 生日选择对话框事件 */
	private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
		// DatePicker months count from 0, the same as Calendar.MONTH, so the values are stored
		// unchanged. The stored date is also what the next dialog opens on.
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
			birthdayView.setText(sdf.format(calendar.getTime()));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writeinfo);

		ButterKnife.inject(this);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");

		giftId = getIntent().getStringExtra("giftId");
		// Stored in GiftFragment's static field instead of here; it defaults to 0 when the extra
		// is absent.
		GiftFragment.position = getIntent().getIntExtra("position", 0);

		textView.setText(getString(R.string.home_text1));
		modifyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		locationView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// Places the cursor after any text already in the mobile field.
		mobileView.setSelection(mobileView.getText().toString().length());

		// Also fires when getUserInfo checks a button, so a loaded gender is carried into sexFlag.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.id_sex_man) {
					sexFlag = "1";
				} else {
					sexFlag = "0";
				}
			}
		});

		// Uses the third image of the static list, so the list must hold at least three entries
		// whenever it is set.
		if (HomeActivity.imgList != null) {
			Picasso.with(this).load(HomeActivity.imgList.get(2).Photo)
					.placeholder(R.drawable.xx_loading).into(imageView);
		}

		getUserInfo();

	}

	private AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			// An error code of 0 counts as a successful fix. A null province falls back to the
			// city name.
			if (aMapLocation != null
					&& aMapLocation.getAMapException().getErrorCode() == 0) {
				String province = "";
				if (aMapLocation.getProvince() == null) {
					province = aMapLocation.getCity();
				} else {
					province = aMapLocation.getProvince();
				}

				String city = aMapLocation.getCity();
				String distric = aMapLocation.getDistrict();

				// Caches the place as three comma-joined parts, so later location clicks read it
				// back without a new request.
				AppContext.locationInfo = province + "," + city + "," + distric;

				String[] address = AppContext.locationInfo.split(",");
				String location = address[0] + address[1] + address[2];
				addressView.setText(location);
			}
			// Dismissed whether or not a fix arrived, ending the wait started in locationClick.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	/**
	 * 定位
	 */
	@OnClick(R.id.id_tv_location)
	public void locationClick(View view) {
		// A cached place is used at once. Otherwise a request starts only when the GPS provider is
		// enabled; if it is not, the click does nothing.
		if (AppContext.locationInfo != null) {
			String[] address = AppContext.locationInfo.split(",");
			String location = address[0] + address[1] + address[2];
			addressView.setText(location);
		} else {
			if (locationManager
					.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
				dialog.setLoadText("定位中...");
				dialog.show();
				initLocation();
			}
		}
	}

	private void initLocation() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.setGpsEnable(false);
		// Asks the "lbs" provider for repeated updates at 600000 ms (ten minutes) intervals and a
		// minimum distance of 15, with GPS turned off. Updates continue until onDestroy removes
		// the listener.
		mLocationManagerProxy.requestLocationData("lbs", 600000, 15, locationListener);
	}

	/**
	 * 修改
	 */
	@OnClick(R.id.id_tv_modify)
	public void modifyClick(View view) {
		// Makes the mobile field focusable and focused, with the cursor at the end, so the member
		// can edit the number in place.
		mobileView.setFocusable(true);
		mobileView.setFocusableInTouchMode(true);
		mobileView.requestFocus();
		mobileView.setSelection(mobileView.getText().length());

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggling shows the keyboard when it is hidden and hides it when it is shown.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 选择生日
	 */
	@OnClick(R.id.id_tv_birthday)
	public void clickBirthday(View view) {
		// Opens on the calendar's date, which is today at first and the last chosen date after
		// that.
		new DatePickerDialog(WriteInfoActivity.this, listener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 获取收货信息
	 */
	public void getUserInfo() {
		try {
			dialog.show();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					final UserInfoResult result;
					try {
						// The member id and the constant "4" identify the request. Any exception
						// ends the worker without touching the form.
						result = RestClient.getInstance()
								.getJjsService()
								.getUsrInfo(Utils.getMemberId(WriteInfoActivity.this), "4");
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The form is filled only when the code is 1; any other code leaves it
							// unchanged.
							if (result.code == 1) {
								UserInfoItem item = result.result;
								userInfo = item;
								mobileView.setText(item.Phone);
								peopleView.setText(item.Name);
								addressView.setText(item.Area);
								detailView.setText(item.Address);
								birthdayView.setText(item.Birthday);
								// Only a Gender of "0" selects women; any other value, including
								// null, selects men.
								if ("0".equals(item.Gender)) {
									radioWomen.setChecked(true);
								} else {
									radioMan.setChecked(true);
								}
								// A null, empty or "/"-ending picture address shows the bundled
								// logo, cut to a circle, instead of loading a remote image.
								if (item.HeadPicture == null
										|| item.HeadPicture.endsWith("/")
										|| "".equals(item.HeadPicture)) {
									Bitmap bitmap = BitmapFactory
											.decodeResource(getResources(),
													R.drawable.login_logo_icon);
									Bitmap bmBitmap = Utils
											.toRoundBitmap(bitmap);
									headView.setImageBitmap(bmBitmap);
								} else {
									Utils.showLoadImage(headView,
											item.HeadPicture);
								}
							}
						}
					});
				}
			};
			new Thread(runnable).start();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * 申领
	 */
	@OnClick(R.id.id_btn_get)
	public void clickGet(View view) {
		// The claim sends the member's other details back from userInfo, so until they have
		// loaded it loads them again instead.
		if (userInfo == null) {
			Utils.showToast(this, getString(R.string.data_error_msg));
			getUserInfo();
			return;
		}
		// The form values are read on the UI thread and kept as finals before the worker thread
		// starts, because views must not be read from that thread.
		final String mobile = mobileView.getText().toString();
		final String address = addressView.getText().toString();
		final String detailaddress = detailView.getText().toString();
		final String birthday = birthdayView.getText().toString();
		final String sex = sexFlag;
		final String peopleName = peopleView.getText().toString();

		// The button is disabled and relabelled here; it is restored when saving or claiming fails.
		getView.setText("领取中…");
		getView.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Result result = null;
				try {
					result = RestClient.getInstance().getJjsService().setUserInfo(Utils.getMemberId(WriteInfoActivity.this),
							mobile, address, detailaddress, birthday, sex, userInfo.TaoBao, peopleName, "4",
							userInfo.Constellation, userInfo.Blood, userInfo.FamilyId, userInfo.Email, userInfo.UserNick);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A thrown exception (result stays null) and a code other than 1 both count as a
				// failed save.
				final boolean saved = result != null && result.code == 1;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (saved) {
							// The gift is claimed only after the details are saved, so the two
							// requests always run in that order.
							getGift();
						} else {
							getView.setText("领取奖品");
							getView.setEnabled(true);
						}
					}
				});
			}
		}).start();
	}

	private void getGift() {
		try {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					Result res = null;
					try {
						// Sends the member id, the gift id from the intent, "4" and three empty
						// strings.
						res = RestClient.getInstance().getJjsService()
								.updateGift(Utils.getMemberId(WriteInfoActivity.this), giftId, "4", "", "", "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					final Result result = res;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// On success, the static showWindow flag is left set for GiftFragment
							// to read, and the form closes.
							if (result != null && result.code == 1) {
								GiftFragment.showWindow = true;
								finish();
							} else {
								getView.setText("领取奖品");
								getView.setEnabled(true);
							}
						}
					});
				}
			};
			new Thread(runnable).start();
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Called only for touches that no child view handled, so tapping an empty area hides the
		// keyboard.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view nothing is hidden and false is returned; otherwise the
		// return value reports whether the keyboard was hidden.
		View focus = getCurrentFocus();
		return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(),
				0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics sessions opened here are closed in onPause, keeping each pair matched.
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listener stops the repeating updates started by initLocation before the
		// proxy is destroyed.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(locationListener);
			mLocationManagerProxy.destroy();
		}
	}

}
