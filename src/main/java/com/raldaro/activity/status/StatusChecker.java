package com.raldaro.activity.status;

public interface StatusChecker {
    /**
     * Higher numbers are stricter; a checker allows every level up to its own.
     */
    int LEVEL_BASIC = 1;
    int LEVEL_ADVANCED = 2;

    String KEY_CHECK_STATUS = "check_status";

    /**
     * 检查状态
     * @param level 级别
     * @return 是否允许
     */
    boolean isAllowed(int level);

}
