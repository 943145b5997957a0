/*
 * Holds a response whose token, user and status fields may be null, plus required status and
 * profile and category lists.
 */
package com.taltatro.bonmink2.model

data class Auth_Bean(
    val token: String?,
    val expiry: String?,
    val message: String?,
    val status_code: Int?,
    val success: Boolean?,
    val user: User?,
    val status: String,
    val profile: List< ProfileData>,
    val pur_cat_val: List<ProfileCategory>
)
