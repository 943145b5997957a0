/*
 * One page of MyPlayListResult entries, with a count and nullable next and previous strings.
 */
package com.taltatro.bonmink2.model

data class MyPlayListBean(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<MyPlayListResult>
)
