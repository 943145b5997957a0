/*
 * Describes one video entry; only isPlaying and isPlayList can change after construction, as all
 * other fields are read-only.
 */
package com.taltatro.bonmink2.model

data class VideoList(
    val animation_video: String,
    val createvideocategory: Int,
    val id: Int,
    val video_active: Boolean,
    val video_locked_for_non_subscribers: Boolean,
    val video_thumbnail: String,
    val video_title: String,
    var isPlaying : Boolean,
    var isPlayList : Boolean
)
