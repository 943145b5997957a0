/*
 * Holds one drawn stroke: its path, colour, width, blur mask filter and eraser flag.
 */
package com.taltatro.bonmink2.ui.paint

import android.graphics.MaskFilter
import android.graphics.Path
import androidx.annotation.Keep

@Keep
data class FingerPath(
    var color: Int,
    var blur: Boolean,
    var blurEffect: MaskFilter?,
    var strokeWidth: Int,
    var path: Path,
    var eraser: Boolean
)
