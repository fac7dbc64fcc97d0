package com.dranenor.speedtest.consumermapssdk.data

import com.dranenor.speedtest.consumermapssdk.core.O2CameraState
import com.dranenor.speedtest.consumermapssdk.core.TechType

/**
 * What the coverage map keeps between visits of the tab: the last camera and the tech-type filter.
 */
interface CoverageMapDataSource {
    fun getLastMapCameraState(): O2CameraState?

    fun setLastMapCameraState(cameraState: O2CameraState)

    fun getSelectedTechType(): TechType?

    fun setSelectedTechType(techType: TechType)
}
