/*
 * Holds a name, email, picture, three numbered banners, a logo and a mobile default banner, with
 * every field nullable so any may be missing.
 */
package com.taltatro.bonmink2.model

data class ProfileData(
    val first_name: String?,
        val last_name: String?,
        val email: String?,
        val profile_picture: String?,
        val profile_banner_1: String?,
        val profile_banner_2: String?,
        val profile_banner_3: String?,
        val profile_logo: String?,
        val default_banner_mobile: String?
)
