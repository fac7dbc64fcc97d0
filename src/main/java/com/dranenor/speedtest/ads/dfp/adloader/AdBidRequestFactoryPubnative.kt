/*
 * Fetches a HyBid header bid for a Google Ad Manager ad view and turns it into custom targeting
 * for the ad request. requestBids reads the current PubnativeAdConfig from the provider and
 * returns no bids when it is disabled. Otherwise it sends one request through a banner or MRect
 * request manager, chosen by the slot height. A successful bid becomes targeting, with a cap
 * marker when the eCPM exceeds the configured maximum; a failure or the timeout yields an empty
 * response. The companion supplies the disabled default configs that PubnativeAdsManager starts
 * from.
 */
package com.dranenor.speedtest.ads.dfp.adloader

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dranenor.framework.O2Provider
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.rx.TimerOnHandler
import io.reactivex.Single
import net.pubnative.lite.sdk.api.BannerRequestManager
import net.pubnative.lite.sdk.api.MRectRequestManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.utils.HeaderBiddingUtils
import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@OpenForTesting
open class AdBidRequestFactoryPubnative(
    val timer: TimerOnHandler,
    private val pubnativeConfigProvider: O2Provider<PubnativeAdConfig>
): AdBidRequestFactory {

    /**
     * This builder is shared across calls and replaced on each successful bid, so keywords from an
     * earlier bid are not carried into the next response.
     */
    private var publisherAdRequestBuilder = createPublisherBuilder()

    private fun createTimeout(timeoutMillis: Long): Single<AdBidRequestFactory.BidResponse> {
        return timer
            .emitWithDelay(timeoutMillis, AdBidRequestFactory.BidResponse.noBids())
            .doOnSuccess { Timber.d("Pubnative bid timeout") }
    }

    override fun requestBids(adView: AdManagerAdView, timeoutMillis: Long):
            Single<AdBidRequestFactory.BidResponse> {
        // The request runs on the io scheduler and results arrive on the main thread. ambWith
        // races the request against the timeout Single, so whichever emits first becomes the
        // result and the other is disposed.
        return Single.create<AdBidRequestFactory.BidResponse> { emitter ->
            if (!pubnativeConfigProvider.get().isEnabled) {
                Timber.d("Pubnative disabled, skipping")
                emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
                return@create
            }
            Timber.d("Fetching Pubnative bids")
            // A new request manager is made for each call, and the config is read from the
            // provider again at this point.
            val manager = createRequestManager(pubnativeConfigProvider.get().isBanner())
            manager.zoneId = pubnativeConfigProvider.get().zoneId
            manager.setRequestListener(object : RequestManager.RequestListener {
                override fun onRequestFail(throwable: Throwable) {
                    Timber.d("Pubnative ad request failed: msg=%s", throwable.message)
                    emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
                }

                override fun onRequestSuccess(ad: Ad) {
                    publisherAdRequestBuilder = createPublisherBuilder()
                    HeaderBiddingUtils.getHeaderBiddingKeywordsSet(
                        ad,
                        HeaderBiddingUtils.KeywordMode.TWO_DECIMALS
                    ).forEach {
                        publisherAdRequestBuilder.addKeyword(it)
                    }
                    val keywordsBundle = HeaderBiddingUtils.getHeaderBiddingKeywordsBundle(
                        ad, HeaderBiddingUtils.KeywordMode.TWO_DECIMALS
                    )
                    // Int.MAX_VALUE means no cap. Otherwise the eCPM, truncated to Int, is
                    // compared with maxPnBid times 1000. For example, with maxPnBid 2 the limit is
                    // 2000, so an eCPM of 2500 adds pn_bid=max to the bundle.
                    if (pubnativeConfigProvider.get().maxPnBid != Int.MAX_VALUE &&
                        ad.ecpm.toInt() > pubnativeConfigProvider.get().maxPnBid * 1000
                    ) {
                        keywordsBundle.putString("pn_bid", "max")
                    }
                    // Only string values are copied as custom targeting; getString returns null
                    // for keys whose value is not a string, so those keys are skipped.
                    for (key in keywordsBundle.keySet()) {
                        val value = keywordsBundle.getString(key)
                        if (value != null) {
                            publisherAdRequestBuilder.addCustomTargeting(key, value)
                        }
                    }
                    // Only the custom targeting of the built request goes into the response.
                    emitter.onSuccess(
                        AdBidRequestFactory.BidResponse.builderDefault()
                            .customTargetingParams(publisherAdRequestBuilder.build().customTargeting)
                            .build()
                    )
                }
            })
            manager.requestAd()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ambWith(createTimeout(timeoutMillis))
    }

    @VisibleForTesting
    open fun createPublisherBuilder(): AdManagerAdRequest.Builder {
        return AdManagerAdRequest.Builder()
    }

    @VisibleForTesting
    open fun createRequestManager(isBanner: Boolean): RequestManager {
        return if (isBanner) {
            BannerRequestManager()
        } else {
            MRectRequestManager()
        }
    }

    data class PubnativeAdConfig(
        val width: Int,
        val height: Int,
        val isEnabled: Boolean,
        val zoneId: String,
        val maxPnBid: Int,
    ) {
        /**
         * Height alone decides this. The default banner config, with height 50, is a banner; the
         * default eot config, with height 250, is not, and so it selects the MRect request
         * manager.
         */
        fun isBanner(): Boolean {
            return height == 50
        }

        fun setEnabled(selected: Boolean): PubnativeAdConfig {
            // Both setters return a copy and leave the receiver unchanged, so callers must keep
            // the returned value.
            return copy(isEnabled = selected)
        }

        fun setMaxPnBid(pnBid: Int): PubnativeAdConfig {
            return copy(maxPnBid = pnBid)
        }
    }

    companion object {
        fun createDefaultBannerConfig(): PubnativeAdConfig {
            return PubnativeAdConfig(
                width = 320,
                height = 50,
                isEnabled = false,
                zoneId = "1",
                maxPnBid = Int.MAX_VALUE, // Infinite max_pn_bid is default
            )
        }

        fun createDefaultEotConfig(): PubnativeAdConfig {
            return PubnativeAdConfig(
                width = 300,
                height = 250,
                isEnabled = false,
                zoneId = "2",
                maxPnBid = Int.MAX_VALUE // Infinite max_pn_bid is default
            )
        }
    }
}
