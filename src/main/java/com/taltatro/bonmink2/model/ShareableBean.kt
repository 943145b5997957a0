/*
 * Holds three enc-prefixed strings, a SharingUrl, a numeric status_code and a success string.
 */
package com.taltatro.bonmink2.model

data class ShareableBean(
        val encP_note: String,
        val encUid: String,
        val encVid: String,
        val sharing_url: SharingUrl,
        val status_code: Int,
        val success: String
)
