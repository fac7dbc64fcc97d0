/*
 * A mutable record of one video playback test for a single asset URL. It holds DNS and start/end
 * timings, time to first frame, start, end, maximum and most-common renditions with their
 * bitrates, stall totals, player size, a timeout and timestamped player and suite events. Fields
 * start at zero, empty or null and are filled in as the test runs.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

/**
 * Quality counts as good only when expectedMaxRenditionBitrate is positive and
 * maximumRenditionBitrate reaches it. With both left at 0, the test reads as bad.
 */
data class VideoTestData(
    val assetUrl: AssetUrl,

    var colo: String? = null,
    var dnsLookupStartTimeMs : Long = 0L,
    var dnsLookupTimeMs : Long = 0L,
    var hostAddress : String? = null,
    var startTimeMs : Long = 0L,
    var endTimeMs : Long = 0L,
    var firstFrameMs : Long? = null,
    var elapsedTimeMs : Long? = null,
    var timeToFirstFrameMs : Long? = null,
    var startBitrate : Int = 0,
    var startRendition : String = "",
    var endBitrate : Int = 0,
    var endRendition : String = "",
    var renditionShifts : Int = 0,
    var meanBitrate : Int? = 0,
    var expectedMaxRenditionBitrate : Int = 0,
    var renditionTimeTotals : MutableMap<Int, Long> = mutableMapOf(),
    var stallMs : Long = 0L,
    var stallRatio : Float? = null,
    var stallPercentage : Float? = null,
    var playerResolutionHeight : Int = 0,
    var playerResolutionWidth : Int = 0,
    var maximumRendition : String = "",
    var maximumRenditionBitrate : Int = 0,
    var mostCommonRendition : String = "",
    var mostCommonRenditionBitrate : Int = 0,
    var timeout : Timeout? = null,
    var playerEvents : MutableList<Pair<Long, Any>> = mutableListOf(),
    var testSuiteEvents : List<Pair<Long, Any>> = mutableListOf(),
    var meanIndicatedBitrate: Int = 0)
