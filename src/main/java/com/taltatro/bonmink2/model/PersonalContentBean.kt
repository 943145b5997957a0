/*
 * Holds a count, nullable next and previous strings, and a list of PersonalContentResult entries.
 */
package com.taltatro.bonmink2.model

data class PersonalContentBean(
        val count: Int,
        val next: String?,
        val previous: String?,
        val results: List<PersonalContentResult>
)
