/*
 * Loads a single speed test result by its local GUID for the map screen.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Single

interface ResultDetailMapInteractor {
    fun fetchResultItem(localGuid: String): Single<SpeedTestResult>
}
