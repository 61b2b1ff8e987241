package com.raldaro.activity.activity.detail.adapter

/**
 * One row of a profile's basic info: the value shown, its label ("体重", "微信", ...) and the icon beside it.
 */
data class DetailBasicItem(var value: String?, var title: String?, var iconRes: Int = 0)
