/*
 * Pairs a count and nullable next and previous strings with a list of VideoList results.
 */
package com.taltatro.bonmink2.model

data class VideoListBean(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<VideoList>
)
