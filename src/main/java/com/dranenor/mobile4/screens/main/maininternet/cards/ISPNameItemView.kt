/*
 * Shows one internet provider name. When the provider has an offer, it also colors the name, shows
 * an offer icon and makes the row clickable.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.IspNameItemBinding

class ISPNameItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this layout, so the child views exist as soon as the view is
     * constructed.
     */
    private val binding: IspNameItemBinding =
        IspNameItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Safe to call again for rebinding, since text, icon visibility, color and click listener are
     * set on every call.
     */
    fun setProviderInfo(providerName: String, offerIndex: Int, onIspNameClicked: (Int) -> Unit) {

        binding.ispNameText.text = providerName

        // An offerIndex of -1 means no offer. Any other value, for example 2, is passed back
        // unchanged as onIspNameClicked(2) when the row is tapped.
        if (offerIndex != -1) {
            // have an offer
            binding.offerIcon.visibility = View.VISIBLE
            binding.ispNameText.setTextColor(resources.getColor(R.color.dranenor_blue, null))
            binding.ispNameLayout.setOnClickListener{ onIspNameClicked(offerIndex) }
        } else {
            // don't have any offer
            binding.offerIcon.visibility = View.GONE
            binding.ispNameText.setTextColor(resources.getColor(R.color.isp_name_normal, null))
            binding.ispNameLayout.setOnClickListener(null)
        }
    }
}
