/*
 * Immutable record holding one category's name, icon, image, id and active flag.
 */
package com.taltatro.bonmink2.model

data class CategoryList(
    val category_icon: String,
    val category_image: String,
    val category_name: String,
    val id: Int,
    val is_active: Boolean
)
