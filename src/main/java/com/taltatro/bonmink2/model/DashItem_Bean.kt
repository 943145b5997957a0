/*
 * Mutable pairing of a display name with an Android drawable image.
 */
package com.taltatro.bonmink2.model

import android.graphics.drawable.Drawable

data class DashItem_Bean(
    var name: String,
    var image: Drawable
)
