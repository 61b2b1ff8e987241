/*
 * Holds the integer view-type codes that tag each row of the female user detail list, so the
 * adapter can choose a layout for each row.
 */
package com.raldaro.activity.activity.detailcard.female

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention means the annotation is dropped at compile time, so only the constants in its
 * companion object are used at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class UserDetailFemaleRvItemType {
    companion object{
        const val TYPE_BANNER = 1//轮播图
        const val TYPE_INFO = 2//用户信息
        const val TYPE_SIGN = 3//个性签名
        const val TYPE_VIDEO = 4//视频
        const val TYPE_BODY = 5//体型与爱好
        const val TYPE_DYNAMIC = 6//动态，标题+列表
        const val TYPE_LINE_WHITE = 7//分隔线
        const val TYPE_PARAMS = 8//期望参数
        const val TYPE_DYNAMIC_ITEM = 9//动态
        const val TYPE_DYNAMIC_EMPTY = 10//动态, 暂无动态
    }
}
