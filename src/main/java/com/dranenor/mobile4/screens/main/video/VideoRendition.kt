/*
 * Lists the known video heights and maps a label such as "1080p" to one of them, falling back to
 * Unknown when nothing matches.
 */
package com.dranenor.mobile4.screens.main.video

enum class VideoRendition(val numericRendition: String) {
    Unknown ("--"),
    StandardDefinition144 ("144"),
    StandardDefinition240 ("240"),
    StandardDefinition360 ("360"),
    StandardDefinition480 ("480"),
    HighDefinition ("720"),
    FullHighDefinition ("1080"),
    QuadHighDefinition ("1440"),
    Definition4K ("2160");

    companion object {
        fun parse(renditionString: String): VideoRendition {
            // Drops the trailing "p" of values such as "720p"
            val cleanedRendition = if (renditionString.contains('p')) {
                renditionString.substring(0, renditionString.length - 1)
            } else {
                renditionString
            }
            // Exact string match, so "1440" gives QuadHighDefinition while an unlisted height such
            // as "900" gives Unknown.
            return values().find { it.numericRendition == cleanedRendition } ?: Unknown
        }
    }
}
