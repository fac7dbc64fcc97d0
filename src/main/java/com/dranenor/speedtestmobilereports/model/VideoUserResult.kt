/*
 * Serializable record of one video test outcome; every field is nullable and defaults to null, so
 * missing fields decode as null.
 */
package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoUserResult
(
    var testQuality : TestQuality? = null,
    var maxResolution : String? = null,
    var stallPercentage : Float? = null,
    var loadTimeMs : Int? = null
    ) {
        @Serializable
        enum class TestQuality
        {
            good,
            bad
        }
    }
