/*
 * Base for the SDK's stores: each instance wraps one private SharedPreferences file named by its
 * subclass and offers typed getters and setters over it, each write applied in the background.
 */
package sdk.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences-backed store of the quick login SDK; each subclass keeps its values in its own preference file.
 */
public class UserManager {
	private final SharedPreferences preferences;

	public UserManager(Context context, String prefName) {
		// The application context is used when there is one, so the store does not keep an
		// Activity alive.
		Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.preferences = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	public void setAuth(String auth) {
		// Stored under "auth" in the subclass's file; this class has no matching getter, so it is
		// read back with getString("auth").
		putString("auth", auth);
	}

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// apply updates the in-memory preferences at once and writes to disk later, so a following
		// get already sees the value.
		preferences.edit().putString(key, value).apply();
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public long getLong(String key) {
		// A key that was never written reads as 0.
		return preferences.getLong(key, 0L);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
