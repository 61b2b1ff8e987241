/*
 * Uses the same stored-flag check as DefaultStatusChecker, but lets levels up to LEVEL_ADVANCED
 * pass.
 */
package com.raldaro.activity.status;

/**
 * Desc: 备用状态检测，允许的级别更高
 */
public class AltStatusChecker extends DefaultStatusChecker {
    @Override
    protected int getLevel() {
        return LEVEL_ADVANCED;
    }
}
