package com.dranenor.speedtest.consumermapssdk.data

import com.dranenor.speedtest.consumermapssdk.core.O2CameraState
import com.dranenor.speedtest.consumermapssdk.core.TechType

/**
 * Held in memory for the app's lifetime (the graph keeps one instance), so the map reopens where
 * it was left until the process ends.
 */
class CoverageMapDataSourceImpl : CoverageMapDataSource {
    @Volatile
    private var lastCameraState: O2CameraState? = null

    @Volatile
    private var selectedTechType: TechType? = null

    override fun getLastMapCameraState(): O2CameraState? = lastCameraState

    override fun setLastMapCameraState(cameraState: O2CameraState) {
        lastCameraState = cameraState
    }

    override fun getSelectedTechType(): TechType? = selectedTechType

    override fun setSelectedTechType(techType: TechType) {
        selectedTechType = techType
    }
}
