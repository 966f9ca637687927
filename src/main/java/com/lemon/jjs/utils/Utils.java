/*
 * Static helpers shared across the app: stored login and session values, favourites saved locally
 * for logged-out users, JSON-cached lists, toasts, image download and cropping, cache-directory
 * size and cleanup, star-sign lookups, confirmation dialogs and WeChat sharing. Every persisted
 * value goes through getPref into one SharedPreferences file. Each is stored as a string, with
 * lists and objects serialised by Gson, and written with commit. getPref also remembers an
 * application Context in appContext, and the star and blood-type methods read resources through
 * it. So at least one preference access must happen before those methods are called. Background
 * work uses plain threads, and UI changes are posted to a main-looper Handler.
 */
package com.lemon.jjs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.BindPhoneActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.ShakeListener;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.CatItem;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.service.RestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 工具类：登录信息、本地关注、提示、图片、缓存、星座、弹窗、分享
 */
public class Utils {
	// 设备号没有对应的Constants键
	private static final String KEY_DEVICE_ID = "key_device_id";
	// 星座起始日（1月至12月）及对应星座
	private static final int[] STAR_DAYS = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };
	/**
	 * Holds 13 names so that month 12 can index one past its own slot; the first and last entries
	 * are the same sign.
	 */
	private static final String[] STAR_NAMES = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
	// 星座、血型方法不带Context，用最近一次取到的应用Context读数组
	private static Context appContext;

	/**
	 * Every read and write passes through here, which keeps appContext filled for the methods that
	 * take no Context.
	 */
	private static SharedPreferences getPref(Context context) {
		Context app = context.getApplicationContext();
		// Falls back to the given context when it has no application context.
		appContext = app != null ? app : context;
		return context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
	}

	private static String getValue(Context context, String key, String def) {
		return getPref(context).getString(key, def);
	}

	private static void saveValue(Context context, String key, String value) {
		// commit writes synchronously on the caller's thread.
		getPref(context).edit().putString(key, value).commit();
	}

	private static void removeValue(Context context, String key) {
		getPref(context).edit().remove(key).commit();
	}

	// ---------- 会员信息 ----------
	public static String getMemberId(Context context) {
		// Returns "" when absent, so callers test isEmpty to detect a logged-out user.
		return getValue(context, Constants.KEY_MEMBER_ID, "");
	}

	public static void saveMemberId(Context context, String memberId) {
		saveValue(context, Constants.KEY_MEMBER_ID, memberId);
	}

	public static void removeMemberId(Context context) {
		removeValue(context, Constants.KEY_MEMBER_ID);
	}

	public static String getMemberPhoto(Context context) {
		// Unlike the other getters, this one defaults to null.
		return getValue(context, Constants.KEY_MEMBER_PHOTO, null);
	}

	public static void saveMemberPhoto(Context context, String photo) {
		saveValue(context, Constants.KEY_MEMBER_PHOTO, photo);
	}

	public static void saveMemberName(Context context, String name) {
		saveValue(context, Constants.KEY_MEMBER_NAME, name);
	}

	public static String getMemberMobile(Context context) {
		return getValue(context, Constants.KEY_MEMBER_MOBILE, "");
	}

	public static void saveMemberMobile(Context context, String mobile) {
		saveValue(context, Constants.KEY_MEMBER_MOBILE, mobile);
	}

	public static void saveMemberUnionid(Context context, String unionid) {
		saveValue(context, Constants.KEY_MEMBER_UNIONID, unionid);
	}

	public static void saveMemberFrom(Context context, String from) {
		saveValue(context, Constants.KEY_MEMBER_FROM, from);
	}

	// 商城session
	public static String getSessionId(Context context) {
		return getValue(context, Constants.KEY_SESSION_ID, "");
	}

	public static void saveSessionId(Context context, String sid) {
		saveValue(context, Constants.KEY_SESSION_ID, sid);
	}

	public static String getUserId(Context context) {
		return getValue(context, Constants.KEY_USER_ID, "");
	}

	public static void saveUserId(Context context, String uid) {
		saveValue(context, Constants.KEY_USER_ID, uid);
	}

	// 设备及网络信息，未保存过时返回空对象
	public static AppInfo getAppInfo(Context context) {
		String json = getValue(context, Constants.KEY_APP_INFO, null);
		if (isEmpty(json)) {
			return new AppInfo();
		}
		// A stored value that is not valid JSON makes Gson throw here.
		return new Gson().fromJson(json, AppInfo.class);
	}

	public static void saveAppInfo(Context context, AppInfo appInfo) {
		saveValue(context, Constants.KEY_APP_INFO, new Gson().toJson(appInfo));
	}

	// 设备唯一标识，首次生成后保存
	public static String getDeviceId(Context context) {
		// Generated once as a random UUID and then reused; it changes only if the preference is
		// cleared.
		String id = getValue(context, KEY_DEVICE_ID, null);
		if (isEmpty(id)) {
			id = UUID.randomUUID().toString();
			saveValue(context, KEY_DEVICE_ID, id);
		}
		return id;
	}

	// ---------- 未登录时本地关注的商品 ----------
	public static List<HashMap<String, String>> getLocalGoodsList(Context context) {
		// Returns null, not an empty list, when nothing is stored.
		String json = getValue(context, Constants.KEY_LOCAL_GOODSID, null);
		if (isEmpty(json)) {
			return null;
		}
		return new Gson().fromJson(json, new TypeToken<List<HashMap<String, String>>>() {
		}.getType());
	}

	private static void saveLocalGoodsList(Context context, List<HashMap<String, String>> list) {
		// An empty list removes the key, so a later read returns null instead of "[]".
		if (list == null || list.size() == 0) {
			removeLocalGoodsList(context);
		} else {
			saveValue(context, Constants.KEY_LOCAL_GOODSID, new Gson().toJson(list));
		}
	}

	// 取出某一列（goodsId、type、price）
	public static List<String> getLocalGoodsKeyList(Context context, String key) {
		// An entry without the requested key adds a null to the result.
		List<String> keys = new ArrayList<String>();
		List<HashMap<String, String>> list = getLocalGoodsList(context);
		if (list != null) {
			for (HashMap<String, String> map : list) {
				keys.add(map.get(key));
			}
		}
		return keys;
	}

	/**
	 * No duplicate check is made here; callers test isExistLocalGoodsId first. Adding the same id
	 * twice stores two entries.
	 */
	public static void addLocalGoodsId(Context context, String goodsId, String price, String type) {
		List<HashMap<String, String>> list = getLocalGoodsList(context);
		if (list == null) {
			list = new ArrayList<HashMap<String, String>>();
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("goodsId", goodsId);
		map.put("type", type);
		map.put("price", price);
		list.add(map);
		saveLocalGoodsList(context, list);
	}

	public static boolean isExistLocalGoodsId(Context context, String goodsId) {
		return getLocalGoodsKeyList(context, "goodsId").contains(goodsId);
	}

	public static void deleteLocalGoodsId(Context context, String goodsId) {
		List<HashMap<String, String>> list = getLocalGoodsList(context);
		if (list == null) {
			return;
		}
		// Walking backwards lets entries be removed without skipping the next one, and every entry
		// with a matching id is removed.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (goodsId != null && goodsId.equals(list.get(i).get("goodsId"))) {
				list.remove(i);
			}
		}
		saveLocalGoodsList(context, list);
	}

	public static void removeLocalGoodsList(Context context) {
		removeValue(context, Constants.KEY_LOCAL_GOODSID);
	}

	// ---------- 分类缓存 ----------
	public static ArrayList<CatItem> getCatList(Context context) {
		String json = getValue(context, Constants.KEY_CAT_LIST, null);
		if (isEmpty(json)) {
			return null;
		}
		return new Gson().fromJson(json, new TypeToken<ArrayList<CatItem>>() {
		}.getType());
	}

	public static void saveCatList(Context context, ArrayList<CatItem> items) {
		saveValue(context, Constants.KEY_CAT_LIST, new Gson().toJson(items));
	}

	// ---------- 摇一摇已发现的id ----------
	public static void addFindId(Context context, String id) {
		List<String> list = getFindIdList(context);
		if (list == null) {
			list = new ArrayList<String>();
		}
		// Ids are appended without a duplicate check.
		list.add(id);
		saveValue(context, Constants.KEY_FIND_ID, new Gson().toJson(list));
	}

	public static List<String> getFindIdList(Context context) {
		String json = getValue(context, Constants.KEY_FIND_ID, null);
		if (isEmpty(json)) {
			return null;
		}
		return new Gson().fromJson(json, new TypeToken<List<String>>() {
		}.getType());
	}

	public static void removeFindIdList(Context context) {
		removeValue(context, Constants.KEY_FIND_ID);
	}

	// ---------- 字符串 ----------
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// 只含字母和数字
	public static boolean isNumberOrChar(String str) {
		// The + quantifier means an empty string returns false.
		return str != null && str.matches("^[A-Za-z0-9]+$");
	}

	public static String md5(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Each byte is masked to 0 to 255 and printed as two lowercase hex digits, giving 32
			// characters; any exception returns "".
			byte[] bytes = md.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	// 随机字母数字串
	public static String getCharAndNumr(int length) {
		// 62 characters, each drawn independently; a length of zero or less gives "".
		String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	public static int dp2px(Context context, int dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, plus 0.5 gives 23.
		return (int) (dp * scale + 0.5f);
	}

	// ---------- 提示 ----------
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToastCenter(Context context, String msg, int drawableId) {
		showIconToast(context, msg, drawableId, Gravity.CENTER);
	}

	public static void showToastBottom(Context context, String msg, int drawableId) {
		showIconToast(context, msg, drawableId, Gravity.BOTTOM);
	}

	// 图标加文字的提示，视图在代码中创建
	private static void showIconToast(Context context, String msg, int drawableId, int gravity) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int padding = dp2px(context, 15);
		layout.setPadding(padding, padding, padding, padding);
		GradientDrawable bg = new GradientDrawable();
		// About 80% opaque black, since 0xcc is 204 of 255 in the alpha byte.
		bg.setColor(0xcc000000);
		bg.setCornerRadius(dp2px(context, 8));
		layout.setBackgroundDrawable(bg);

		ImageView icon = new ImageView(context);
		icon.setImageResource(drawableId);
		layout.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView text = new TextView(context);
		text.setText(msg);
		text.setTextColor(Color.WHITE);
		text.setTextSize(15);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, dp2px(context, 8), 0, 0);
		layout.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		Toast toast = new Toast(context);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Bottom toasts are lifted 60 dp; centred toasts get no offset.
		toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? dp2px(context, 60) : 0);
		toast.show();
	}

	// ---------- 图片 ----------
	// 异步加载头像（圆形），缓存在AppContext.cache
	public static void showLoadImage(final ImageView imageView, final String url) {
		// An empty url returns without touching the view, so it keeps whatever image it had.
		if (isEmpty(url)) {
			return;
		}
		// The tag is set before the cache check and the download, so a recycled view that gets a
		// newer URL ignores this late result.
		imageView.setTag(url);
		if (AppContext.cache != null && AppContext.cache.containsKey(url)) {
			// The soft reference may already have been cleared, in which case this falls through
			// to a fresh download.
			Bitmap bitmap = AppContext.cache.get(url).get();
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				return;
			}
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream is = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					conn.disconnect();
					// A body that does not decode ends silently, and every exception is swallowed
					// too.
					if (bitmap == null) {
						return;
					}
					final Bitmap round = toRoundBitmap(bitmap);
					if (AppContext.cache != null) {
						// The round version is cached, so cache hits skip both the download and
						// the crop.
						AppContext.cache.put(url, new SoftReference<Bitmap>(round));
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// 列表复用时只设置仍对应该地址的控件
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(round);
							}
						}
					});
				} catch (Exception e) {
				}
			}
		}).start();
	}

	// 裁成圆形
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Takes a centred square crop: a 300x200 image gives size 200, left 50, top 0.
		int size = Math.min(width, height);
		int left = (width - size) / 2;
		int top = (height - size) / 2;
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// The circle is drawn first; SRC_IN then keeps source pixels only where the circle is,
		// making the corners transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}

	// 按宽高取缩略图
	public static Bitmap loadImgThumbnail(String path, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		// w and h must be positive or this divides by zero. For a 1000x800 file at 200x200, the
		// sample is min(5, 4) = 4.
		int sample = Math.min(opts.outWidth / w, opts.outHeight / h);
		opts.inSampleSize = sample < 1 ? 1 : sample;
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null) {
			return null;
		}
		// The final scale forces exactly w by h, so the aspect ratio is not kept.
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	// 保存为jpg到应用files目录
	public static void saveImage(Context context, String fileName, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream fos = new FileOutputStream(new File(context.getFilesDir(), fileName));
			// Full JPEG quality; an existing file with the same name is overwritten, and errors
			// are swallowed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
		}
	}

	// ---------- 缓存 ----------
	public static long getFileSize(Context context) {
		return getDirSize(context.getCacheDir());
	}

	/**
	 * Adds file lengths recursively; a missing path counts as 0.
	 */
	private static long getDirSize(File file) {
		long size = 0;
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += getDirSize(f);
			}
		}
		return size;
	}

	/**
	 * Uses 1024-based steps with two decimals: 500 gives "500B", and 1536 gives "1.50KB".
	 */
	public static String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}

	// 清空应用缓存目录（图片与HTTP缓存都在其下）
	public static void cleanFiles(Context context) {
		// Empties the cache directory but leaves the directory itself.
		deleteFiles(context.getCacheDir());
	}

	private static void deleteFiles(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			// Directories are emptied first, because File.delete does not remove a directory that
			// still has entries.
			if (f.isDirectory()) {
				deleteFiles(f);
			}
			f.delete();
		}
	}

	// ---------- 资源 ----------
	public static int getDrawId(Context context, String name) {
		// Returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	// 由生日得星座名
	public static String getConstellation(int month, int day) {
		// month is 1 to 12. Month 1, day 19 gives index 0; day 20 gives index 1; month 12, day 22
		// gives index 12. Any other month throws.
		return day < STAR_DAYS[month - 1] ? STAR_NAMES[month - 1] : STAR_NAMES[month];
	}

	// 星座名在R.array.xingzuo中的序号
	public static String getStarDrawableId(String name) {
		// Returns the index as a string, or "" when no entry matches; appContext must already be
		// set by a preference access.
		String[] items = appContext.getResources().getStringArray(R.array.xingzuo);
		for (int i = 0; i < items.length; i++) {
			if (starName(items[i]).equals(name)) {
				return i + "";
			}
		}
		return "";
	}

	public static String getStar(int index) {
		return starName(appContext.getResources().getStringArray(R.array.xingzuo)[index]);
	}

	public static String getBlood(int index) {
		return appContext.getResources().getStringArray(R.array.xuexing)[index];
	}

	// 每项为“名称 说明”，取空格前的名称
	private static String starName(String item) {
		// Items with no space are returned whole.
		int i = item.indexOf(" ");
		return i < 0 ? item : item.substring(0, i);
	}

	// ---------- 页面与弹窗 ----------
	public static void directMain(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP brings back a MainActivity already in the task instead of stacking a new one
		// above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	// info_pop弹窗：设好提示与按钮文字，取消、关闭都关掉弹窗，返回确定按钮
	private static Button initInfoDialog(final Dialog dialog, String text, String okText) {
		// The dialog must already have the info_pop layout, or these lookups return null.
		TextView name = (TextView) dialog.findViewById(R.id.id_tv_name);
		Button ok = (Button) dialog.findViewById(R.id.id_btn_ok);
		Button cancel = (Button) dialog.findViewById(R.id.id_btn_cancel);
		ImageView close = (ImageView) dialog.findViewById(R.id.id_iv_close);
		name.setText(text);
		ok.setText(okText);
		cancel.setText("取消");
		View.OnClickListener dismiss = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		cancel.setOnClickListener(dismiss);
		close.setOnClickListener(dismiss);
		// The confirm button is returned with no listener, so each caller attaches its own action.
		return ok;
	}

	// 退出登录确认
	public static void showInfoDialog(Dialog infoDialog, final Activity activity) {
		final Dialog dialog = infoDialog;
		initInfoDialog(dialog, "确定要退出当前账号吗？", "退出").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The id is read before it is removed, so the logout request still carries it.
				// That request is fire-and-forget, and local data is cleared whatever the server
				// replies.
				final String memberId = getMemberId(activity);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							RestClient.getInstance().getJjsService().logout(memberId);
						} catch (Exception e) {
						}
					}
				}).start();
				removeMemberId(activity);
				removeValue(activity, Constants.KEY_MEMBER_PHOTO);
				removeValue(activity, Constants.KEY_MEMBER_NAME);
				removeValue(activity, Constants.KEY_MEMBER_MOBILE);
				removeValue(activity, Constants.KEY_MEMBER_UNIONID);
				removeValue(activity, Constants.KEY_MEMBER_FROM);
				removeValue(activity, Constants.KEY_SESSION_ID);
				removeValue(activity, Constants.KEY_USER_ID);
				directMain(activity);
			}
		});
		dialog.show();
	}

	// 未绑定手机时的提示
	public static void showAccDialog(Dialog accDialog, final Context context) {
		final Dialog dialog = accDialog;
		initInfoDialog(dialog, "您还没有绑定手机\n请先绑定手机号", "去绑定").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// flag != 0：已登录用户绑定，返回时关闭页面
				Intent intent = new Intent(context, BindPhoneActivity.class);
				intent.putExtra("flag", 1);
				context.startActivity(intent);
			}
		});
		dialog.show();
	}

	// 未登录摇一摇的提示，显示期间停止摇一摇
	public static void showFindDialog(final Context context, final ShakeListener shakeListener) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.info_pop);
		initInfoDialog(dialog, "登录后才能摇一摇哦\n现在去登录吗？", "登录").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("flag", 2);
				context.startActivity(intent);
			}
		});
		// Runs however the dialog closes, whether through login, cancel or the close icon, so
		// shaking always resumes.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				shakeListener.start();
			}
		});
		// Shaking is stopped before the dialog appears, so no shake fires while it is showing.
		shakeListener.stop();
		dialog.show();
	}

	// 全屏弹出的分类窗口
	public static PopupWindow initPopupWindow(View view, Context context, View parent) {
		// The final true makes the window focusable; the background drawable lets touches outside
		// it dismiss it.
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_transparant));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		return popupWindow;
	}

	// ---------- 分享 ----------
	// 分享到微信，成功后登录用户提交分享记录
	public static void shareAll(final Context context, String title, String text, String imageUrl, String url,
			final String memberId, final String objId, final String type, final String goodsType) {
		// Toasts are posted through a main-looper handler, so the share callbacks may arrive on
		// any thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		Platform platform = ShareSDK.getPlatform(context, Wechat.NAME);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);
		sp.setText(text);
		sp.setImageUrl(imageUrl);
		sp.setUrl(url);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(final Platform plat, int action, HashMap<String, Object> res) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						showToast(context, "分享成功");
					}
				});
				// Logged-out shares show only the toast; no share record is sent.
				if (isEmpty(memberId)) {
					return;
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// The name of the platform that reported success is sent with the
							// record.
							RestClient.getInstance().getJjsService().addShare(memberId, goodsType, objId, type, plat.getName());
						} catch (Exception e) {
						}
					}
				}).start();
			}

			@Override
			public void onError(Platform plat, int action, Throwable t) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						showToast(context, "分享失败");
					}
				});
			}

			@Override
			public void onCancel(Platform plat, int action) {
			}
		});
		platform.share(sp);
	}
}
