/*
 * A card view that fills its inflated offer-details layout from one ProviderOffer and wires the
 * phone and view-plans actions to caller callbacks. bindOffer must run first, because it installs
 * every click listener. After that, setOfferCtaEnabled enables or disables those same controls.
 * The offer field holds the last bound offer, and hasBeenViewedOnce is a public flag that this
 * class never reads.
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
import com.dranenor.mobile4.views.CustomTabOpener
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.IspOfferDetailsPageBinding

class IspOfferCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated with attachToParent true, so at construction the layout's views become children of
     * this ConstraintLayout.
     */
    private val binding = IspOfferDetailsPageBinding.inflate(LayoutInflater.from(context), this, true)
    var offer: ProviderOffer? = null
    var hasBeenViewedOnce = false

    fun bindOffer(
        customTabManager: CustomTabOpener,
        providerOffer: ProviderOffer,
        location: String,
        fragmentTag: String,
        onPhoneNumberTapped: (String, String) -> Unit,
        onViewPlansTapped: (String, String) -> Unit
    ) {
        // Overwritten on every bind, so it always reflects the most recent offer passed in.
        offer = providerOffer
        binding.apply {
            ispNameLabel.text = providerOffer.providerName
            ispLocationLabel.text = location
            downloadResultView.setResultValue(providerOffer.downloadMbps)
            uploadResultView.setResultValue(providerOffer.uploadMbps)
            pingResultView.setResultValue(providerOffer.latencyMs)
            priceDetails.setPriceRange(providerOffer.priceLow, providerOffer.priceHigh)
            connectionTypeDetails.setInternetType(providerOffer.internetType)
            geographicReachDetails.setGeographicReach(providerOffer.coverage)

            // Nullable binding fields may be absent from some layout variants, so each one is
            // reached only through ?. and is skipped when missing.
            offerBlurbTitleText?.apply {
                text = String.format(resources.getString(R.string.isp_offer_blurb_title), providerOffer.providerName)
            }
            // With a number, both phone views open the dialer pre-filled as tel:<number> and then
            // report the provider id and fragment tag. ACTION_DIAL only opens the dialer; it does
            // not place the call.
            providerOffer.providerTelephone?.also { ispPhoneNumber ->
                ispPhoneNumberText?.apply {
                    text = ispPhoneNumber
                    setOnClickListener {
                        val callIntent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:$ispPhoneNumber")
                        }
                        this@IspOfferCardView.context.startActivity(callIntent)
                        onPhoneNumberTapped(providerOffer.providerId.toString(), fragmentTag)
                    }
                }
                ispPhoneNumberCallText?.apply {
                    text = String.format("%s %s", resources.getString(R.string.call), ispPhoneNumber)
                    setOnClickListener {
                        val callIntent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:$ispPhoneNumber")
                        }
                        this@IspOfferCardView.context.startActivity(callIntent)
                        onPhoneNumberTapped(providerOffer.providerId.toString(), fragmentTag)
                    }
                }
            } ?: run {
                // also returns its receiver, so this branch runs only when providerTelephone is
                // null. It then hides the separator and both phone views.
                this.orCallText?.visibility = View.GONE
                this.ispPhoneNumberCallText?.visibility = View.GONE
                this.ispPhoneNumberText?.visibility = View.GONE
            }

            // The tap is reported even when viewPlansUrl is null and no tab opens.
            ispViewPlansButton.setOnClickListener {
                providerOffer.viewPlansUrl?.let { url ->
                    customTabManager.openCustomTab(url, context)
                }
                onViewPlansTapped(providerOffer.providerId.toString(), fragmentTag)
            }
        }
    }

    /**
     * Covers the same three controls that bindOffer wires; a phone view missing from the layout is
     * skipped.
     */
    fun setOfferCtaEnabled(isClickable: Boolean) {
        binding.apply {
            ispPhoneNumberText?.setEnabledState(isClickable)
            ispPhoneNumberCallText?.setEnabledState(isClickable)
            ispViewPlansButton.setEnabledState(isClickable)
        }
    }
}
