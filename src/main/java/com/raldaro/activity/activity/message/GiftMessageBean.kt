/*
 * Holds the text, trailing icon URL, gift name and colour values for one gift message.
 */
package com.raldaro.activity.activity.message

data class GiftMessageBean(
    val content: String,
    val end_icon_url: String,
    val gift_name: String,
    val colors: IntArray
) {
    /**
     * An IntArray inside a data class would otherwise print as an array reference. contentToString
     * prints its elements, e.g. [1, 2].
     */
    override fun toString(): String {
        return "DutaGiftMessageBean(content=$content, end_icon_url=$end_icon_url, gift_name=$gift_name, colors=${colors.contentToString()})"
    }
}
