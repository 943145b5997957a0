/*
 * Mutable record tying a video URL and name to a byte array key.
 */
package com.taltatro.bonmink2.model

data class MyDownloads(
    var videoUrl: String,
    var name: String,
    var secretKey: ByteArray
)
