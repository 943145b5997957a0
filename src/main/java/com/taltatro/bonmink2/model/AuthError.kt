/*
 * Carries two lists of error strings, one general and one for username.
 */
package com.taltatro.bonmink2.model

data class AuthError(
    val non_field_errors: List<String>,
    val username: List<String>
)
