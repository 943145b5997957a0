/*
 * Carries a single boolean field, delte, and nothing else.
 */
package com.taltatro.bonmink2.model

data class DeleteItem(
        val delte: Boolean
)
