package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout

import org.syrario.android.speedtest.databinding.e2
import org.syrario.android.speedtest.databinding.r2

class VpnGoPremiumUpsellViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        val listener: View.OnClickListener
) : BottomSheetCoordinatorLayout.ViewHolder(context, rootView, resources) {

    var binding: e2 = e2.a(rootView)
    var sunsetVpnVpn: r2 = binding.e
    private var isRemoved = false
    /**
     * This is saved just before removal so that VISIBLE can re-add the view with its original
     * constraints.
     */
    lateinit var sunsetVpnLayoutParams: ConstraintLayout.b

    init {
        sunsetVpnVpn.c.setOnClickListener(listener)
    }

    var visibility: Int
        get() = if (isRemoved) View.GONE else View.VISIBLE
        set(value) {
            // Only GONE and VISIBLE are handled, so INVISIBLE and other values are ignored. The
            // getter reports only GONE or VISIBLE.
            when (value) {
                View.GONE -> {
                    sunsetVpnVpn.b().visibility = View.GONE
                    if (!isRemoved) {
                        sunsetVpnLayoutParams = sunsetVpnVpn.b().layoutParams as ConstraintLayout.b
                        // Removal is posted rather than done at once. The isRemoved check stops
                        // repeated GONE calls from saving the params again or posting another
                        // removal.
                        bottomSheetConstraintLayout.post {
                            bottomSheetConstraintLayout.removeView(sunsetVpnVpn.b())
                        }
                    }
                    isRemoved = true
                }
                View.VISIBLE -> {
                    sunsetVpnVpn.b().visibility = View.VISIBLE
                    if (isRemoved) {
                        bottomSheetConstraintLayout.addView(sunsetVpnVpn.b(), sunsetVpnLayoutParams)
                    }
                    isRemoved = false
                }
            }
        }




}
