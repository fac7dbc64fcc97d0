// Stands in for ksoup-entities' KsoupEntities (com.mohamedrejeb.ksoup, not served by a registry):
// decodes HTML character references in a text, numeric ones (&#233; &#xE9;) and the common named
// ones; a reference it does not know is left as written.
package com.mohamedrejeb.ksoup.entities

object KsoupEntities {

    private val named = mapOf(
        "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00A0",
        "copy" to "\u00A9", "reg" to "\u00AE", "trade" to "\u2122", "hellip" to "\u2026",
        "mdash" to "\u2014", "ndash" to "\u2013", "lsquo" to "\u2018", "rsquo" to "\u2019",
        "ldquo" to "\u201C", "rdquo" to "\u201D", "laquo" to "\u00AB", "raquo" to "\u00BB",
        "bull" to "\u2022", "middot" to "\u00B7", "euro" to "\u20AC", "pound" to "\u00A3",
    )

    private val reference = Regex("&(#[xX][0-9a-fA-F]+|#[0-9]+|[a-zA-Z][a-zA-Z0-9]*);")

    fun decodeHtml(text: String): String = reference.replace(text) { match ->
        val name = match.groupValues[1]
        val codePoint = when {
            name.startsWith("#x") || name.startsWith("#X") -> name.substring(2).toIntOrNull(16)
            name.startsWith("#") -> name.substring(1).toIntOrNull()
            else -> null
        }
        when {
            codePoint != null && Character.isValidCodePoint(codePoint) -> String(Character.toChars(codePoint))
            else -> named[name] ?: match.value
        }
    }
}
