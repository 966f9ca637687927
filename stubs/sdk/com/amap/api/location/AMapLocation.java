package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix (not served by any registry): an Android Location with
 * province, city and district, and an error code (0 when the fix is good).
 */
public class AMapLocation extends Location {
	String province;
	String city;
	String district;
	private final AMapException exception;

	AMapLocation(Location location) {
		super(location);
		exception = new AMapException(0);
	}

	AMapLocation(String provider, int errorCode) {
		super(provider);
		exception = new AMapException(errorCode);
	}

	public AMapException getAMapException() {
		return exception;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public static class AMapException {
		private final int errorCode;

		AMapException(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}
}
