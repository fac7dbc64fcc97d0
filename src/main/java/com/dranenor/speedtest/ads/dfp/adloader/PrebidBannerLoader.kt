/*
 * Fetches Prebid demand for an Ad Manager banner and returns its targeting as a BidResponse,
 * racing the fetch against a timer so a slow fetch falls back to no bids. The public requestBids
 * wraps the private requestBids in a Single that runs on the main thread. That method checks the
 * provided config, replaces the stored ad unit and starts fetchDemand, whose callback goes to
 * onBidResult. adUnitRef is the state that requests and clearAdUnit share. The companion holds the
 * default banner and end-of-test configs.
 */
package com.dranenor.speedtest.ads.dfp.adloader

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.Provider
import com.dranenor.rx.Timer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicReference
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.ResultCode
import org.prebid.mobile.Signals
import org.prebid.mobile.rendering.models.AdPosition
import timber.log.Timber

/**
 * The timer drives the timeout race, and the config provider is read on every request, so a
 * changed config applies to the next fetch.
 */
@ClassMarker
class PrebidBannerLoader(
    val timer: Timer,
    val prebidConfigProvider: Provider<PrebidBannerLoader.Companion.PrebidAdConfig>
) : AdBidRequestFactory {

    /**
     * Only the latest ad unit is kept. Each new request and clearAdUnit call destroy() on the previous
     * one before it is replaced or cleared.
     */
    private val adUnitRef = AtomicReference<BannerAdUnit?>(null)

    /**
     * Async loads prebid bids, emitting prebid targeting data, or an empty result on failure
     * or timeout, so that the ad can still be displayed.
     */
    override fun requestBids(
        adManagerAdView: AdManagerAdView?,
        timeoutMillis: Long
    ): Single<AdBidRequestFactory.BidResponse> {
        // ambWith subscribes to both Singles and keeps whichever emits first, disposing the other.
        // If the timer wins, a later onSuccess from the fetch callback goes to a disposed emitter
        // and is dropped.
        return Single.create<AdBidRequestFactory.BidResponse> {
            requestBids(adManagerAdView, it)
        }.subscribeOn(
            AndroidSchedulers.mainThread()
        ).ambWith(withTimeout(timeoutMillis))
    }

    /**
     * The timer is asked to emit noBids after timeoutMillis, and onTimeout runs when that value is
     * emitted.
     */
    private fun withTimeout(timeoutMillis: Long): Single<AdBidRequestFactory.BidResponse> {
        return timer.emitAfter(timeoutMillis, AdBidRequestFactory.BidResponse.noBids())
            .doOnSuccess {
                onTimeout(it)
            }
    }

    /**
     * Only logs; result is not read.
     */
    private fun onTimeout(result: AdBidRequestFactory.BidResponse) {
        Timber.d("Prebid bid timeout")
    }

    private fun requestBids(
        adManagerAdView: AdManagerAdView?,
        emitter: SingleEmitter<AdBidRequestFactory.BidResponse>
    ) {
        // A disabled config completes at once with noBids and leaves adUnitRef untouched.
        if (!prebidConfigProvider.get().isEnabled) {
            Timber.d("Prebid ads are disabled")
            // Just immediately return the empty result
            emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
        } else {
            // Fetch the prebid bid
            Timber.d("Fetching Prebid bids")
            val config = prebidConfigProvider.get()

            // Clean up previous adUnit
            adUnitRef.get()?.destroy()

            val adUnit = createAdUnit(
                configId = config.configId,
                width = config.width,
                height = config.height,
                adId = config.adUnit,
                adManagerAdView = adManagerAdView
            )
            adUnitRef.set(adUnit)
            val adManagerBuilder = createRequestBuilder()
            // The same builder is handed to onBidResult so the targeting that fetchDemand puts on
            // it can be read back once the callback reports a result code.
            adUnit.fetchDemand(adManagerBuilder) { resultCode ->
                onBidResult(
                    adManagerAdView = adManagerAdView,
                    adManagerAdRequestBuilder = adManagerBuilder,
                    emitter = emitter,
                    adUnit = adUnit,
                    resultCode = resultCode
                )
            }
        }
    }

    private fun onBidResult(
        adManagerAdView: AdManagerAdView?,
        adManagerAdRequestBuilder: AdManagerAdRequest.Builder,
        emitter: SingleEmitter<AdBidRequestFactory.BidResponse>,
        adUnit: BannerAdUnit,
        resultCode: ResultCode?
    ) {
        // Only SUCCESS counts; a null code or any other code yields noBids.
        when (resultCode) {
            ResultCode.SUCCESS -> {
                // The impression tracker is tied to the view only when a view was passed in.
                adManagerAdView?.let { adView ->
                    adUnit.activatePrebidImpressionTracker(adView)
                }
                // The request is built only to read its custom targeting, which holds the Prebid
                // keys added during fetchDemand.
                val request = adManagerAdRequestBuilder.build()
                val bidResult = AdBidRequestFactory.BidResponse.builderDefault()
                    .customTargetingParams(request.getCustomTargeting())
                    .build()
                emitter.onSuccess(bidResult)
            }
            else -> {
                Timber.d("Prebid failed result: $resultCode")
                // Just immediately return the empty result
                emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids())
            }
        }
    }

    /**
     * Builds an above-the-fold banner unit of the given size, with the GPID set to adId and the
     * banner APIs limited to MRAID 1 to 3 and OMID 1.
     */
    fun createAdUnit(
        configId: String,
        width: Int,
        height: Int,
        adId: String,
        adManagerAdView: AdManagerAdView?
    ) = BannerAdUnit(
        configId,
        width,
        height
    ).apply {
        setAdPosition(AdPosition.ABOVE_THE_FOLD)
        setGpid(adId)
        val bannerParameters = BannerParameters()
        bannerParameters.setApi(listOf(Signals.Api.MRAID_1, Signals.Api.MRAID_2, Signals.Api.MRAID_3, Signals.Api.OMID_1))
        setBannerParameters(bannerParameters)
    }

    fun createRequestBuilder() = AdManagerAdRequest.Builder()

    /**
     * Destroys and forgets the current ad unit, so a later request finds nothing to destroy.
     */
    fun clearAdUnit() {
        adUnitRef.get()?.destroy()
        adUnitRef.set(null)
    }

    companion object {
        private const val PREBID_SERVER_BANNER_CONFIG_KEY = "PREBID_BANNER_CONFIG_ID"
        private const val PREBID_SERVER_BANNER_AD_UNIT_PATH =
            "AD_MANAGER_BANNER_AD_UNIT"
        private const val BANNER_AD_WIDTH = 320
        private const val BANNER_AD_HEIGHT = 50

        private const val PREBID_SERVER_ENDOFTEST_CONFIG_KEY = "PREBID_END_OF_TEST_CONFIG_ID"
        private const val PREBID_SERVER_ENDOFTEST_AD_UNIT_PATH =
            "AD_MANAGER_END_OF_TEST_AD_UNIT"
        private const val END_OF_TEST_AD_WIDTH = 300
        private const val END_OF_TEST_AD_HEIGHT = 250

        /**
         * Each access builds a new config: 320 by 50, disabled, with the banner key constants as
         * configId and ad unit path.
         */
        val banner: PrebidAdConfig
            get() = PrebidAdConfig(
                width = BANNER_AD_WIDTH,
                height = BANNER_AD_HEIGHT,
                isEnabled = false,
                configId = PREBID_SERVER_BANNER_CONFIG_KEY,
                adUnit = PREBID_SERVER_BANNER_AD_UNIT_PATH
            )

        /**
         * Same shape for the end-of-test slot: 300 by 250, also disabled.
         */
        val endOfTest: PrebidAdConfig
            get() = PrebidAdConfig(
                width = END_OF_TEST_AD_WIDTH,
                height = END_OF_TEST_AD_HEIGHT,
                isEnabled = false,
                configId = PREBID_SERVER_ENDOFTEST_CONFIG_KEY,
                adUnit = PREBID_SERVER_ENDOFTEST_AD_UNIT_PATH
            )

        data class PrebidAdConfig(
            val width: Int,
            val height: Int,
            val isEnabled: Boolean,
            val configId: String,
            val adUnit: String,
        ) {
            // Returns a copy with only isEnabled changed; for example, banner.withEnabled(true) is
            // a 320 by 50 config that requestBids will fetch for.
            fun withEnabled(enabled: Boolean) = copy(
                isEnabled = enabled,
            )
        }
    }

}
