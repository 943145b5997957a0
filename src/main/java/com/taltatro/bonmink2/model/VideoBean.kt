/*
 * Holds a single mutable list of MyDownloads items in mydownload.
 */
package com.taltatro.bonmink2.model

data class VideoBean(
    val mydownload: ArrayList<MyDownloads>
)
