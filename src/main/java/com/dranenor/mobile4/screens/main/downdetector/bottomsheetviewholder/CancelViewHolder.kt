/*
 * Binds the drawer layout of the bottom sheet and forwards taps on its report cancel button to the
 * given ActionListener, with no other state of its own.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.DowndetectorDrawerBinding

class CancelViewHolder(
  context: Context,
  rootView: ViewGroup,
  resources: Resources,
  private val listener: ActionListener
) :
  BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {
  /**
   * View binding fails here if rootView does not contain the drawer layout's views.
   */
  private val drawerBinding: DowndetectorDrawerBinding = DowndetectorDrawerBinding.bind(rootView)

  init {
    drawerBinding.reportAProblemCancelButton.setOnClickListener { listener.onActionClicked() }
  }
}
