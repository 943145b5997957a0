/*
 * One results page with a total count and nullable next and previous links.
 */
package com.taltatro.bonmink2.model

data class CategoryBean(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<CategoryList>
)
