package com.dranenor.speedtestengine.reporting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes a Date as a string with milliseconds and a numeric zone offset such as +0000.
 */
object DateSerializer : KSerializer<Date> {


    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("Date Serializer", PrimitiveKind.STRING)

    /**
     * An instance of SimpleDateFormat is used for parsing the ISO date.
     *
     * Also implemented, is a ThreadLocal instance of SimpleDateFormat so multiple threads can all
     * individually have access an instance that doesn't step on other threads trying to access the
     * parser at the same time.
     */
    private val formatter: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        // SimpleDateFormat keeps mutable state between calls, so each thread gets its own
        // instance.
        override fun initialValue(): DateFormat {
            // Locale.US keeps digits and separators fixed whatever the device locale. Output uses
            // the JVM default time zone with its offset.
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        }
    }

    override fun deserialize(decoder: Decoder): Date {
        // Text that doesn't match the pattern makes parse throw ParseException; it never yields
        // null.
        return checkNotNull(formatter.get()).parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Date) {
        val asString = checkNotNull(formatter.get()).format(value)
        encoder.encodeString(asString)
    }
}
