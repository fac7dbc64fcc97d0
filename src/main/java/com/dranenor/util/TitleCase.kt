/*
 * Capitalizes the first letter of each space-separated word using the default locale.
 */
package com.dranenor.util

import java.util.Locale

fun String.toTitleCase(): String = split(" ").joinToString(" ") { capitalizeWord(it) }

private fun capitalizeWord(word: String): String {
    val currentLocale = Locale.getDefault()
    return word.capitalize(currentLocale)
}
