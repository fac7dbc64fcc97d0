package com.dranenor.speedtestengine.reporting

/**
 * Helpers the report upload interceptors share.
 */
object ReportUtil {

    /**
     * The bytes a hex string spells, two digits a byte ("0aff" gives 0x0a, 0xff). An odd length
     * or a character that is not a hex digit is refused.
     */
    @JvmStatic
    fun hexStringToByteArray(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd hex length: ${hex.length}" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high >= 0 && low >= 0) { "Not a hex digit at ${2 * i}" }
            ((high shl 4) or low).toByte()
        }
    }
}
