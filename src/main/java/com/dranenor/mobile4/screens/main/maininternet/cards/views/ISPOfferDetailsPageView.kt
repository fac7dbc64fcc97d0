/*
 * Shows one provider's offer page. It lists the name, location, measured speeds and latency, price
 * range, connection type and coverage, plus actions for phoning the provider or opening its plans.
 * setOfferInfo fills every view from a ProviderOffer, keeps that offer in the offer field and
 * wires the click handlers. Each handler opens the dialer or a Custom Tab, then reports the
 * provider id and fragmentTag through the caller's callback. setOfferCtaEnabled turns those action
 * views on or off without rewiring them.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.commoncardsframework.compareResults.ProviderOffer
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.IspOfferDetailsPageBinding

class ISPOfferDetailsPageView : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = IspOfferDetailsPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setOfferCtaEnabled(isClickable: Boolean) {
        // ViewBinding makes a field nullable when the view is missing from some layout variant;
        // the safe calls skip that view wherever it is absent.
        binding.ispPhoneNumberText?.setEnabledState(isClickable)
        binding.ispPhoneNumberCallText?.setEnabledState(isClickable)
        binding.ispViewPlansButton.setEnabledState(isClickable)
    }

    fun setOfferInfo(
        providerOffer: ProviderOffer,
        location: String,
        fragmentTag: String,
        onPhoneNumberTapped: (String, String) -> Unit,
        onViewPlansTapped: (String, String) -> Unit,
    ) {
        offer = providerOffer
        binding.ispNameLabel.text = providerOffer.providerName
        binding.ispLocationLabel.text = location
        binding.downloadResultView.setResultValue(providerOffer.downloadMbps)
        binding.uploadResultView.setResultValue(providerOffer.uploadMbps)
        binding.pingResultView.setResultValue(providerOffer.latencyMs)
        binding.priceDetails.setPriceRange(providerOffer.priceLow, providerOffer.priceHigh)
        binding.connectionTypeDetails.setInternetType(providerOffer.internetType)
        binding.geographicReachDetails.setGeographicReach(providerOffer.coverage)

        // The provider name fills the format placeholder in isp_offer_blurb_title.
        binding.offerBlurbTitleText?.also {
            it.text =
                String.format(resources.getString(R.string.isp_offer_blurb_title), providerOffer.providerName)
        }
        // The number view, the call view and the "or call" text are shown only when the offer has
        // a phone number.
        if (providerOffer.providerTelephone == null) {
            // No phone number; hide the call views
            binding.ispPhoneNumberText?.visibility = View.GONE
            binding.ispPhoneNumberCallText?.visibility = View.GONE
            binding.orCallText?.visibility = View.GONE
        } else {
            binding.ispPhoneNumberText?.visibility = View.VISIBLE
            binding.ispPhoneNumberCallText?.visibility = View.VISIBLE
            binding.orCallText?.visibility = View.VISIBLE
            binding.ispPhoneNumberText?.text = providerOffer.providerTelephone

            binding.ispPhoneNumberText?.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:" + providerOffer.providerTelephone)
                }
                context.startActivity(intent)
                // The callback runs after the dialer has been started, with the provider id as
                // text and the fragment tag that was passed in.
                onPhoneNumberTapped(providerOffer.providerId.toString(), fragmentTag)
            }

            // Builds the call label followed by a space and the phone number.
            binding.ispPhoneNumberCallText?.text =
                java.lang.String.format(
                    "%s %s",
                    resources.getString(R.string.call),
                    providerOffer.providerTelephone
                )

            binding.ispPhoneNumberCallText?.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:" + providerOffer.providerTelephone)
                }
                context.startActivity(intent)
                onPhoneNumberTapped(providerOffer.providerId.toString(), fragmentTag)
            }
        }

        binding.ispViewPlansButton.setOnClickListener {
            // If there is no plans URL, the tap does nothing and onViewPlansTapped is not called.
            val url = providerOffer.viewPlansUrl ?: return@setOnClickListener
            // Opens the plans URL in a Custom Tab, then reports the tap to the caller.
            androidx.browser.customtabs.CustomTabsIntent.Builder()
                .build()
                .launchUrl(context, Uri.parse(url))
            onViewPlansTapped(providerOffer.providerId.toString(), fragmentTag)
        }
    }

    var hasBeenViewedOnce: Boolean = false
    var offer: ProviderOffer? = null
    private val binding: IspOfferDetailsPageBinding
}
