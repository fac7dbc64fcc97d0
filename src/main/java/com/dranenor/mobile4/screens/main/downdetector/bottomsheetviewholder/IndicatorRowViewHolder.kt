/*
 * Holds one inflated indicator row and shows a given string in its text view. Rows are reused, so
 * bind overwrites any earlier text.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import androidx.recyclerview.widget.RecyclerView
import org.syrario.android.speedtest.databinding.DowndetectorIndicatorItemBinding

class IndicatorRowViewHolder(private val itemBinding: DowndetectorIndicatorItemBinding) : RecyclerView.ViewHolder(
  itemBinding.root,
) {
  fun bind(indicator: String) {
    itemBinding.indicatorText.text = indicator
  }
}
