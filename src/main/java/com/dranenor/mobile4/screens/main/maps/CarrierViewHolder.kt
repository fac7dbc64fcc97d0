/*
 * Shows one carrier in a list row: the carrier's name, plus a selected icon and semibold font when
 * isSelected is true, or a hidden icon and regular font when it is false.
 */
package com.dranenor.mobile4.screens.main.maps

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.speedtest.consumermapssdk.mvp.UICoverageCarrierItem
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoverageCarrierListItemRowBinding

class CarrierViewHolder(itemBinding: CoverageCarrierListItemRowBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    private val binding = itemBinding

    fun bind(carrier: UICoverageCarrierItem) {
        binding.carrierName.text = carrier.carrierName
        // Both branches set the icon and the font, so a recycled row never keeps the look of the
        // carrier it showed before.
        if (carrier.isSelected) {
            binding.carrierSelectedIcon.visibility = View.VISIBLE
            binding.carrierName.typeface =
                ResourcesCompat.getFont(
                    binding.root.context, R.font.montserrat_semibold
                )
        } else {
            // INVISIBLE still reserves the icon's space, so the row's layout does not shift when
            // the selection changes.
            binding.carrierSelectedIcon.visibility = View.INVISIBLE
            binding.carrierName.typeface =
                ResourcesCompat.getFont(
                    binding.root.context, R.font.montserrat_regular
                )
        }
    }
}
