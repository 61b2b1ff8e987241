/*
 * A singleton key-value store named "quick_login_sdk", built on UserManager's put and get methods.
 * It holds the server config written by JsonConfigParser.applyConfig plus an init counter and the
 * last update time. Most string setters fill both a field and a persisted key. Their getters
 * prefer the persisted value and use the field only when storage returns empty. The config counts
 * as expired once the last update time plus the expiry minutes has passed. needsConfigUpdate
 * combines that with the force flag.
 */
package cc.quicklogin.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import sdk.core.common.util.UserManager;

import java.util.concurrent.TimeUnit;

public class SdkConfigStore extends UserManager {
	private static SdkConfigStore instance = null;
	private String cmInfo;
	private String cuInfo;
	private String ctInfo;
	private String ctInfo1;
	private String ctInfo2;
	private String ctInfo3;
	private String operatorInfo;
	private String uaidSwitch;
	private int initCount = 0;
	private Boolean forceUpdateConfig;

	private String swInfo;
	private String sconfigInfo;
	private String cmInfo1;
	private String cmInfo2;
	private Long lastUpdateTime;

	private SdkConfigStore(Context context) {
		super(context, "quick_login_sdk");
	}

	/**
	 * The Context of the first call is kept; contexts passed later are ignored.
	 */
	public static SdkConfigStore getInstance(Context context) {
		if (instance == null) {
			synchronized (SdkConfigStore.class) {
				if (instance == null) {
					instance = new SdkConfigStore(context);
				}
			}
		}
		return instance;
	}

	/**
	 * The field wins once updateLastUpdateTime has run in this process; otherwise the persisted
	 * value is read.
	 */
	public long getLastUpdateTime() {
		if (lastUpdateTime != null)
			return lastUpdateTime;
		return getLong("config_info_last_update_time");
	}

	public void setConfigVersion(int val) {
		putInt("config_version", val);
	}

	public void setForceUpdateConfig(boolean val) {
		this.forceUpdateConfig = val;
		putBoolean("force_update_config_info", val);
	}

	public String getCt3Info() {
		String ct3InfoCache = getString("ct3_info");
		if (TextUtils.isEmpty(ct3InfoCache)) {
			return ctInfo3;
		}
		return ct3InfoCache;
	}

	public void setClientValid(String content) {
		putString("client_valid", content);
	}

	public void setCmInfo(String cmInfo) {
		this.cmInfo = cmInfo;
		putString("cm_info", cmInfo);
	}

	/**
	 * Like the update time, the in-process value wins over storage once the setter has run.
	 */
	public boolean isForceUpdateConfig() {
		if (this.forceUpdateConfig != null) {
			return this.forceUpdateConfig;
		}
		return getBoolean("force_update_config_info", false);
	}

	/**
	 * Returns the count and resets it. The in-memory count is used when positive, else the
	 * persisted one. Example: three incrementInitCount calls make this return 3, then 0 on the
	 * next call.
	 */
	public int takeInitCount() {
		int count = initCount <= 0 ? getInt("init_count", 0) : initCount;
		initCount = 0;
		if (count != 0) {
			putInt("init_count", 0);
		}
		return count;
	}

	public String getCmInfo() {
		String cmInfoCache = getString("cm_info");
		if (TextUtils.isEmpty(cmInfoCache)) {
			return cmInfo;
		}
		return cmInfoCache;
	}

	public void setCt1Info(String ctInfo) {
		this.ctInfo1 = ctInfo;
		putString("ct1_info", ctInfo);
	}

	public void setCuInfo(String cuInfo) {
		this.cuInfo = cuInfo;
		putString("cu_info", cuInfo);
	}

	public boolean needsConfigUpdate() {
		return isConfigExpired() || isForceUpdateConfig();
	}

	public int getConfigVersion() {
		// The default of 2 matches the default applyConfig writes.
		return getInt("config_version", 2);
	}

	public void setCm1Info(String ctInfo) {
		this.cmInfo1 = ctInfo;
		putString("cm1_info", ctInfo);
	}

	public String getClientValid() {
		return getString("client_valid");
	}

	public String getUaidSwitch() {
		String aidCache = getString("uaid_switch");
		if (TextUtils.isEmpty(aidCache)) {
			return uaidSwitch;
		}
		return aidCache;
	}

	public String getCmPhoneId() {
		return getString("cm_phone_id");
	}

	public String getCuInfo() {
		String cuInfoCache = getString("cu_info");
		if (TextUtils.isEmpty(cuInfoCache)) {
			return cuInfo;
		}
		return cuInfoCache;
	}

	public void setCt2Info(String ctInfo) {
		this.ctInfo2 = ctInfo;
		putString("ct2_info", ctInfo);
	}

	public void setConfigInfoExp(int val) {
		putInt("config_info_exp", val);
	}

	public void setConfigInit(boolean init) {
		putBoolean("config_info_init", init);
	}

	/**
	 * With the last update at T and an expiry of 10, the expiry time is 600000 ms. The method
	 * returns true only when now is after T+600000.
	 */
	public boolean isConfigExpired() {
		long exp = getLastUpdateTime();
		long expTime = TimeUnit.MINUTES.toMillis(getConfigInfoExp());
		long now = System.currentTimeMillis();
		if (now > exp + expTime) {
			return true;
		}
		return false;
	}

	/**
	 * Counts from the in-memory field. In a new process the first call writes 1 over whatever
	 * count was persisted.
	 */
	public void incrementInitCount() {
		this.initCount++;
		putInt("init_count", this.initCount);
	}

	public String getCm2Info() {
		String ctInfo = getString("cm2_info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.cmInfo2;
		}
		return ctInfo;
	}

	public void setSwInfo(String ctInfo) {
		this.swInfo = ctInfo;
		// The key is spelled "sw_Info" with a capital I, as is "sconfig_Info". Readers must use
		// the same spelling.
		putString("sw_Info", ctInfo);
	}

	public String getCt2Info() {
		String ctInfo = getString("ct2_info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.ctInfo2;
		}
		return ctInfo;
	}

	public void setCmPhoneId(String phoneId) {
		putString("cm_phone_id", phoneId);
	}

	public int getConfigInfoExp() {
		return getInt("config_info_exp", 10);
	}

	public String getSconfigInfo() {
		String ctInfo = getString("sconfig_Info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.sconfigInfo;
		}
		return ctInfo;
	}

	public void setOnType(String content) {
		putString("on_type", content);
	}

	public String getOnType() {
		// The default "2" matches the onType default in applyConfig.
		return getString("on_type", "2");
	}

	public String getOperatorInfo() {
		String operatorInfoCache = getString("operator_info");
		if (TextUtils.isEmpty(operatorInfoCache)) {
			return operatorInfo;
		}
		return operatorInfoCache;
	}

	public void setCm2Info(String ctInfo) {
		this.cmInfo2 = ctInfo;
		putString("cm2_info", ctInfo);
	}

	public String getSwInfo() {
		String ctInfo = getString("sw_Info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.swInfo;
		}
		return ctInfo;
	}

	/**
	 * Sets the field so getLastUpdateTime and isConfigExpired see the new time without reading
	 * storage.
	 */
	public void updateLastUpdateTime() {
		lastUpdateTime = System.currentTimeMillis();
		putLong("config_info_last_update_time", lastUpdateTime);
	}

	public void setOperatorInfo(String operatorInfo) {
		this.operatorInfo = operatorInfo;
		putString("operator_info", operatorInfo);
	}

	public String getCt1Info() {
		String ctInfoCache = getString("ct1_info");
		if (TextUtils.isEmpty(ctInfoCache)) {
			return ctInfo1;
		}
		return ctInfoCache;
	}

	public void setUaidSwitch(String uaidSwitch) {
		this.uaidSwitch = uaidSwitch;
		putString("uaid_switch", uaidSwitch);
	}

	public String getCm1Info() {
		String ctInfo = getString("cm1_info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.cmInfo1;
		}
		return ctInfo;
	}

	public void setSconfigInfo(String ctInfo) {
		this.sconfigInfo = ctInfo;
		putString("sconfig_Info", ctInfo);
	}

	public void setCtInfo(String ctInfo) {
		this.ctInfo = ctInfo;
		putString("ct_info", ctInfo);
	}

	public boolean isConfigInit() {
		return getBoolean("config_info_init", false);
	}

	public String getCtInfo() {
		String ctInfo = getString("ct_info");
		if (TextUtils.isEmpty(ctInfo)) {
			return this.ctInfo;
		}
		return ctInfo;
	}

	public void setCt3Info(String ctInfo) {
		this.ctInfo3 = ctInfo;
		putString("ct3_info", ctInfo);
	}
}
