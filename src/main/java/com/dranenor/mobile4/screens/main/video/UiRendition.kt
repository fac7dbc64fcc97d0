/*
 * Maps resolution strings such as "720p" or "720" to enum entries, each carrying its numeric text;
 * anything unmatched becomes Unknown.
 */
package com.dranenor.mobile4.screens.main.video

enum class UiRendition(val numericRendition: String) {
    Unknown("--"),
    StandardDefinition144("144"),
    StandardDefinition240("240"),
    StandardDefinition360("360"),
    StandardDefinition480("480"),
    HighDefinition("720"),
    FullHighDefinition("1080"),
    QuadHighDefinition("1440"),
    Definition4K("2160");

    companion object {
        fun renditionFromString(renditionString: String): UiRendition {
            var rs = renditionString
            // Any 'p' drops the final character, so "1080p" becomes "1080" and matches
            // FullHighDefinition.
            if (rs.contains('p')) {
                rs = rs.dropLast(1)
            }
            return values().firstOrNull { it.numericRendition == rs } ?: Unknown
        }
    }
}
