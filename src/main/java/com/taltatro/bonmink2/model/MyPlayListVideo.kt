/*
 * Same page shape as MyPlayListBean, but holding MyPlayListVideoResult entries.
 */
package com.taltatro.bonmink2.model

data class MyPlayListVideo(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<MyPlayListVideoResult>
)
