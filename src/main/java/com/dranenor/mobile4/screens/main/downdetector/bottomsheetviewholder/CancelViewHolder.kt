package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import org.syrario.android.speedtest.databinding.BottomSheetContentBinding

class CancelViewHolder(
  context: Context,
  rootView: ViewGroup,
  resources: Resources,
  private val listener: CancelClickListener
) :
  BottomSheetCoordinatorLayout.ViewHolder(context, rootView, resources) {
  private val binding: BottomSheetContentBinding = BottomSheetContentBinding.bind(rootView)

  /**
   * Binds the shared bottom sheet layout, which must contain the cancel button. Each tap is passed
   * to the listener.
   */
  init {
    binding.cancelButton.setOnClickListener { listener.onCancelClicked() }
  }
}
