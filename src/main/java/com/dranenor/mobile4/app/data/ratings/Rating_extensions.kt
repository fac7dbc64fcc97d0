package com.dranenor.mobile4.app.data.ratings

import com.dranenor.speedtestengine.TestResult

fun TestResult.toRatingRequest(
    rating: Int,
    deviceGuid: String,
    androidId: String,
    appVersion: String
): Rating.Request {

    // Result ids below 1 are sent as null, so the link then rests on the guid alone.
    val resultLink = Rating.ResultLink.create(this.guid,
        if (this.getResultId() < 1) null else this.getResultId())

    // The last flag is true when any of upload, download or latency did not complete.
    return Rating.Request.create(rating,
        resultLink,
        Rating.Device.create(deviceGuid, androidId),
        Rating.AppVersion.create(appVersion),
        !this.uploadComplete || !this.downloadComplete || !this.latencyComplete)
}
