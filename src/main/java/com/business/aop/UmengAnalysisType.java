/*
 * Analytics event kinds, each carrying a numeric code in the package-visible field value.
 */
package com.business.aop;

/**
 * <p>友盟统计类型</p>
 */
public enum UmengAnalysisType {
    UNKNOWN(0),
    INC_EVENT(1);
    UmengAnalysisType(int value) {
        this.value = value;
    }

    int value;
}
