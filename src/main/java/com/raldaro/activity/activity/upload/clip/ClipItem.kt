/*
 * Holds one clip entry: its title, file path, list index and duration.
 */
package com.raldaro.activity.activity.upload.clip

class ClipItem(
    val title: String, val path: String, val index: Int,
    val duration: Long
)
