/*
 * Turns JSON strings into SDK model objects and applies a decrypted server configuration to
 * SdkConfigStore. The parse methods share one pattern: empty input or malformed JSON gives null,
 * and missing keys get optString defaults. applyConfig decrypts with SecurityUtils.getKey and
 * always writes the version, auth and switches. It writes carrier entries, expiry and the init
 * flag only when status is "2". getKeyByIndex and encryptByIndex pick a stored string by index and
 * return its decryption under the same key.
 */
package cc.quicklogin.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.sdk.model.AppInfo;
import cc.quicklogin.sdk.model.AuthParams;
import cc.quicklogin.sdk.model.CarrierConfig;
import cc.quicklogin.sdk.model.PackageInfo2;

import sdk.core.common.util.BaseInfoStore;
import sdk.core.common.util.CryptoUtils;
import app.util.Logger;
import sdk.core.common.util.SecurityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {
    /**
     * Missing keys become "" because optString without a fallback returns the empty string.
     */
    public static AppInfo parseAppInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(jsonObject.optString("appId"));
            appInfo.setAppKey(jsonObject.optString("appKey"));
            appInfo.setBusinessType(jsonObject.optString("businessType"));
            appInfo.setClientType(jsonObject.optString("clientType"));
            appInfo.setVersion(jsonObject.optString("version"));
            appInfo.setFormat(jsonObject.optString("format"));
            appInfo.setCallback(jsonObject.optString("callback"));
            appInfo.setPrivateKey(jsonObject.optString("privateKey"));
            appInfo.setPublicKey(jsonObject.optString("publicKey"));
            return appInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Indexes 0 to 3 select separate constants; any other index, negatives included, falls to the
     * default constant. The returned string depends only on index. value must be non-null because
     * its length is read.
     */
    public static String getKeyByIndex(String value, int index) {
        String str;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        str = "DJCDBCC4EA92818E6AEFA3AE39978A001C35C8A39B196B20A99FF9E8E85B2C06CD";
                    } else {
                        str = "FB4C5CADBCC4EA998EDA53D2111B64BCF6C466DDE96B20A99FF9E8E85B2C06CD";
                    }
                } else {
                    str = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
                }
            } else {
                str = "84A9D35D4DAC18966FB25A69A34A4684";
            }
        } else {
            str = "2818E6AEFA3AE39978A001C35C8A39B1";
        }
        if (value.length() > 0) {
            String combined = value + str;
        }
        return CryptoUtils.decrypt(str, SecurityUtils.getKey());
    }

    /**
     * The decrypted text must be a JSON object; otherwise the JSONException reaches the caller.
     * Defaults are configVersion 2, auth "", uas "1" and onType "2".
     */
    public static void applyConfig(Context context, String encrypted, BaseInfoStore userManager) throws JSONException {
        String decrypted = CryptoUtils.decrypt(encrypted, SecurityUtils.getKey());
        Logger.logDebug(decrypted);
        JSONObject jsonObject = new JSONObject(decrypted);
        SdkConfigStore instance = SdkConfigStore.getInstance(context);
        instance.setConfigVersion(jsonObject.optInt("configVersion", 2));
        userManager.setAuth(jsonObject.optString("auth", ""));
        // status defaults to "2", so a response without it is treated like "2". Any other value
        // leaves the carrier entries, expiry and init flag untouched.
        String status = jsonObject.optString("status", "2");
        instance.setUaidSwitch(jsonObject.optString("uas", "1"));
        instance.setOnType(jsonObject.optString("onType", "2"));
        if ("2".equals(status)) {
            // Empty entries are skipped, so values stored earlier survive a response that omits
            // them.
            String operator = jsonObject.optString("operator", "");
            if (!TextUtils.isEmpty(operator)) {
                instance.setOperatorInfo(operator);
            }
            String cm = jsonObject.optString("cm", "");
            if (!TextUtils.isEmpty(cm)) {
                instance.setCmInfo(cm);
            }
            String cu = jsonObject.optString("cu", "");
            if (!TextUtils.isEmpty(cu)) {
                instance.setCuInfo(cu);
            }
            String ct = jsonObject.optString("ct", "");
            if (!TextUtils.isEmpty(ct)) {
                instance.setCtInfo(ct);
            }
            String cm1 = jsonObject.optString("cm1", "");
            if (!TextUtils.isEmpty(cm1)) {
                instance.setCm1Info(cm1);
            }
            String cm2 = jsonObject.optString("cm2", "");
            if (!TextUtils.isEmpty(cm2)) {
                instance.setCm2Info(cm2);
            }
            String ct1 = jsonObject.optString("ct1", "");
            if (!TextUtils.isEmpty(ct1)) {
                instance.setCt1Info(ct1);
            }
            String ct2 = jsonObject.optString("ct2", "");
            if (!TextUtils.isEmpty(ct2)) {
                instance.setCt2Info(ct2);
            }
            String ct3 = jsonObject.optString("ct3", "");
            if (!TextUtils.isEmpty(ct3)) {
                instance.setCt3Info(ct3);
            }
            String sconfig = jsonObject.optString("sconfig", "");
            if (!TextUtils.isEmpty(sconfig)) {
                instance.setSconfigInfo(sconfig);
            }
            String sw = jsonObject.optString("sw", "");
            if (!TextUtils.isEmpty(sw)) {
                instance.setSwInfo(sw);
            }
            // Expiry is in minutes, default 10, and SdkConfigStore converts it to milliseconds.
            // The init flag is set last, after every entry is written.
            instance.setConfigInfoExp(jsonObject.optInt("exp", 10));
            instance.setConfigInit(true);
        }
    }

    /**
     * mas and maa default to "0" when absent.
     */
    public static AuthParams parseAuthParams(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            AuthParams authParams = new AuthParams();
            authParams.setMas(jsonObject.optString("mas", "0"));
            authParams.setMaa(jsonObject.optString("maa", "0"));
            return authParams;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The short JSON keys pname, pmd5, aname and aversion map onto the longer setters; absent keys
     * yield "".
     */
    public static PackageInfo2 parsePackageInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            PackageInfo2 packageInfo2 = new PackageInfo2();
            packageInfo2.setAppId(jsonObject.optString("appId"));
            packageInfo2.setAppKey(jsonObject.optString("appKey"));
            packageInfo2.setPackageName(jsonObject.optString("pname"));
            packageInfo2.setPackageMd5(jsonObject.optString("pmd5"));
            packageInfo2.setAppName(jsonObject.optString("aname"));
            packageInfo2.setAppVersion(jsonObject.optString("aversion"));
            return packageInfo2;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Index 0, 2 or 3 decrypts the first constant, and index 1 decrypts the long constant. Any
     * other index decrypts str itself as ciphertext. str must be non-null because its length is
     * read.
     */
    public static String encryptByIndex(String str, int index) {
        String key = "FB4C5CADBCC4EA998EDA53D2111B64BC89039414A00F4D4D0045EBE375267ABA";
        if (index != 0) {
            if (index != 1) {
                if (index != 2 && index != 3) {
                    key = str;
                }
            } else {
                key = "7AAD2A661664026FC331CD8CC89DDC9DA5078352A862318AD7248D0A1C6371E86C3837E9A2EC8417ABED8C9B5E508CC585ED9E85C5BCA02566BB2125CD5E9B420A48B3D53558FC3CD5B8D5C1AAAD1E26A485A55668AB4FC4962A472C27F1428EC28947385A5FA90A9FA8D3DEE4B18AE0900AFA93B352F94671FF40CED7C1F430BDE59A6F98D97C84A5AE01376C7DCC8C4EB88AFC55BBB5E97208802F26CEA202E34FAD3D3894E09AB0D8FF3DE502938663A4F5EB0F87B60838C5FE42374D19701128346CF9DFDC1122F12DC23927B5A5787BA3F24BC30A2E82DC0BB6E7E420B4";
            }
        }
        if (str.length() > 0) {
            String combined = str + "7AAD2A661664026FC331CD8CC89DDC9DA5078352A862318AD7248D0A1C6371E86C3837E9A2EC8417ABED8C9B5E508CC585ED9E85C5BCA02566BB2125CD5E9B420A48B3D53558FC3CD5B8D5C1AAAD1E26A485A55668AB4FC4962A472C27F1428EC28947385A5FA90A9FA8D3DEE4B18AE0900AFA93B352F94671FF40CED7C1F430BDE59A6F98D97C84A5AE01376C7DCC8C4EB88AFC55BBB5E97208802F26CEA202E34FAD3D3894E09AB0D8FF3DE502938663A4F5EB0F87B60838C5FE42374D19701128346CF9DFDC1122F12DC23927B5A5787BA3F24BC30A2E82DC0BB6E7E420B4";
        }
        return CryptoUtils.decrypt(key, SecurityUtils.getKey());
    }

    /**
     * cm defaults to "2" and ct to "3" when absent.
     */
    public static CarrierConfig parseCarrierConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            CarrierConfig carrierConfig = new CarrierConfig();
            carrierConfig.setCm(jsonObject.optString("cm", "2"));
            carrierConfig.setCt(jsonObject.optString("ct", "3"));
            return carrierConfig;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
