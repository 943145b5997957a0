/*
 * Record for one playlist video with its title, URLs, dates and ids.
 */
package com.taltatro.bonmink2.model

/**
 * Only isPlaylist is a var, so it alone can change after construction.
 */
data class MyPlayListVideoResult(
    val Created_date: String,
    val Thumbnail_Url: String,
    val Updated_date: String,
    val Video_Title: String,
    val Video_Url: String,
    val createplayList: Int,
    val id: Int,
    val is_active: Boolean,
    var isPlaylist: Boolean
)
