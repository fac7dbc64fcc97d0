/*
 * Fetches Prebid header-bidding demand for a Google Ad Manager banner slot and turns the outcome
 * into an AdBidRequestFactory.BidResponse. requestBids reads a PrebidAdConfig from the provider,
 * destroys the previously held BannerAdUnit, builds a new one through createBannerAdUnit and lets
 * it write targeting into a builder from createPublisherBuilder. On success, that builder's custom
 * targeting is copied into the response; on failure or a disabled config, noBids is emitted. The
 * fetch races a timeout Single that carries noBids, and the first one to emit wins. The one held
 * unit is shared state between requestBids and destroyCurrentAdUnit.
 */
package com.dranenor.speedtest.ads.dfp.adloader

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dranenor.framework.O2Provider
import com.dranenor.framework.OpenForTesting
import com.dranenor.rx.TimerOnHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicReference
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.ResultCode
import org.prebid.mobile.Signals.Api
import org.prebid.mobile.rendering.models.AdPosition
import timber.log.Timber

/**
 * createBannerAdUnit and createPublisherBuilder are open, so a subclass can substitute the Prebid
 * unit and the request builder without touching requestBids.
 */
@OpenForTesting
open class AdBidRequestFactoryPrebid(
    val timer: TimerOnHandler,
    val prebidConfigProvider: O2Provider<Companion.PrebidAdConfig>
) : AdBidRequestFactory
{
    // Holds the unit from the latest bid fetch, so it can get destroy() before the next fetch replaces
    // it or in destroyCurrentAdUnit.
    private val currentBannerAdUnit = AtomicReference<BannerAdUnit?>()

    companion object
    {
        // width and height size the BannerAdUnit, isEnabled decides whether requestBids fetches at
        // all, configId names the Prebid config and adUnit is passed on as the unit's GPID.
        data class PrebidAdConfig(
            val width: Int,
            val height: Int,
            val isEnabled: Boolean,
            val configId: String,
            val adUnit: String
        )
        {
            /**
             * Returns a new instance that differs only in isEnabled, with the same result as
             * copy(isEnabled = selected); the receiver is left unchanged.
             */
            fun setEnabled(selected: Boolean): PrebidAdConfig
            {
                return PrebidAdConfig(width, height, selected, configId, adUnit)
            }
        }

        // Default banner: 320x50 and disabled, so requestBids returns noBids with this config
        // until the provider supplies one with isEnabled true.
        fun createDefaultBannerConfig(): PrebidAdConfig = PrebidAdConfig(
            width = 320,
            height = 50,
            isEnabled = false,
            configId = "YOUR_PREBID_BANNER_CONFIG_ID",
            adUnit = "/YOUR_NETWORK_CODE/YOUR_BANNER_AD_UNIT"
        )

        // Default end-of-test config: a 300x250 slot, also disabled by default.
        fun createDefaultEotConfig(): PrebidAdConfig = PrebidAdConfig(
                width = 300,
                height = 250,
                isEnabled = false,
                configId = "YOUR_PREBID_EOT_CONFIG_ID",
                adUnit = "/YOUR_NETWORK_CODE/YOUR_EOT_AD_UNIT"
        )
    }

    private fun createTimeOut(timeoutMillis: Long): Single<AdBidRequestFactory.BidResponse>
    {
        // The timeout side of the race in requestBids always carries noBids, so hitting the
        // timeout looks the same to callers as getting no bids.
        return timer.emitWithDelay(timeoutMillis, AdBidRequestFactory.BidResponse.noBids())
            .doOnSuccess {
                Timber.d("Prebid bid timeout")
            }
    }

    open fun createBannerAdUnit(
        configId: String,
        width: Int,
        height: Int,
        adId: String,
        adView: AdManagerAdView?
    ): BannerAdUnit
    {
        // configId, width and height come from PrebidAdConfig, so a 300x250 config produces a
        // 300x250 Prebid request.
        val bannerAdUnit = BannerAdUnit(configId, width, height)
        bannerAdUnit.setAdPosition(AdPosition.ABOVE_THE_FOLD)

        // requestBids passes config.adUnit here, so the GPID is the Ad Manager unit path.
        bannerAdUnit.setGpid(adId)

        // To add banner parameters to your Ad request:

        val bannerParameters = BannerParameters()

        // Create the list of supported APIs:
        val sizes = listOf(
            Api.MRAID_1,
            Api.MRAID_2,
            Api.MRAID_3,
            Api.OMID_1
        )
        // Add to the parameters:
        bannerParameters.setApi(sizes)
        // Add parameters to the ad:
        bannerAdUnit.setBannerParameters(bannerParameters)

        // The unit is returned unfetched; the caller must call fetchDemand and later destroy it.
        return bannerAdUnit
    }

    open fun createPublisherBuilder(): AdManagerAdRequest.Builder {
        // A fresh builder for each fetch keeps targeting keys from an earlier fetch out of the new
        // response.
        return AdManagerAdRequest.Builder()
    }

    // Clearing the reference means a later fetch won't call destroy() on this unit a second time.
    open fun destroyCurrentAdUnit() {
        // Reads, destroys and then clears the held unit; with no unit held, this does nothing.
        val adUnit = currentBannerAdUnit.get()
        adUnit?.destroy()
        currentBannerAdUnit.set(null)
    }

    /**
     * Might be called multiple times
     */
    override fun requestBids(adView: AdManagerAdView?, timeoutMillis: Long): Single<AdBidRequestFactory.BidResponse>
    {
        // Every path calls onSuccess, so this Single never errors. If the timeout wins, amb
        // disposes this emitter, and RxJava ignores a later onSuccess from the fetch callback.
        return Single.create<AdBidRequestFactory.BidResponse> { emitter ->
            val config = prebidConfigProvider.get()
            if (config.isEnabled)
            {
                Timber.d("Fetching Prebid bids")
                val config = prebidConfigProvider.get()

                // Only one unit is kept at a time. The previous one gets destroy() before a new one
                // takes its place.
                currentBannerAdUnit.get()?.destroy()
                // The new unit is stored before fetchDemand, so destroyCurrentAdUnit can release
                // it while the fetch is still pending.
                val bannerAdUnit = createBannerAdUnit(
                    config.configId, config.width, config.height, config.adUnit, adView
                )
                currentBannerAdUnit.set(bannerAdUnit)
                val request = createPublisherBuilder()

                // fetchDemand writes the winning bid's targeting keys into the builder, and its
                // callback reports only a ResultCode.
                bannerAdUnit.fetchDemand(request) { bidDownloadResultCode ->
                    if (bidDownloadResultCode == ResultCode.SUCCESS)
                    {
                        // The impression tracker is only attached when a view was passed; with a
                        // null adView, bids are still returned.
                        adView?.let {
                            bannerAdUnit.activatePrebidImpressionTracker(it)
                        }
                        // The request is built only to read the customTargeting that fetchDemand
                        // added to the builder.
                        val builtRequest = request.build()
                        val bidResponsePostbids = AdBidRequestFactory.BidResponse.builderDefault()
                                .customTargetingParams(builtRequest.customTargeting)
                                .build()
                        emitter.onSuccess(bidResponsePostbids)
                    }
                    else
                    {
                        Timber.d("Prebid failed result: $bidDownloadResultCode")
                        // Every result code other than SUCCESS is treated as no bids, and the code
                        // is only logged.
                        emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
                    }
                }
            }
            else
            {
                Timber.d("Prebid ads are disabled")
                emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
            }
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .ambWith(createTimeOut(timeoutMillis))
    }
}
