/*
 * Profile settings screen. onCreate binds the views and starts getUserInfo, which fetches the
 * member's profile on a worker thread and posts back to the main handler to fill the fields and
 * record the loaded values. Star, blood and state are chosen from bottom popup lists and birthday
 * from a date picker, all writing into the Flag fields. isSaveInfo compares those and the text
 * fields against the loaded values to choose between a save prompt and leaving; saveInfo sends
 * everything in one call and closes on success. The portrait path creates file URIs, runs album
 * pick or camera plus crop, and uploads the cropped file as a multipart POST.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.ArrayItemAdapter;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.UserInfoItem;
import com.lemon.jjs.model.UserInfoResult;
import com.lemon.jjs.model.UserStatueItem;
import com.lemon.jjs.model.UserStatueResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.CommonPopupDialog;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingActivity extends Activity {
	/**
	 * Loading indicator shared by profile load, save and photo upload; saveInfo switches its text
	 * to the saving message.
	 */
	private LoadingDialog dialog;
	private CommonPopupDialog mPopupDialog;
	/**
	 * Current selections sent by saveInfo. sexFlag is "1" for man and "0" otherwise, kept in step
	 * by the radio listener. starFlag and bloodFlag hold list positions as strings, and statueFlag
	 * holds the Id part of the chosen state item.
	 */
	private String sexFlag = "0";
	private String starFlag = "";
	private String bloodFlag = "";
	private String statueFlag = "";
	/**
	 * Created while the activity is constructed, so it posts to the main thread; worker threads
	 * use it to touch views.
	 */
	private Handler handler = new Handler();
	/**
	 * Values as loaded by getUserInfo; isSaveInfo treats any difference from them as an unsaved
	 * change.
	 */
	private String nickName = "";
	private String phone = "";
	private String birthday = "";
	private String star = "";
	private String blood = "";
	private String state = "";
	private String email = "";
	private String sex = "";
	private Bitmap protraitBitmap;
	// 判断是否保存的提示dialog
	private Dialog mDialog;

	// 临时的文件路径
	private String protraitPath;
	// 头像文件
	private File protraitFile;
	// SD卡下的路径
	private static final String FILE_SDCARD = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	// 图片保存的文件路径
	private static final String FILE_LOCAL = "/LLJ/";
	// 图片保存的文件名称
	private static final String FILE_PIC = "Portrait/";
	// 图片保存的文件路径
	private static final String FILE_SAVEPATH = FILE_SDCARD + FILE_LOCAL
			+ FILE_PIC;
	/**
	 * Starts as today and keeps the last picked birthday, so the date picker reopens on it.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Set by createPicPath: origUri receives the camera shot and cropUri the 200x200 crop that is
	 * uploaded.
	 */
	private Uri origUri;
	private Uri cropUri;

	private static final int CROP_WIDTH = 200;
	private static final int CROP_HEIGHT = 200;

	/**
	 * These codes double as the item indices of the photo source dialog: 0 album, 1 camera.
	 */
	public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;
	public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1;
	public static final int REQUEST_CODE_GETIMAGE_BYCROP = 2;

	@InjectView(R.id.id_iv_photo)
	ImageView photoView;// 头像的imageView

	@InjectView(R.id.id_iv_star)
	ImageView starIconView;// 星座的imageView

	@InjectView(R.id.id_et_nickname)
	EditText nicknameView;// 昵称

	@InjectView(R.id.id_et_phone)
	EditText phoneView;// 手机

	@InjectView(R.id.id_et_email)
	EditText emailView;// 邮箱

	@InjectView(R.id.id_tv_birthday)
	TextView birthdayView;// 生日

	@InjectView(R.id.id_tv_star)
	TextView starView;// 星座

	@InjectView(R.id.id_tv_xuexin)
	TextView xuexingView;// 血型

	@InjectView(R.id.id_tv_zuantai)
	TextView zhuantaiView;// 状态

	@InjectView(R.id.id_radio_group)
	RadioGroup radioGroup;// 性别的radioGroup

	@InjectView(R.id.id_sex_women)
	RadioButton radioWomen;// 女

	@InjectView(R.id.id_sex_man)
	RadioButton radioMan;// 男

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Fields must be bound before anything below touches photoView or the radio buttons.
		ButterKnife.inject(this);
		dialog = new LoadingDialog(this);
		dialog.setLoadText("加载中...");
		mDialog = new Dialog(this, R.style.MyDialog);
		mDialog.setContentView(R.layout.info_pop);
		if (Utils.getMemberPhoto(this) != null) {
			Utils.showLoadImage(photoView, Utils.getMemberPhoto(this));
		} else {
			Bitmap bmBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.mine_touxiang);
			Bitmap radioBitmap = Utils.toRoundBitmap(bmBitmap); // 这里将图片变为圆形
			photoView.setImageBitmap(radioBitmap);

		}

		// Registered before getUserInfo, so the setChecked calls made when profile data arrives
		// also set sexFlag, making it match a loaded Gender of "0" or "1".
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.id_sex_man) {
							sexFlag = "1";
						} else {
							sexFlag = "0";
						}

					}
				});
		getUserInfo();
	}

	@OnClick(R.id.id_rl_photo)
	public void rlPhotoClick(View view) {

		imageChooseItem(new CharSequence[] {
				getString(R.string.img_from_album),
				getString(R.string.img_from_camera) });
	}

	@OnClick(R.id.id_tv_birthday)
	public void clickBirthday(View view) {
		new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
				.show();

	}

	private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DATE, dayOfMonth);
			SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
			birthdayView.setText(df.format(calendar.getTime()));
			// monthOfYear is zero-based, so a pick of 21 March arrives as 2 and is passed as month
			// 3. The same id returned by getStarDrawableId both names the icon drawable and
			// becomes starFlag.
			String name = Utils.getConstellation(monthOfYear + 1, dayOfMonth);
			starView.setText(name);
			starIconView.setImageResource(Utils.getDrawId(SettingActivity.this,
					"gx_xizuo_icon" + Utils.getStarDrawableId(name)));
			starFlag = Utils.getStarDrawableId(name);
		}
	};

	@OnClick(R.id.id_linear_star)
	public void clickStar(View view) {
		showPopupDialog(
				getResources().getStringArray(R.array.xingzuo), 1,
				starView);
	}

	@OnClick(R.id.id_tv_xuexin)
	public void clickXuexin(View view) {
		showPopupDialog(
				getResources().getStringArray(R.array.xuexing), 2,xuexingView);

	}

	@OnClick(R.id.id_tv_zuantai)
	public void clickZhuantai(View view) {
		getUserStatue();

	}

	/**
	 * Shows items in a bottom popup and, on a tap, stores the choice according to flag: 1 for
	 * star, 2 for blood, anything else for state. One CommonPopupDialog is created lazily and
	 * reused, and each call swaps in a freshly inflated list. Any exception during setup is
	 * swallowed, so nothing appears.
	 */
	public void showPopupDialog(final String[] items, final int flag,
			final TextView textView) {
		try {
			View layout = LayoutInflater.from(this).inflate(
					R.layout.view_array_dialog, null);
			LinearLayout rootView = (LinearLayout) layout
					.findViewById(R.id.id_root_view);
			// Tapping the root layout around the list dismisses the popup.
			rootView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPopupDialog.dismiss();

				}
			});
			ListView mListView = (ListView) layout
					.findViewById(R.id.id_list_view);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent,
								View view, final int position, long id) {
							mPopupDialog.dismiss();
							String itemText = items[position];

							// Star items carry more text after a space, and only the part before
							// the first space is shown. The position becomes both starFlag and the
							// icon suffix.
							if (flag == 1) {
								starFlag = position + "";
								textView.setText(itemText.substring(0,
										itemText.indexOf(" ")));
								starIconView.setImageResource(Utils.getDrawId(
										SettingActivity.this, "gx_xizuo_icon"
												+ position));
							} else if (flag == 2) {
								bloodFlag = position + "";
								textView.setText(itemText);
							} else {
								statueFlag = itemText
										.substring(itemText.indexOf(" ") + 1)
										+ "";
								textView.setText(itemText.substring(0,
										itemText.indexOf(" ")));
							}
						}

					});
			mListView.setAdapter(new ArrayItemAdapter(this, flag, items));

			if (mPopupDialog == null) {
				mPopupDialog = new CommonPopupDialog(this,
						android.R.style.Theme_Panel);
				mPopupDialog.setCanceledOnTouchOutside(true);
			}
			mPopupDialog.setAnimations(R.style.top_bottom);
			mPopupDialog.setContentView(layout);
			mPopupDialog.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
		}
	}

	/**
	 * Fetches the list of states off the main thread, then on the main thread turns each item into
	 * "Name Id" and opens the popup with flag 3. Nothing is shown if the call throws, returns a
	 * code other than 1, or returns a null list.
	 */
	public void getUserStatue() {
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				UserStatueResult result;
				try {
					result = RestClient.getInstance().getJjsService()
							.getUserStatue();
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (result.code == 1 && result.result != null) {
								final List<UserStatueItem> items = result.result;
								String[] strs = new String[items.size()];
								for (int i = 0; i < items.size(); i++) {
									strs[i] = items.get(i).Name + " "
											+ items.get(i).Id;
								}
								showPopupDialog(strs, 3, zhuantaiView);
							}
						}
					});

				} catch (Exception e) {
				}

			}

		};
		new Thread(task).start();
	}

	/**
	 * Shows the loading dialog, fetches the member's profile on a worker thread and posts the
	 * field filling to the main thread. Each loaded value is copied both to its view and to the
	 * matching original field that isSaveInfo compares against.
	 */
	public void getUserInfo() {
		dialog.show();
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				UserInfoResult result;
				try {
					result = RestClient.getInstance().getJjsService()
							.getUsrInfo(Utils.getMemberId(SettingActivity.this), "4.3");
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (result.code == 1 && result.result != null) {
								UserInfoItem item = result.result;
								sex = item.Gender;
								// A null value leaves both the view and the original empty; for
								// filled texts the cursor is moved to the end.
								if (item.UserNick != null) {
									nickName = item.UserNick;
									nicknameView.setText(item.UserNick);
									nicknameView
											.setSelection(item.UserNick.length());
								}
								if (item.Phone != null) {
									phone = item.Phone;
									phoneView.setText(item.Phone);
									phoneView
											.setSelection(item.Phone.length());
								}
								if (item.Email != null) {
									email = item.Email;
									emailView.setText(item.Email);
									emailView
											.setSelection(item.Email.length());
								}
								if (item.Birthday != null) {
									birthday = item.Birthday;
									birthdayView.setText(item.Birthday);
								}

								// Constellation is an index string. It becomes both star and
								// starFlag, and, parsed as an int, it names the icon and looks up
								// the star name. Blood below follows the same pattern with
								// Utils.getBlood.
								if (item.Constellation != null
										&& !"".equals(item.Constellation)) {
									star = item.Constellation;
									starFlag = item.Constellation;
									int position = Integer
											.parseInt(item.Constellation);
									starIconView
											.setImageResource(Utils
													.getDrawId(
															SettingActivity.this,
															"gx_xizuo_icon"
																	+ position));
									starView.setText(Utils.getStar(position));
								}
								if (item.Blood != null
										&& !"".equals(item.Blood)) {
									blood = item.Blood;
									bloodFlag = item.Blood;
									xuexingView.setText(Utils
											.getBlood(Integer
													.parseInt(item.Blood)));

								}
								// FamilyId is the stored state id; the shown text comes separately
								// from Family.
								if (item.FamilyId != null
										&& !"".equals(item.FamilyId)) {
									state = item.FamilyId;
									statueFlag = item.FamilyId;
								}
								if (item.Family != null) {
									zhuantaiView.setText(item.Family);
								}

								// Any Gender other than "0" checks the man button.
								if ("0".equals(item.Gender)) {
									radioWomen.setChecked(true);
								} else {
									radioMan.setChecked(true);
								}

							}
						}
					});

				} catch (Exception e) {
				} finally {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}

			}

		};
		new Thread(task).start();
	}

	/**
	 * Called for the back key and the back icon. If any text field or selection differs from what
	 * was loaded, the save prompt is shown; otherwise the screen closes at once.
	 */
	public void isSaveInfo() {
		String mobile = phoneView.getText().toString();
		String birthday = birthdayView.getText().toString();
		String name = nicknameView.getText().toString();
		String email = emailView.getText().toString();
		if (!mobile.equals(phone) || !name.equals(nickName)
				|| !sexFlag.equals(this.sex) || !birthday.equals(this.birthday)
				|| !starFlag.equals(this.star) || !bloodFlag.equals(this.blood)
				|| !statueFlag.equals(this.state) || !email.equals(this.email)) {
			showSaveDialog(mDialog);
		} else {
			finish();
		}
	}

	/**
	 * Reads the text fields here on the main thread, so the worker only sends captured strings.
	 * starFlag, bloodFlag and statueFlag are read when the worker runs, and fields this screen
	 * does not edit go as empty strings. Code 1 shows success and closes; any other code or an
	 * exception shows failure and keeps the screen open.
	 */
	public void saveInfo() {
		String mobile = phoneView.getText().toString();
		String birthday = birthdayView.getText().toString();
		String name = nicknameView.getText().toString();
		String email = emailView.getText().toString();
		String sex = sexFlag;
		dialog.setLoadText("保存中...");
		dialog.show();
		final Runnable task = new Runnable() {

			@Override
			public void run() {
				Result result;
				try {
					result = RestClient.getInstance().getJjsService()
							.setUserInfo(Utils.getMemberId(SettingActivity.this),
									mobile, "", "", birthday, sex, "", "",
									"4.3", starFlag, bloodFlag, statueFlag,
									email, name);
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (result.code == 1) {
								Utils.showToastCenter(SettingActivity.this,
										"信息更新成功！",
										R.drawable.success_toast_icon);
								finish();
							} else {
								Utils.showToastCenter(SettingActivity.this,
										"信息更新失败！",
										R.drawable.fail_toast_icon);
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {

						@Override
						public void run() {
							Utils.showToastCenter(SettingActivity.this,
									"信息更新失败！", R.drawable.fail_toast_icon);

						}
					});

				} finally {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}

			}

		};
		new Thread(task).start();

	}

	@OnClick(R.id.id_tv_save)
	public void clickSave(View view) {
		saveInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity closes only through isSaveInfo.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕获返回键
			isSaveInfo();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		isSaveInfo();
	}

	/**
	 * Reuses the one info_pop dialog and resets its texts and listeners on each call. Cancel quits
	 * without saving, the close icon only dismisses, and ok dismisses and saves.
	 */
	public void showSaveDialog(Dialog infoDialog) {
		final Dialog dialog = infoDialog;

		TextView name = (TextView) dialog.findViewById(R.id.id_tv_name);
		Button ok = (Button) dialog.findViewById(R.id.id_btn_ok);
		Button cancel = (Button) dialog.findViewById(R.id.id_btn_cancel);
		ImageView close = (ImageView) dialog.findViewById(R.id.id_iv_close);
		name.setText("您的信息已更改\n是否需要保存？");
		ok.setText("保存");
		cancel.setText("退出");
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				saveInfo();
			}
		});

		dialog.show();
	}

	// 创建文件夹和文件，以保存头像
	public void createPicPath() {
		// 拍照原图的文件名称
		String PORTRAIT_NAME;
		// 裁剪后要上传的头像文件名称
		String FILE_NAME;
		// 判断SD卡是否挂载
		String state = Environment.getExternalStorageState();
		// Without mounted storage, the toast appears and protraitPath, protraitFile and both URIs
		// keep their previous values.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(FILE_SAVEPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// Both names share one timestamp to the second: llj_<stamp>.jpg for the camera shot
			// and llj_crop_<stamp>.jpg for the crop.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String date = sdf.format(new Date());
			PORTRAIT_NAME = "llj_" + date + ".jpg";
			FILE_NAME = "llj_crop_" + date + ".jpg";
			protraitPath = FILE_SAVEPATH + FILE_NAME;
			protraitFile = new File(protraitPath);
			origUri = Uri.fromFile(new File(FILE_SAVEPATH, PORTRAIT_NAME));
			cropUri = Uri.fromFile(protraitFile);
		} else {
			Utils.showToastCenter(SettingActivity.this,
					"无法保存上传的头像，请检查SD卡是否挂载", R.drawable.fail_toast_icon);
		}
	}

	public void imageChooseItem(CharSequence[] items) {

		AlertDialog imageDialog = new AlertDialog.Builder(this).setTitle("设置头像")
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// 下标0为从相册选择，下标1为拍照
						// 自定义的文件路径
						createPicPath();
						if (item == REQUEST_CODE_GETIMAGE_BYSDCARD) {
							startActionPickCrop(cropUri,
									REQUEST_CODE_GETIMAGE_BYSDCARD);
						} else if (item == REQUEST_CODE_GETIMAGE_BYCAMERA) {
							startActionCamera(origUri,
									REQUEST_CODE_GETIMAGE_BYCAMERA);
						}
					}
				}).create();

		imageDialog.show();
	}

	// 开启提取图片的Activity，并设置回传参数
	private void startActionPickCrop(Uri output, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		// The picker is asked to crop square to CROP_WIDTH by CROP_HEIGHT and write to cropUri, so
		// its result goes straight to upload.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("crop", "true");
		// aspectX , aspectY :宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX , outputY : 裁剪图片宽高
		intent.putExtra("outputX", CROP_WIDTH);
		intent.putExtra("outputY", CROP_HEIGHT);

		startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
	}

	// 开启拍照的Activity，并设置回传参数
	private void startActionCamera(Uri output, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		startActivityForResult(intent, requestCode);
	}

	// 开启裁剪图片的Activity，裁剪结果保存到output
	private void startActionCrop(Uri data, Uri output, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_WIDTH);
		intent.putExtra("outputY", CROP_HEIGHT);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Canceled results, and any other non-OK code, leave the photo as it is.
		if (resultCode != RESULT_OK) {
			return; // 用户取消时直接返回
		}

		switch (requestCode) {
		case REQUEST_CODE_GETIMAGE_BYSDCARD:
			uploadNewPhoto(); // 上传服务器
			break;
		// The camera only writes origUri, so a crop request follows; its result, code 2, leads to
		// upload.
		case REQUEST_CODE_GETIMAGE_BYCAMERA:
			startActionCrop(origUri, cropUri, REQUEST_CODE_GETIMAGE_BYCROP);// 拍照后裁剪
			break;
		case REQUEST_CODE_GETIMAGE_BYCROP:
			uploadNewPhoto(); // 上传新照片
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the main thread: it shows the loading dialog, then a worker loads a 200x200
	 * thumbnail from protraitPath and uploads the file. The local handler, bound to the main
	 * thread, receives 1 on success, which saves the bitmap as <memberId>.jpg and shows it
	 * rounded. It receives -1 on any failure, including a missing bitmap.
	 */
	private void uploadNewPhoto() {
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (dialog != null) {
					dialog.dismiss();
				}

				if (msg.what == 1) {
					Utils.saveImage(SettingActivity.this, Utils.getMemberId(SettingActivity.this)+ ".jpg", protraitBitmap);
					Utils.showToastCenter(SettingActivity.this,
							"头像更新成功", R.drawable.success_toast_icon);

					photoView.setImageBitmap(Utils
							.toRoundBitmap(protraitBitmap));
				} else if (msg.what == -1) {
					Utils.showToastCenter(SettingActivity.this,
							"头像更新失败", R.drawable.fail_toast_icon);
				}
			}
		};

		// 获取图片并上传
		dialog.show();

		new Thread() {
			public void run() {
				if (!Utils.isEmpty(protraitPath)
						&& protraitFile.exists()) {
					protraitBitmap = Utils.loadImgThumbnail(protraitPath, 200,
							200);
				}
				if (protraitBitmap != null) {
					Message msg = new Message();
					try {
						String res = uploadFile(
								"http://api.example/UserInfo/UpdateUserHeadPicture?MemberId="
										+ Utils.getMemberId(SettingActivity.this), protraitPath);

						if ("1".equals(res)) {
							msg.what = 1;
						} else {
							msg.what = -1;
						}
					} catch (Exception e) {
						e.printStackTrace();
						msg.what = -1;
					}
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(-1);
				}
			};
		}.start();
	}

	/**
	 * Sends the file as a single multipart form part. Returns "1" only when the first response
	 * line parses as a JSON object whose code is "1"; any other code or any exception gives "0".
	 * The body is a boundary line, the part header, a blank line, the raw file bytes, a CRLF, and
	 * the closing boundary with its trailing dashes.
	 */
	private String uploadFile(String actionUrl, String uploadFilePath) {
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "******";
		String res = "0";
		try {
			URL url = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data;"
					+ "boundary=" + boundary);
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

			DataOutputStream ds = new DataOutputStream(
					conn.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + end);
			ds.writeBytes("Content-Disposition: form-data; "
					+ "Content-type: image/png; " + "name=\"file\"; "
					+ "fileName=\"" + Utils.getMemberId(this) + ".jpg" + "\""
					+ end);
			ds.writeBytes(end);
			FileInputStream fStream = new FileInputStream(uploadFilePath);
			int bufferSize = 8192; // 8kb
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			// Copies the file in 8192-byte chunks, writing only the count each read returned.
			while ((length = fStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
			}
			ds.writeBytes(end);
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			fStream.close();
			ds.flush();
			InputStream is = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, "utf-8");
			BufferedReader br = new BufferedReader(isr);
			// Only the first response line is read, so the JSON reply must fit on one line.
			String result = br.readLine();
			Log.i("res", result);
			ds.close();
			is.close();
			JSONTokener jsonParser = new JSONTokener(result);
			JSONObject resutls = (JSONObject) jsonParser.nextValue();
			if ("1".equals(resutls.getString("code"))) {
				res = "1";
			} else {
				res = "0";
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "0";
		}
		return res;

	}

	/**
	 * A touch that reaches the activity hides the soft keyboard when some view has focus; the
	 * return value is whether it was hidden.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (this.getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		}
		return inputMethodManager.hideSoftInputFromWindow(this
				.getCurrentFocus().getWindowToken(), 0);
	}
	
	/**
	 * MobclickAgent and Lotuseed are both notified in step with the activity's pause and resume.
	 */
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
}
