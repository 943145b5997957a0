/*
 * Immutable holder of eight non-null sharing fields, compared by value.
 */
package com.taltatro.bonmink2.model

data class SharingUrl(
    val expires: String,
    val hash_val: String,
    val id: Int,
    val key: String,
    val original_val: String,
    val p_note: String,
    val uid: String,
    val vid: String
)
