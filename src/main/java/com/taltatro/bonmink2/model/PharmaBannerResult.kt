/*
 * Holds a banner record whose four fields are all nullable, so any of them may be absent.
 */
package com.taltatro.bonmink2.model

data class PharmaBannerResult(
        val id: String?,
        val is_active: Boolean?,
        val sponsor_banner: String?,
        val sponsor_title: String?
)
