/*
 * One slider entry where only slider_image is non-null; the other fields accept null.
 */
package com.taltatro.bonmink2.model

data class SliderResult(
    val id: String?,
    val is_active: Boolean?,
    val slider_image: String,
    val slider_link: String?,
    val slider_name: String?
)
