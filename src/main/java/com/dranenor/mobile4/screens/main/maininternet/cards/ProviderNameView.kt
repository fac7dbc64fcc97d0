/*
 * Custom ConstraintLayout that inflates the provider card and shows a provider name. The name is
 * styled as a tappable link when an ID is known and as plain text otherwise.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ProviderCardBinding

class ProviderNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated card becomes a child of this layout.
     */
    private val binding: ProviderCardBinding = ProviderCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setProvider(
        providerName: String,
        providerId: Int,
        onIspNameClicked: (ispId: Int) -> Unit
    ) {
        binding.providerName.text = providerName
        // Only -1 means no known provider. Any other value, including 0, takes the tappable
        // branch.
        if (providerId != -1) {
            // Known provider: the name is tappable
            binding.indicator.visibility = View.VISIBLE
            binding.providerName.setTextColor(resources.getColor(R.color.dranenor_blue, null))
            // The callback receives the providerId captured by this call.
            binding.providerLayout.setOnClickListener { onIspNameClicked(providerId) }
        } else {
            // The name is not tappable
            binding.indicator.visibility = View.GONE
            binding.providerName.setTextColor(resources.getColor(R.color.isp_name_normal, null))
            // In this branch no click listener is set here; the layout is only flagged as
            // important for accessibility.
            binding.providerLayout.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}
