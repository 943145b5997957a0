/*
 * Immutable record for one playlist: name, id, dates, active flag and usersprofile number.
 */
package com.taltatro.bonmink2.model

data class MyPlayListResult(
    val Created_date: String,
    val Playlist_Name: String,
    val Updated_date: String,
    val id: Int,
    val is_active: Boolean,
    val usersprofile: Int
)
