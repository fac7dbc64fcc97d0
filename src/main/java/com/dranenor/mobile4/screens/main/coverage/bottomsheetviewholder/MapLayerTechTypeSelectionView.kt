/*
 * Provides a two-tab selector that maps tab positions to TechType values in both directions, with
 * position 0 as Best and position 1 as MostCommon. User tab selections are reported through
 * techTypeSelectionListener, and taps on the info icon through techTypeInfoIconListener. Either
 * callback may stay null, in which case the event is ignored.
 */
package com.dranenor.mobile4.screens.main.coverage.bottomsheetviewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.dranenor.speedtest.consumermapssdk.core.TechType
import org.syrario.android.speedtest.databinding.ViewMapTechTypeSelectionBinding

class MapLayerTechTypeSelectionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMapTechTypeSelectionBinding.inflate(LayoutInflater.from(context), this)

    var techTypeSelectionListener: ((TechType) -> Unit)? = null
    var techTypeInfoIconListener: (() -> Unit)? = null

    init {
        binding.techTypeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // no action
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // no action
            }

            // Any position other than 0 maps to MostCommon, so tab 1 reports MostCommon;
            // reselecting the current tab goes to onTabReselected and reports nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val techType =
                    if (tab.position == 0) TechType.Best
                    else TechType.MostCommon
                techTypeSelectionListener?.invoke(techType)
            }
        })

        binding.techTypeInfoIcon.setOnClickListener {
            techTypeInfoIconListener?.invoke()
        }
    }

    // Programmatic selection also reaches onTabSelected when the tab was not already selected, so
    // the selection listener fires then too; a missing tab index leaves the selection unchanged.
    fun setSelected(techType: TechType) {
        when (techType) {
            TechType.Best -> {
                binding.techTypeTabs.getTabAt(0)?.select()
            }
            TechType.MostCommon -> {
                binding.techTypeTabs.getTabAt(1)?.select()
            }
        }
    }
}
