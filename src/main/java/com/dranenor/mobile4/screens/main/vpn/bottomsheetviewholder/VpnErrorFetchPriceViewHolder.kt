package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout

import org.syrario.android.speedtest.databinding.e2

class VpnErrorFetchPriceViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources
) : BottomSheetCoordinatorLayout.ViewHolder(context, rootView, resources) {

    /**
     * The stored value is applied to the error layout but never read back from the view.
     */
    var visibility: Int = View.VISIBLE
        set(value) {
            field = value
            goPremiumError.setVisibility(value)
        }

    var binding: e2 = e2.a(rootView)
    var goPremiumError: LinearLayout = binding.c

    init {
        // Tapping here collapses the bottom sheet rather than hiding it.
        binding.h.setOnClickListener { onClick() }
    }

    fun onClick() {
        showBottomSheetCollapsed()
    }

}
