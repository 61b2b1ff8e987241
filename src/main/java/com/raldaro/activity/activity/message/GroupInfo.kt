/*
 * Immutable record of seven group fields, declared as a NoProguard type.
 */
package com.raldaro.activity.activity.message

import com.business.NoProguard

data class GroupInfo(
    val city_name:String,
    val content :String,
    val cover_url:String,
    val date_type:String,
    val id : Int,
    val type_id :Int,
    val type_name :String
):NoProguard
