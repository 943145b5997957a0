/*
 * Pages SliderResult items with a count and untyped next and previous values.
 */
package com.taltatro.bonmink2.model

data class SliderBean(
    val count: Int,
    val next: Any,
    val previous: Any,
    val results: List<SliderResult>
)
