/*
 * Supplies optional JSON report data; null data means nothing gets merged.
 */
package com.dranenor.speedtestengine.reporting.consumer

import io.reactivex.Maybe
import org.json.JSONObject

interface ConsumerReportDataProvider {
    val data: Maybe<JSONObject>?
}
