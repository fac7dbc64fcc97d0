package com.dranenor.mobile4.app.data.ratings

import com.dranenor.speedtestengine.SpeedTestResult

/**
 * A result id below 1, for example 0, is sent as null rather than as a zero value.
 */
internal fun SpeedTestResult.toRatingRequest(
    rating: Int,
    deviceGuid: String,
    androidId: String,
    appVersion: String,
): Rating.Request2 = Rating.Request2.create(
    rating,
    // Result ids below 1 are sent as null, so the link then rests on the guid alone.
    Rating.ResultLink.create(
        resultGuid,
        if (resultId < 1L) null else resultId
    ),
    Rating.Device.create(
        deviceGuid,
        androidId,
    ),
    Rating.AppVersion.create(appVersion),
    // The last flag is true when any of upload, download or latency did not complete.
    !isUploadComplete || !isDownloadComplete || !isLatencyComplete
)
