/*
 * Holds update-related constants and the extend section of an update response as a single shared
 * instance. isSupported currently returns true for every type, so neither the TYPE constants nor
 * the stored config change its answer.
 */
package com.raldaro.activity.utils;

import com.raldaro.activity.network.response.AppUpdateResponse;

/**
 * 版本更新配置
 */
public class AppUpdateConfig {
    private static final AppUpdateConfig INSTANCE = new AppUpdateConfig();

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public static final int TYPE_7 = 7;

    private AppUpdateResponse.Data.Xextend extendConfig;


    /**
     * Stored only; isSupported does not read it.
     */
    public void setExtendConfig(AppUpdateResponse.Data.Xextend extendConfig) {
        this.extendConfig = extendConfig;
    }

    public boolean isSupported(int type) {
        switch (type) {
            default:
                return true;
        }
    }
}
