/*
 * Turns accelerometer readings into shake callbacks. start registers for readings at game rate and
 * stop unregisters them. onSensorChanged compares each accepted reading with the previous one and
 * calls the OnShakeListener when the change is fast enough. lastX, lastY, lastZ and lastUpdateTime
 * carry that state from one reading to the next.
 */
package com.lemon.jjs.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and reports a shake when the phone moves fast enough between two
 * readings.
 */
public class ShakeListener implements SensorEventListener {
	/**
	 * Speed, in change of acceleration per 10 s, above which a movement counts as a shake.
	 */
	private static final int SPEED_THRESHOLD = 3000;
	/**
	 * Readings closer together than this many milliseconds are skipped.
	 */
	private static final int UPDATE_INTERVAL_TIME = 70;

	private SensorManager sensorManager;
	private Sensor sensor;
	private OnShakeListener onShakeListener;
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Starts at 0, so the first interval is the whole current epoch time and the first speed is
	 * near zero; the first reading never counts as a shake.
	 */
	private long lastUpdateTime;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public void start() {
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - lastUpdateTime;
		if (timeInterval < UPDATE_INTERVAL_TIME) {
			return;
		}
		// Only accepted readings move the time forward, so skipped readings don't shorten the next
		// interval.
		lastUpdateTime = currentUpdateTime;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;

		// Size of the change per millisecond, times 10000: a change of 25 over 80 ms gives 25 / 80
		// * 10000 = 3125, which is a shake; at the 70 ms minimum the change must be at least 21.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		// Because of the null check, readings can arrive before any listener is set.
		if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnShakeListener {
		void onShake();
	}
}
