/*
 * Holds one playlist video entry: title, URL, thumbnail, active flag and string timestamps.
 */
package com.taltatro.bonmink2.model

data class VideoAddToPlayList_Bean(
    val Created_date: String,
    val Thumbnail_Url: String,
    val Updated_date: String,
    val Video_Title: String,
    val Video_Url: String,
    val createplayList: Any,
    val id: Int,
    val is_active: Boolean
)
