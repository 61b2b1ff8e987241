package com.raldaro.activity.common.city;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 各列表项的type值。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface  CityListItemType {
    /**
     * 省份
     */
    int PROVINCE = 1;

    /**
     * 城市
     */
    int CITY = 2;

    /**
     * 定位
     */
    int LOCATION = 3;

    /**
     * 性别
     */
    int SEX = 4;

    /**
     * 性别标题
     */
    int TITLE_SEX = 5;

    /**
     * 年龄标题
     */
    int TITLE_AGE = 6;
    /**
     * 城市标题
     */
    int TITLE_CITY = 7;

    /**
     * RangeSlider使用
     */
    int SILDER = 8;
}
