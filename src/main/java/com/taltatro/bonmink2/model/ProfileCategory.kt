/*
 * Holds four non-null strings: a category name, image, icon and a subscription_valid_till value.
 */
package com.taltatro.bonmink2.model

data class ProfileCategory(
        val createvideocategory__category_name: String,
        val subscription_valid_till: String,
        val createvideocategory__category_image: String,
        val createvideocategory__category_icon: String
)
