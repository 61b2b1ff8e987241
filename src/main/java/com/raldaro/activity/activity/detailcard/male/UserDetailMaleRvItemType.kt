/*
 * Integer view-type codes 1 to 9 for the male detail list; each DataEntity row gets one of them.
 * SOURCE retention keeps the annotation itself only in source.
 */
package com.raldaro.activity.activity.detailcard.male

import kotlin.annotation.AnnotationRetention

@Retention(
    AnnotationRetention.SOURCE
)
internal annotation class UserDetailMaleRvItemType {
    companion object {
        const val TYPE_BANNER: Int = 1
        const val TYPE_INFO: Int = 2
        const val TYPE_SIGN: Int = 3
        const val TYPE_VIDEO: Int = 4
        const val TYPE_BODY: Int = 5
        const val TYPE_DYNAMIC: Int = 6
        const val TYPE_LINE_WHITE: Int = 7
        const val TYPE_DYNAMIC_ITEM: Int = 8
        const val TYPE_DYNAMIC_EMPTY: Int = 9
    }
}
