/*
 * Binds the drawer layout in the given root view and forwards taps on its cancel button to the
 * listener as an action click.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.DowndetectorDrawerBinding

class ActionButtonViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    private val listener: ActionListener
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    private val drawerBinding = DowndetectorDrawerBinding.bind(rootView)

    init {
        // The listener is fixed at construction; there is no way to replace it.
        drawerBinding.reportAProblemCancelButton.setOnClickListener { listener.onActionClicked() }
    }
}
