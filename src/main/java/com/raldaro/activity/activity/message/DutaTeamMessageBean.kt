/*
 * Immutable team message holding a city, content, numeric id and tag name, plus a nested UserInfo
 * record.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class DutaTeamMessageBean(
    val city: String,
    val content: String,
    val id: Int,
    val tag_name: String,
    val user_info: UserInfo
): NoProguard {
    /**
     * Profile fields are kept as raw values, and is_confirmed and sex are plain Int codes that
     * this class does not interpret.
     */
    data class UserInfo(
        val age: Int,
        val avatar_url: String,
        val is_confirmed: Int,
        val nickname: String,
        val sex: Int,
        val uid: Int
    ): NoProguard
}
