package com.amap.api.location;

import java.io.IOException;
import java.util.List;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the AMap location SDK (not served by any registry): a request is answered once, on
 * the main thread, with the last location Android's LocationManager knows (gps, network or passive)
 * and its province, city and district from Geocoder, or else from the location's extras
 * ("province", "city", "district"). With no known location the answer carries error code 1.
 */
public class LocationManagerProxy {
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER };

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private LocationManagerProxy(Context context) {
		this.context = context;
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context.getApplicationContext());
	}

	public void setGpsEnable(boolean enable) {
	}

	/**
	 * Answers once and ignores minTime and minDistance, while the real AMap proxy keeps sending
	 * fixes until removeUpdates.
	 */
	public void requestLocationData(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		// The listener is the token, so removeUpdates drops what is still pending for it.
		handler.postAtTime(new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(locate(provider));
			}
		}, listener, SystemClock.uptimeMillis());
	}

	public void removeUpdates(AMapLocationListener listener) {
		handler.removeCallbacksAndMessages(listener);
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	private AMapLocation locate(String provider) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		for (String p : PROVIDERS) {
			last = manager.getLastKnownLocation(p);
			if (last != null) {
				break;
			}
		}
		if (last == null) {
			return new AMapLocation(provider, 1);
		}
		AMapLocation location = new AMapLocation(last);
		Address address = null;
		if (Geocoder.isPresent()) {
			try {
				List<Address> found = new Geocoder(context).getFromLocation(last.getLatitude(),
						last.getLongitude(), 1);
				if (found != null && !found.isEmpty()) {
					address = found.get(0);
				}
			} catch (IOException e) {
			}
		}
		if (address != null) {
			location.province = address.getAdminArea();
			location.city = address.getLocality();
			location.district = address.getSubLocality();
		} else if (last.getExtras() != null) {
			Bundle extras = last.getExtras();
			location.province = extras.getString("province");
			location.city = extras.getString("city");
			location.district = extras.getString("district");
		}
		return location;
	}
}
