/*
 * Immutable account message that combines message text with a uid, avatar, age, city, signature
 * and relationship fields.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class DutaWomanAccountMessageBean(
    val message_text: String,
    val uid: Int,
    val avatar_url: String,
    val age: Int,
    val relationship: String,
    val relationship_same: Int,
    val city_name: String,
    val signature: String
) : NoProguard
