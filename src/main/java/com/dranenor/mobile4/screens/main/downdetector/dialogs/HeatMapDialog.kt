/*
 * Shows a report heatmap in a full-size panel placed under the top bar and can restore an earlier
 * camera position. The map is bound only for HeatmapAvailable. NoData and HeatmapLoading leave it
 * unbound, while the title and close button still become visible. getHeatMapCameraState exposes
 * the live camera, so a caller can pass it as state to a later HeatMapDialog.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.dranenor.mobile4.views.BaseDialogView
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SiteDetailReportMapBinding

class HeatMapDialog(context: Context, viewGroup: ViewGroup, heapMapState : HeatmapState, state: CameraState? = null) : BaseDialogView(context) {

    private val binding =
        SiteDetailReportMapBinding.inflate(LayoutInflater.from(context), this, true).apply {
            visibility = HIDDEN_VISIBILITY

            val layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // The top margin equals the top bar height, so the panel covers only the area
                    // below the bar.
                    topMargin =
                        context.resources.getDimension(R.dimen.dranenor_speedtest_top_bar_height).toInt()
                }
            viewGroup.addView(
                this@HeatMapDialog,
                layoutParams
            )
        }.apply {
            // The same root view serves as both the dialog part and the background.
            dialog = root
            setBackground(root)
            mapCloseButton.visibility = VISIBLE
            siteDetailMap.visibility = VISIBLE
            siteDetailMapTitle.visibility = VISIBLE
            when(heapMapState) {
                is HeatmapState.HeatmapAvailable -> {
                    siteDetailMap.bindState(heapMapState)
                    siteDetailMap.getMapboxMap()
                    // When state is null the map keeps the camera that bindState left. Otherwise
                    // center, zoom, pitch and bearing are all copied from state, and this happens
                    // after binding.
                    state?.let {
                        siteDetailMap.getMapboxMap().setCamera(CameraOptions.Builder().apply {
                            center(state.center)
                            zoom(state.zoom)
                            pitch(state.pitch)
                            bearing(state.bearing)
                        }.build())
                    }
                }
                is HeatmapState.NoData -> {
                }

                HeatmapState.HeatmapLoading -> {
                }
            }
        }

    fun getHeatMapCameraState(): CameraState {
        return binding.siteDetailMap.getMapboxMap().cameraState
    }

    /**
     * Background taps never close this dialog; only mapCloseButton can, through setOnCancelButton.
     */
    override fun setOnBackgroundTapped(listener: OnClickListener) {
        // Intentionally no-op
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        binding.mapCloseButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        // Intentionally no-op
    }

    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
    }
}
