/*
 * Holds one Mapbox camera state in a ViewModel; it is null until something stores one.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import androidx.lifecycle.ViewModel
import com.mapbox.maps.CameraState

class HeatmapViewModel: ViewModel() {
    var cameraState: CameraState? = null
}
