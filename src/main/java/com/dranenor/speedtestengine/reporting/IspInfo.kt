package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * ISP name together with where that name came from,
 * serializable with kotlinx.serialization.
 */
@Serializable
data class IspInfo(
    @SerialName("displayProvider")
    val ispName: String,
    @SerialName("providerSource")
    val ispNameSource: Int = DEFAULT_SOURCE_NONE,
) : JsonConvertible {

    /**
     * The default Json leaves out values equal to their defaults, so a source of
     * DEFAULT_SOURCE_NONE is not written and only "displayProvider" appears.
     */
    override fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        /**
         * Source used when the origin of the name is not known.
         */
        const val DEFAULT_SOURCE_NONE = -1

        const val SOURCE_INTERNAL = 0

        const val SOURCE_PROVIDER = 1

        const val SOURCE_OPERATOR = 8

        const val SOURCE_NETWORK = 9

        const val SOURCE_CARRIER = 10

        const val SOURCE_OTHER = 11

        /**
         * Create an IspInfo instance with just the name.
         * Source is set to DEFAULT_SOURCE_NONE (unknown origin).
         */
        @JvmStatic
        fun of(ispName: String?): IspInfo {
            // A null name becomes "", so ispName is never null whichever factory is used.
            return IspInfo(ispName = ispName ?: "", ispNameSource = DEFAULT_SOURCE_NONE)
        }

        /**
         * Create an IspInfo with a name and the origin of the name.
         */
        @JvmStatic
        fun create(ispName: String?, ispNameSource: Int): IspInfo {
            return IspInfo(ispName = ispName ?: "", ispNameSource = ispNameSource)
        }

        /**
         * An IspInfo with no name (empty string) and source = unknown
         */
        @JvmStatic
        fun empty(): IspInfo {
            return IspInfo(ispName = "", ispNameSource = DEFAULT_SOURCE_NONE)
        }
    }

    /**
     * An object that can provide IspInfo
     */
    interface Provider {
        /**
         * May return null when no IspInfo is available.
         */
        fun provide(): IspInfo?
    }

    interface RxSingleProvider {
        fun ispInfoSingle(): Single<IspInfo>
    }
}
