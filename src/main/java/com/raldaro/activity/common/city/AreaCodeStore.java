/*
 * Process-wide holder of the chosen area code, read from preferences once when the singleton is
 * built, falling back to a fixed default, and written back on every set.
 */
package com.raldaro.activity.common.city;

import app.util.PreferenceUtils;

public class AreaCodeStore {
    private static final AreaCodeStore INSTANCE = new AreaCodeStore();
    private final String PREF_KEY = "AREA_CODE";

    private String areaCode;

    public AreaCodeStore() {
        areaCode = PreferenceUtils.getValue(PREF_KEY, "86");
    }

    public static AreaCodeStore getInstance() {
        return INSTANCE;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        // The preference is written before the field, so the stored and cached values agree once
        // the call returns.
        PreferenceUtils.putValue(PREF_KEY, areaCode);
        this.areaCode = areaCode;
    }
}
