/*
 * Immutable tip that pairs content text with a list of integer colors.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class DutaPartnerTipsBean(
    val content: String,
    val msgColor: List<Int>
): NoProguard
