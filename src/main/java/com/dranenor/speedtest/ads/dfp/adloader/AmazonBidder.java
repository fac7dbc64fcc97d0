/*
 * Requests an Amazon header bid for the Ad Manager network and converts it into a BidResponse of
 * custom targeting. requestBids reads the slot config on subscription, and a disabled slot or an
 * Amazon failure yields an empty response rather than an error. The Amazon request is raced
 * against a timeout Single from the injected Timer, and whichever produces a response first is
 * used. AmazonSlot describes the single size and slot id sent with each request, and two factory
 * methods give the banner and rectangle sizes.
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
import com.dranenor.framework.Provider;
import com.dranenor.rx.Timer;
import com.dranenor.speedtest.app.ConsentManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class AmazonBidder implements AdBidRequestFactory {
    private final Timer timeoutProvider;
    /**
     * Read on each subscription, so slot changes apply to the next request.
     */
    private final Provider<AmazonSlot> config;
    private final ConsentManager privacyProvider;

    public AmazonBidder(Timer timeoutProvider, Provider<AmazonSlot> config, ConsentManager consentManager) {
        this.timeoutProvider = timeoutProvider;
        this.config = config;
        this.privacyProvider = consentManager;
    }

    public static abstract class AmazonSlot {
        public abstract boolean isEnabled();
        public abstract int getWidth();
        public abstract int getHeight();
        public abstract String getSlotId();
        public abstract Builder toBuilder();

        public static Builder builder() {
            // New slots start disabled, and the two size helpers below never enable them, so their
            // slots stay disabled unless rebuilt with setEnabled(true).
            return new AmazonAdConfig.Builder().setEnabled(false);
        }

        public static abstract class Builder {
            public abstract Builder setEnabled(boolean value);
            public abstract Builder setWidth(int width);
            public abstract Builder setHeight(int height);
            public abstract Builder setSlotId(String uuid);
            public abstract AmazonSlot build();
        }
    }

    private static final String mobileLeaderboardUuid = "AMAZON_BANNER_SLOT_UUID";
    private static final String mediumRectangleUuid = "AMAZON_RECTANGLE_SLOT_UUID";

    public static AmazonSlot defaultBannerSize() {
        return AmazonSlot.builder()
                .setWidth(320)
                .setHeight(50)
                .setSlotId(mobileLeaderboardUuid)
                .build();
    }

    /**
     * Builds a 300 by 250 slot; the banner helper above builds 320 by 50.
     */
    public static AmazonSlot rectangleSize() {
        return AmazonSlot.builder()
                .setWidth(300)
                .setHeight(250)
                .setSlotId(mediumRectangleUuid)
                .build();
    }

    @Override
    public Single<AdBidRequestFactory.BidResponse> requestBids(AdManagerAdView adView, long timeoutMillis) {
        // subscribeOn sets up the request on the main thread, and ambWith races it against
        // fetchBid: the first Single to succeed wins and the other is disposed, so a slow Amazon
        // response is dropped once the timeout emits noBids.
        return Single.create(new SingleOnSubscribe<AdBidRequestFactory.BidResponse>() {
            @Override
            public void subscribe(final SingleEmitter<AdBidRequestFactory.BidResponse> emitter) throws Exception {
                // Read inside subscribe, so each subscription sees the current slot.
                AmazonSlot ampzonSlot = config.get();

                if (!ampzonSlot.isEnabled()) {
                    Timber.d("Amazon disabled, skipping");
                    emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids());
                    return;
                }

                Timber.d("Fetching amazon bids");
                DTBAdRequest amazonRequest = createAmazonRequest();

                DTBAdSize[] sizes = new DTBAdSize[1];
                sizes[0] = new DTBAdSize(ampzonSlot.getWidth(), ampzonSlot.getHeight(), ampzonSlot.getSlotId());
                // Adds the consent manager's CCPA string to every request as the us_privacy custom
                // target.
                amazonRequest.putCustomTarget("us_privacy", privacyProvider.getCCPAString());
                amazonRequest.setSizes(sizes);
                amazonRequest.loadAd(new DTBAdCallback() {

                    @Override
                    public void onFailure(AdError adError) {
                        Integer errorCode = null;
                        String errorStr = null;
                        if (adError != null) {
                            errorCode = adError.getCode();
                            errorStr = adError.getMessage();
                        }
                        Timber.d("Amazon ad request failed: code=%s msg=%s", errorCode, errorStr);
                        // Failures complete with an empty response instead of an error, because an
                        // error here would make fetchBids discard every other bidder's response as
                        // well.
                        emitter.onSuccess(AdBidRequestFactory.BidResponse.noBids());
                    }

                    @Override
                    public void onSuccess(DTBAdResponse dtbAdResponse) {
                        // DTBAdUtil turns the Amazon response into an Ad Manager request builder,
                        // and only that request's custom targeting bundle is kept.
                        final Bundle amazonExtrasBundle =
                                createAdRequestBuilder(dtbAdResponse)
                                .build()
                                .getCustomTargeting();
                        Timber.d("Amazon bid fetch done");
                        AdBidRequestFactory.BidResponse.Builder bidBuilder = AdBidRequestFactory.BidResponse.builderDefault();
                        if (amazonExtrasBundle != null) {
                            bidBuilder.customTargetingParams(amazonExtrasBundle);
                        }
                        emitter.onSuccess(bidBuilder.build());
                    }
                });
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .ambWith(fetchBid(timeoutMillis));
    }

    private Single<AdBidRequestFactory.BidResponse> fetchBid(long timeoutMillis) {
        // noBids is the value handed to withTimeout, and the log runs only when this Single emits,
        // which under ambWith means the timeout won the race.
        return timeoutProvider.withTimeout(timeoutMillis, AdBidRequestFactory.BidResponse.noBids())
                .doOnSuccess(new Consumer<AdBidRequestFactory.BidResponse>() {
                    @Override
                    public void accept(AdBidRequestFactory.BidResponse bid) throws Exception {
                        Timber.d("Amazon bid timeout");
                    }
                });
    }

    /**
     * Protected factory methods let a subclass replace the Amazon request and the conversion of
     * its response.
     */
    protected DTBAdRequest createAmazonRequest() {
        DTBAdNetworkInfo dtbAdNetworkInfo = new
                DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER);
        return new DTBAdRequest(dtbAdNetworkInfo);
    }

    protected AdManagerAdRequest.Builder createAdRequestBuilder(DTBAdResponse response) {
        return DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(response);
    }
}
