/*
 * Holds one entry's content, title, id, usersprofile number, and created and updated dates kept as
 * strings.
 */
package com.taltatro.bonmink2.model

data class PersonalContentResult(
        val content: String,
        val content_title: String,
        val created_date: String,
        val id: Int,
        val updated_date: String,
        val usersprofile: Int
)
