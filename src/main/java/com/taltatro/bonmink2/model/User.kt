/*
 * Immutable user record; username is required, while id and email may be null.
 */
package com.taltatro.bonmink2.model

data class User(
    val id: String?,
    val username: String,
    val email: String?
)
