/*
 * A full-screen map panel that adds itself, hidden, to the given ViewGroup just below the top bar,
 * and shows a Mapbox heat map only when the state carries data. All setup happens during
 * construction: the layout is inflated, the panel is attached and made the dialog and background,
 * the map views are made visible, and the state is bound. A saved camera can be passed in as
 * cameraState, and heatMapCameraState reads the live camera so it can be passed to a later
 * instance. Only the close button takes a listener.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SiteDetailReportMapBinding

class DowndetectorHeatMapDialog(
    context: Context,
    viewGroup: ViewGroup,
    heapMapState: HeatmapState,
    cameraState: CameraState? = null
) : InTabStandardDialog(context) {

    /**
     * Declared before the init block, so the layout is inflated and attached to this view before
     * init reads any of its views.
     */
    private val binding: SiteDetailReportMapBinding = SiteDetailReportMapBinding.inflate(LayoutInflater.from(context), this, true)

    val heatMapCameraState : CameraState
        get() = binding.siteDetailMap.getMapboxMap().cameraState

    init {
        // Attached while GONE, so the panel does not appear until something makes it visible.
        visibility = View.GONE

        val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // getDimension returns pixels as a float; toInt drops the fraction, so 56.7px becomes a
        // 56px margin.
        val topMargin = context.resources.getDimension(R.dimen.dranenor_speedtest_top_bar_height)

        layoutParams.topMargin = topMargin.toInt()

        viewGroup.addView(this, layoutParams)

        // The dialog and the background are the same root view, so there is no separate backdrop
        // outside the dialog content.
        dialog = binding.root
        background = binding.root

        binding.mapCloseButton.visibility = View.VISIBLE
        binding.siteDetailMap.visibility = View.VISIBLE
        binding.siteDetailMapTitle.visibility = View.VISIBLE

        // Only HeatmapAvailable binds the map; for NoData and HeatmapLoading the map stays visible
        // but unbound, with gestures off.
        when (heapMapState) {
            is HeatmapState.HeatmapAvailable -> {
                binding.siteDetailMap.bindState(heapMapState)
                binding.siteDetailMap.enableGestures()
                binding.siteDetailMap.getMapboxMap()
                // Restore the previous camera position if one was saved
                cameraState?.let {
                    // Runs after bindState, so the saved center, zoom, pitch and bearing are the
                    // last camera change made here.
                    binding.siteDetailMap.getMapboxMap().setCamera(
                        CameraOptions.Builder()
                            .center(it.center)
                            .zoom(it.zoom)
                            .pitch(it.pitch)
                            .bearing(it.bearing)
                            .build()
                    )
                }
            }
            is HeatmapState.NoData -> {
            }
            HeatmapState.HeatmapLoading -> {
            }
        }
    }

    /**
     * The close button is the only way out, because the OK and background hooks below ignore their
     * listeners.
     */
    override fun setOnCancelButton(listener: OnClickListener) {
        binding.mapCloseButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        // Intentionally left empty
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        // Intentionally left empty
    }
}
