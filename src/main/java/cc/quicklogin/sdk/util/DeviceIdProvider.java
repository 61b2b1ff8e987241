/*
 * Produces a device identifier that stays the same across calls and app restarts. getDeviceId
 * first looks for a saved value in BaseInfoStore, then in a file on external storage, then in the
 * system settings key "blid". Only when all three are empty does it derive a new one. It hashes
 * the first usable source (validated IMEI, Android ID, telephony device id, serial, UUID) and
 * appends a digit that records which source was used. The new value is then written back to all
 * three stores so the next lookup finds it.
 */
package cc.quicklogin.sdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import sdk.core.common.util.BaseInfoStore;
import sdk.core.common.util.DeviceInfo;
import sdk.core.common.util.SecurityUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class DeviceIdProvider {
	/**
	 * Returns at once when any store already holds an ID, so the source chain below runs only on a
	 * device with nothing saved.
	 */
	public static String getDeviceId(Context context) {
		String id;
		BaseInfoStore info = BaseInfoStore.getInstance(context);
		String deviceId = loadStoredId(context);
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}

		// The IMEI counts only if validateDeviceId accepts it; a null result moves on to the
		// Android ID. The suffix digits are 1 for IMEI, 2 for Android ID, 5 for the telephony id,
		// 3 for serial and 4 for UUID.
		String imei = validateDeviceId(DeviceInfo.getInstance(context).getImei());
		if (imei != null) {
			id = SecurityUtils.hash(imei) + "1";
		} else {
			String androidId = info.getAndroidId();
			if (!TextUtils.isEmpty(androidId)) {
				id = SecurityUtils.hash(androidId) + "2";
			} else {
				String tmDevice = DeviceInfo.getInstance(context).getTmDeviceId();
				if (!TextUtils.isEmpty(tmDevice)) {
					id = SecurityUtils.hash(tmDevice) + "5";
				} else {
					String serial = DeviceInfo.getInstance(context).getSerial();
					if (!TextUtils.isEmpty(serial)) {
						id = SecurityUtils.hash(serial) + "3";
					} else {
						String uuid = DeviceInfo.getInstance(context).getUuid();
						if (!TextUtils.isEmpty(uuid)) {
							id = SecurityUtils.hash(uuid) + "4";
						} else {
							id = SecurityUtils.hash(uuid) + "4";
						}
					}
				}
			}
		}
		// Persisting before returning lets the next call stop at the first step of loadStoredId.
		persistId(context, id);
		return id;
	}

	/**
	 * Writes the preference store first, then the file and settings. The last two quietly do
	 * nothing when storage or write permission is unavailable.
	 */
	private static void persistId(Context context, String deviceId) {
		BaseInfoStore.getInstance(context).setDeviceId(deviceId);
		writeIdToFile(context, deviceId);
		writeIdToSettings(context, deviceId);
	}

	/**
	 * Accepts 14 to 16 characters; empty input or any other length gives null. With 14 characters
	 * the computed check digit is appended, giving 15. With 15, the last character must equal the
	 * check digit of the first 14. With 16, only the 15th character is checked and the 16th is
	 * kept as is. A non-digit makes computeCheckDigit return "". A 14-character value with letters
	 * then comes back unchanged, and a 15-character one fails the comparison.
	 */
	public static String validateDeviceId(String deviceId) {
		String validated = deviceId;
		if (TextUtils.isEmpty(deviceId)) {
			return null;
		}
		if (deviceId.length() < 14 || deviceId.length() > 16) {
			validated = null;
		} else if (deviceId.length() == 14) {
			validated += computeCheckDigit(deviceId);
		} else if (deviceId.length() == 15) {
			String sub14 = deviceId.substring(0, 14);
			if (!deviceId.equals(sub14 + computeCheckDigit(sub14))) {
				return null;
			}
		} else if (deviceId.length() == 16) {
			String sub14 = deviceId.substring(0, 14);
			String sub15 = deviceId.substring(0, 15);
			if (!sub15.equals(sub14 + computeCheckDigit(sub14))) {
				validated = null;
			}
		}
		return validated;

	}

	/**
	 * Reads only the first line of the file. Returns null when there is no file location or when
	 * reading fails.
	 */
	private static String readIdFromFile(Context context) {
		if (context == null) {
			return null;
		}
		File idFile = getIdFile(context);
		String lineStr = null;
		if (idFile != null) {
			try {
				lineStr = new BufferedReader(new FileReader(idFile)).readLine();
			} catch (Throwable ignored) {
			}
		}
		return lineStr;
	}

	/**
	 * A path is returned only below API 23, or on API 23 to 29 when WRITE_EXTERNAL_STORAGE is
	 * granted (0 means granted), and only when external storage reports "mounted". From API 30 the
	 * result is always null.
	 */
	private static File getIdFile(Context context) {
		return Build.VERSION.SDK_INT >= 23 && (Build.VERSION.SDK_INT >= 30 || context == null
				|| context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) ? null
						: "mounted".equals(Environment.getExternalStorageState())
								? new File(Environment.getExternalStorageDirectory(), "Android/.bl_id") : null;
	}

	/**
	 * Any exception from the settings provider is swallowed and gives null.
	 */
	public static String readIdFromSettings(Context context) {
		if (context == null) {
			return null;
		}
		String result = null;
		try {
			result = Settings.System.getString(context.getContentResolver(), "blid");
		} catch (Throwable ignored) {
		}
		return result;
	}

	/**
	 * Luhn-style check digit for exactly 14 digits. Example "49015420323751": digits at even
	 * indexes 4,0,5,2,3,3,5 sum to 22. Digits at odd indexes are doubled, minus 9 when the result
	 * is 10 or more: 9,2,8,0,4,5,2, summing to 30. The total 52 mod 10 is 2, so the digit is
	 * 10-2=8. Any other length gives "".
	 */
	private static String computeCheckDigit(String deviceId) {
		int result = 0;
		if (deviceId.length() == 14) {
			char[] number = deviceId.toCharArray();
			int odd = 0;
			int even = 0;
			try {
				for (int i = 0; i < number.length; i++) {
					int odd_i = Integer.parseInt(String.valueOf(number[i]));
					// Advancing i inside the index takes the partner digit, so each pass consumes
					// two digits. With 14 characters the index stays in range.
					int even_i = Integer.parseInt(String.valueOf(number[i += 1])) * 2;
					if (even_i >= 10) {
						even_i -= 9;
					}
					odd += odd_i;
					even += even_i;
				}
			} catch (NumberFormatException e) {
				// A non-digit aborts the whole calculation; callers see "" and either append
				// nothing or fail the comparison.
				return "";
			}
			// A remainder of 0 keeps 0 instead of becoming 10, so the result stays one digit.
			int check = (odd + even) % 10;
			if (check == 0) {
				result = check;
			} else {
				result = 10 - check;
			}
			return "" + result;
		}
		return "";
	}

	private static void writeIdToSettings(Context context, String deviceId) {
		if (context == null) {
			return;
		}
		// Writes only below API 23 or when canWrite reports the WRITE_SETTINGS grant. Errors are
		// ignored.
		if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context)) {
			try {
				Settings.System.putString(context.getContentResolver(), "blid", deviceId);
			} catch (Throwable ignored) {

			}
		}
	}

	/**
	 * Checks BaseInfoStore, then the file, then settings. A value found in the file or settings is
	 * copied into BaseInfoStore so later lookups stop at the first step. The settings result is
	 * returned even when it is empty or null.
	 */
	private static String loadStoredId(Context context) {
		String deviceId;
		BaseInfoStore baseInfo = BaseInfoStore.getInstance(context);
		deviceId = baseInfo.getDeviceId();
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		} else {
			deviceId = readIdFromFile(context);
			if (!TextUtils.isEmpty(deviceId)) {
				baseInfo.setDeviceId(deviceId);
				return deviceId;
			} else {
				deviceId = readIdFromSettings(context);
				if (!TextUtils.isEmpty(deviceId)) {
					baseInfo.setDeviceId(deviceId);
				}
				return deviceId;
			}
		}
	}

	/**
	 * Overwrites the file with the ID when a location exists. Failures are ignored so the other
	 * stores still get the value.
	 */
	private static void writeIdToFile(Context context, String deviceId) {
		if (context == null) {
			return;
		}
		File file = getIdFile(context);
		if (file == null) {
			return;
		}
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			if (!file.exists()) {
				file.createNewFile();
			}
			writer.write(deviceId);
			writer.flush();
		} catch (Throwable ignored) {
		}
	}
}
