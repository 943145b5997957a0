/*
 * Holds one immutable record: Int id and usersprofile, plus media, title and date strings.
 */
package com.taltatro.bonmink2.model

data class WhiteBoardContentResult(
    val WhiteboardMedia: String,
    val screenshot_title: String,
    val created_date: String,
    val id: Int,
    val updated_date: String,
    val usersprofile: Int
)
