package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import androidx.core.content.ContextCompat
import com.dranenor.speedtest.consumermapssdk.core.CoverageTileColors
import org.syrario.android.speedtest.china.R

class MapUtilsImpl : MapUtils {
    /**
     * Each color is resolved against the given context, so the result follows that context's
     * resources. unknownPartial takes the no-coverage color. The result is a fresh value on every
     * call.
     */
    override fun getCoverageColors(context: Context): CoverageTileColors {
        return CoverageTileColors(
            high5g = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_5g
            ),
            highLte = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_lte
            ),
            medium3g = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_3g
            ),
            low2g = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_2g
            ),
            unknownPartial = ContextCompat.getColor(
                context,
                R.color.coverage_tech_family_no_coverage
            ),
            transparent = ContextCompat.getColor(
                context,
                R.color.coverage_transparent
            )
        )
    }
}
