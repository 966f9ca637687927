package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ShareSDK's Platform (not served by any registry): authorize() signs in the local
 * account named for the platform and reports onComplete on the main thread; share() reports
 * onComplete (action 9) on the main thread; removeAccount forgets the account.
 */
public class Platform {
	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void SSOSetting(boolean disable) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public boolean isValid() {
		return db.getUserId() != null;
	}

	public void removeAccount() {
		db.clear();
	}

	public void removeAccount(boolean removeCookie) {
		db.clear();
	}

	public void authorize() {
		final PlatformActionListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				db.signIn(name);
				l.onComplete(Platform.this, 1, null);
			}
		});
	}

	/**
	 * The share parameters are dropped and nothing is posted, unlike ShareSDK, which sends them to
	 * the platform.
	 */
	public void share(ShareParams params) {
		final PlatformActionListener l = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onComplete(Platform.this, 9, null);
			}
		});
	}

	public static class ShareParams {
		private String title;
		private String text;
		private String imageUrl;
		private String url;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
