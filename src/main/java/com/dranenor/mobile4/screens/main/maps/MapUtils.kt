package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import com.dranenor.speedtest.consumermapssdk.core.CoverageTileColors

/** The coverage map's tile colours, one per technology family, from the app's resources. */
interface MapUtils {
    fun getCoverageColors(context: Context): CoverageTileColors
}
