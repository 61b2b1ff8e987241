/*
 * Lazily created singleton that keeps the device id in the preference file "quick_login_base_info"
 * through UserManager and reads ANDROID_ID from system settings, caching both in memory after the
 * first non-empty read.
 */
package sdk.core.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Basic device information of the quick login SDK (device id, ANDROID_ID, auth), kept in its own preference file.
 */
public class BaseInfoStore extends UserManager {
	private static volatile BaseInfoStore instance = null;
	private final Context context;
	private String deviceId;
	private String androidId;

	private BaseInfoStore(Context context) {
		super(context, "quick_login_base_info");
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * The first caller's context builds the instance; contexts passed later are ignored.
	 */
	public static BaseInfoStore getInstance(Context context) {
		if (instance == null) {
			synchronized (BaseInfoStore.class) {
				if (instance == null) {
					instance = new BaseInfoStore(context);
				}
			}
		}
		return instance;
	}

	public String getDeviceId() {
		// An empty cached value falls through to preferences, so an id stored as "" is reread on
		// each call.
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		deviceId = getString("device_id");
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		putString("device_id", deviceId);
	}

	public String getAndroidId() {
		if (!TextUtils.isEmpty(androidId)) {
			return androidId;
		}
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Throwable ignored) {
			// A failed read yields null, which is not cached, so the next call retries the system
			// settings.
			androidId = null;
		}
		return androidId;
	}
}
