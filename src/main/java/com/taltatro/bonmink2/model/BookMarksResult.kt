/*
 * A single bookmark with title, URL, timestamps, id and profile id.
 */
package com.taltatro.bonmink2.model

data class BookMarksResult(
    val bookmark_title: String,
    val bookmark_url: String,
    val created_date: String,
    val id: Int,
    val updated_date: String,
    val usersprofile: Int
)
