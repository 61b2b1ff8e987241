/*
 * Lazily created singleton that reads IMEI, telephony device id and serial number, checking the
 * platform version and READ_PHONE_STATE first and catching any failure, plus a random UUID made
 * once per process.
 */
package sdk.core.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Hardware identifiers of the device for the quick login SDK. Every getter answers null when the identifier
 * is not readable (no permission, no telephony, restricted on newer Android versions).
 */
public class DeviceInfo {
	private static volatile DeviceInfo instance = null;
	private final Context context;
	private String uuid;

	private DeviceInfo(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			synchronized (DeviceInfo.class) {
				if (instance == null) {
					instance = new DeviceInfo(context);
				}
			}
		}
		return instance;
	}

	private boolean canReadPhoneState() {
		// Below API 23 permissions are granted at install, so only newer versions need the runtime
		// check.
		return Build.VERSION.SDK_INT < 23
				|| context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	private TelephonyManager getTelephonyManager() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public String getImei() {
		if (!canReadPhoneState()) {
			return null;
		}
		try {
			TelephonyManager tm = getTelephonyManager();
			if (tm == null) {
				return null;
			}
			// TelephonyManager.getImei exists from API 26; older versions only offer getDeviceId.
			if (Build.VERSION.SDK_INT >= 26) {
				return tm.getImei();
			}
			return tm.getDeviceId();
		} catch (Throwable ignored) {
			return null;
		}
	}

	/**
	 * Unlike getImei, this always calls getDeviceId, whatever the API level.
	 */
	@SuppressLint({"MissingPermission", "HardwareIds"})
	public String getTmDeviceId() {
		if (!canReadPhoneState()) {
			return null;
		}
		try {
			TelephonyManager tm = getTelephonyManager();
			return tm == null ? null : tm.getDeviceId();
		} catch (Throwable ignored) {
			return null;
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public String getSerial() {
		String serial = null;
		try {
			// From API 26 the serial needs Build.getSerial and READ_PHONE_STATE; before that
			// Build.SERIAL is read without a permission.
			if (Build.VERSION.SDK_INT >= 26) {
				if (canReadPhoneState()) {
					serial = Build.getSerial();
				}
			} else {
				serial = Build.SERIAL;
			}
		} catch (Throwable ignored) {
			serial = null;
		}
		// Platforms without a serial report Build.UNKNOWN ("unknown"), which is treated like an
		// empty value.
		if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equalsIgnoreCase(serial)) {
			return null;
		}
		return serial;
	}

	public String getUuid() {
		// The value lives only in this field, so each new process gets a different UUID.
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
		}
		return uuid;
	}
}
