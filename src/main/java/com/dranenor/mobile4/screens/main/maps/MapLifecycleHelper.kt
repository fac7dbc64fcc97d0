package com.dranenor.mobile4.screens.main.maps

import android.view.View
import org.syrario.android.speedtest.databinding.FragmentMapsBinding

/**
 * The map's cover: show() lays the placeholder over the map (loading or no coverage on this
 * device); hide() fades it out, shows the map, then runs the callback. Bound to one view at a time.
 */
class MapLifecycleHelper {
    private var binding: FragmentMapsBinding? = null

    fun bind(binding: FragmentMapsBinding) {
        this.binding = binding
    }

    fun show() {
        val placeholder = binding?.mapPlaceholderView ?: return
        placeholder.animate().cancel()
        placeholder.alpha = 1f
        placeholder.visibility = View.VISIBLE
    }

    fun hide(onHidden: () -> Unit) {
        val current = binding ?: return
        current.mapView.visibility = View.VISIBLE
        current.mapPlaceholderView.animate().alpha(0f).withEndAction {
            current.mapPlaceholderView.visibility = View.GONE
            onHidden()
        }
    }

    /** Stops the fade and lets go of the view. */
    fun release() {
        binding?.mapPlaceholderView?.animate()?.cancel()
        binding = null
    }
}
