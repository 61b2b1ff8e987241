/*
 * Immutable message with a title, content and a list of nested buttons, each holding an action,
 * value, text and integer colors.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class DutaManMessageBean(
    val button: List<Button>,
    val content: String,
    val title: String
): NoProguard {
    data class Button(
        val action: String,
        val msgColor: List<Int>,
        val text: String,
        val value: String
    ): NoProguard
}
