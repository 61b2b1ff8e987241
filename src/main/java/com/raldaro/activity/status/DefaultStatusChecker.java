/*
 * Allows a level only when the stored check_status flag is true, which it is not when unset. The
 * level must also be no higher than getLevel, which is LEVEL_BASIC here.
 */
package com.raldaro.activity.status;

import app.util.PreferenceUtils;

/**
 * Desc: 默认的状态检测
 */
public class DefaultStatusChecker implements StatusChecker {
    @Override
    public boolean isAllowed(int level) {
        return PreferenceUtils.getValue(KEY_CHECK_STATUS,false) && level <= getLevel();
    }

    protected int getLevel() {
        return LEVEL_BASIC;
    }
}
