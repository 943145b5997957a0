/*
 * Same shape as VideoListBean, but its results are WhiteBoardContentResult items.
 */
package com.taltatro.bonmink2.model

data class WhiteBoardContentBean(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<WhiteBoardContentResult>
)
