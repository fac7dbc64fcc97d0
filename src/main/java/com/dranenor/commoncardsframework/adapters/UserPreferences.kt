/*
 * Holds user preference flags, with lab mode off by default.
 */
package com.dranenor.commoncardsframework.adapters

data class UserPreferences(
    val isLabMode: Boolean = false,
)
