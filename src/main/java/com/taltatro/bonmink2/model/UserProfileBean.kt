/*
 * Same paged shape as SliderBean, but its results list holds UserResult items.
 */
package com.taltatro.bonmink2.model

data class UserProfileBean(
    val count: Int,
    val next: Any,
    val previous: Any,
    val results: List<UserResult>
)
