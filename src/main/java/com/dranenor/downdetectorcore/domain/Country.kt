/*
 * Plain value holding a country's name and two numeric identifiers.
 */
package com.dranenor.downdetectorcore.domain

data class Country(
    val id: Long,
    val name: String,
    val countryId: Long,
)
