/*
 * Builds the coverage tile palette from color resources: one color for each technology family (5G,
 * LTE, 3G, 2G), one for areas with no coverage and one for the divider between tiles.
 */
package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import androidx.core.content.ContextCompat
import com.dranenor.speedtest.consumermapssdk.core.CoverageTileColors
import org.syrario.android.speedtest.china.R

class MapUtilsImpl : MapUtils {
    override fun getCoverageColors(context: Context): CoverageTileColors {
        // ContextCompat.getColor resolves each resource against the given context when this is
        // called, so the returned object holds fixed color ints that do not follow later resource
        // changes.
        return CoverageTileColors(
            fiveG = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_5g
            ),
            lte = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_lte
            ),
            threeG = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_3g
            ),
            twoG = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_2g
            ),
            noCoverage = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_no_coverage
            ),
            tilesDivider = ContextCompat.getColor(
                context,
                R.color.coverage_transparent
            )
        )
    }
}
