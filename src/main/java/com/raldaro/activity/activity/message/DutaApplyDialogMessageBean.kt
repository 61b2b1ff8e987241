/*
 * Data class that pairs a group info with an integer result.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class DutaApplyDialogMessageBean(
    val group_info: GroupInfo,
    val result: Int
) : NoProguard
