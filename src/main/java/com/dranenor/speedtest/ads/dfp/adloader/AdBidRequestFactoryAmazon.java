/*
 * Fetches Amazon bids for an Ad Manager ad view and turns them into Ad Manager custom targeting.
 * On each subscription it reads the current AmazonAdConfig and emits noBids right away if bidding
 * is disabled. Otherwise it sends a request for the configured size and slot, tagged with the CCPA
 * consent string, and converts a successful response into a BidResponse. The request Single is
 * raced against a timer that emits noBids after timeoutMillis, so the caller gets exactly one
 * result, whichever arrives first. Ad load failures also become noBids instead of errors.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.auto.value.AutoValue;
import com.dranenor.framework.O2Provider;
import com.dranenor.rx.TimerOnHandler;
import com.dranenor.speedtest.app.ConsentManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AdBidRequestFactoryAmazon implements AdBidRequestFactory {

    /**
     * Supplies the delayed noBids emission that bounds how long a bid request can take.
     */
    private final TimerOnHandler mTimer;
    /**
     * Read once per subscription, so a config change applies to the next bid request.
     */
    private final O2Provider<AmazonAdConfig> mAmazonConfigProvider;
    private final ConsentManager mConsentManager;

    public AdBidRequestFactoryAmazon(TimerOnHandler timer, O2Provider<AmazonAdConfig> amazonConfigProvider, ConsentManager consentManager) {
        mTimer = timer;
        mAmazonConfigProvider = amazonConfigProvider;
        mConsentManager = consentManager;
    }

    /**
     * Builder defaults leave this 320x50 banner config disabled. Callers enable it with
     * toBuilder().setEnabled(true).
     */
    public static AmazonAdConfig createDefaultBannerConfig() {
        return AmazonAdConfig.builder()
                .setWidth(320)
                .setHeight(50)
                .setSlotId("AMAZON_BANNER_SLOT_ID")
                .build();
    }

    /**
     * A 300x250 end-of-test slot config, also disabled by the builder default.
     */
    public static AmazonAdConfig createDefaultEotConfig() {
        return AmazonAdConfig.builder()
                .setWidth(300)
                .setHeight(250)
                .setSlotId("AMAZON_EOT_SLOT_ID")
                .build();
    }

    /**
     * Emits noBids after timeoutMillis. This is the fallback side of the race in requestBids.
     */
    private Single<BidResponse> createTimeout(long timeoutMillis) {
        return mTimer
                .emitWithDelay(timeoutMillis, BidResponse.noBids())
                .doOnSuccess(new Consumer<BidResponse>() {
                    @Override
                    public void accept(BidResponse bidResponse) throws Exception {
                        // no-op
                    }
                });
    }

    /**
     * Creates the Amazon ad request. Subclasses may override this to supply their own instance.
     *
     * @return A new request for the Google Ad Manager network
     */
    protected DTBAdRequest createDTBAdRequest() {
        // Targets the Google Ad Manager network so that the response can be turned into an
        // AdManagerAdRequest builder.
        DTBAdNetworkInfo adNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER);
        DTBAdRequest dtbAdRequest = new DTBAdRequest(adNetworkInfo);

        return dtbAdRequest;
    }

    @Override
    public Single<BidResponse> requestBids(final AdManagerAdView playServicesAdView, long timeoutMillis) {
        // The request is subscribed on the main thread and combined with ambWith, which keeps the
        // first of it and the timeout to finish. If the timeout wins, this Single is disposed, and
        // a later emitter.onSuccess from the callback is ignored.
        return Single.create(new SingleOnSubscribe<BidResponse>() {
            @Override
            public void subscribe(final SingleEmitter<BidResponse> emitter) throws Exception {
                AmazonAdConfig config = mAmazonConfigProvider.get();

                // Disabled config short-circuits before any network work and reports an empty
                // response.
                if (!config.isEnabled()) {
                    emitter.onSuccess(BidResponse.noBids());
                    return;
                }

                DTBAdRequest loader = createDTBAdRequest();
                // Width, height and slot id all come from the current config, for example 320x50
                // with the banner slot.
                DTBAdSize adSize = new DTBAdSize(config.getWidth(), config.getHeight(), config.getSlotId());

                // Employ us_privacy mechanism to communicate with Amazon if the user has
                // opted-out of share their personal information
                loader.putCustomTarget("us_privacy", mConsentManager.getCCPAString());

                loader.setSizes(adSize);

                final DTBAdCallback callback = new DTBAdCallback() {
                    @Override
                    public void onFailure(AdError adError) {
                        if (adError != null) {
                            int code = adError.getCode();
                            String message = adError.getMessage();
                        }
                        // A failure is reported as success with no bids. This way one failing
                        // bidder does not turn the combined reduce into an error that discards
                        // every other source.
                        emitter.onSuccess(BidResponse.noBids());
                    }

                    @Override
                    public void onSuccess(DTBAdResponse dtbAdResponse) {
                        // Builds a throwaway Ad Manager request only to read back the custom
                        // targeting that the utility placed on it.
                        AdManagerAdRequest publisherAdRequest = toPublisherAdRequestBuilder(dtbAdResponse)
                                .build();
                        Bundle customTargetingParams = publisherAdRequest.getCustomTargeting();

                        // Starts from builderDefault so that custom events and AdMob extras stay
                        // empty. Targeting is replaced only when the built request has some.
                        BidResponse.Builder responseBuilder = BidResponse.builderDefault();

                        if (customTargetingParams != null) {
                            responseBuilder.customTargetingParams(customTargetingParams);
                        }

                        emitter.onSuccess(responseBuilder.build());
                        return;
                    }
                };

                // Starts the asynchronous load. Exactly one of the two callbacks above completes
                // the emitter.
                loader.loadAd(callback);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .ambWith(createTimeout(timeoutMillis));
    }

    /**
     * Converts the Amazon response into an Ad Manager request builder. Subclasses may override this.
     *
     * @return A request builder carrying the Amazon bid targeting
     */
    protected AdManagerAdRequest.Builder toPublisherAdRequestBuilder(DTBAdResponse dtbAdResponse) {
        // Delegates to the Amazon utility, which puts the bid keys onto a new Ad Manager request
        // builder.
        return DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse);
    }

    /**
     * Per-slot bidding config. Enabled defaults to false, while width, height and slot id have no
     * defaults and must be set before build().
     */
    @AutoValue
    public static abstract class AmazonAdConfig {

        public static Builder builder() {
            return new AutoValue_AdBidRequestFactoryAmazon_AmazonAdConfig.Builder()
                    .setEnabled(false);
        }

        public abstract boolean isEnabled();

        public abstract int getWidth();
        public abstract int getHeight();
        public abstract String getSlotId();

        /**
         * Allows deriving a variant, such as an enabled copy of a default config.
         */
        public abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setEnabled(boolean value);
            public abstract Builder setWidth(int width);
            public abstract Builder setHeight(int height);
            public abstract Builder setSlotId(String slotId);

            public abstract AmazonAdConfig build();
        }

    }

}
