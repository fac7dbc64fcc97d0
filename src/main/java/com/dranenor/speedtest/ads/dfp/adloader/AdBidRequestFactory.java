/*
 * Defines the contract for asynchronous bid sources and the immutable BidResponse they produce: a
 * custom targeting bundle, a map from custom event classes to their extras bundles, and an AdMob
 * network extras bundle. Each source returns one BidResponse per request. A loader combines the
 * responses pairwise with merge, using noBids as the empty starting value, and then turns the
 * merged result into an ad request.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.auto.value.AutoValue;
import com.dranenor.autovalue.HashMapBuilder;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public interface AdBidRequestFactory {

    @AutoValue
    abstract class BidResponse {

        public static Builder builder() {
            return new AutoValue_AdBidRequestFactory_BidResponse.Builder();
        }

        /**
         * Sets every property to an empty value so that build() succeeds even when a source fills
         * in only part of the response. AutoValue builders throw on unset non-null properties.
         * Calling customEventsBuilder() starts the map from its property builder, so it can be
         * built with no events.
         */
        public static Builder builderDefault() {
            Builder builder = BidResponse.builder();
            builder.customTargetingParams(new Bundle());
            builder.customEventsBuilder();
            builder.adMobNetworkExtrasBundle(new Bundle());
            return builder;
        }

        /**
         * An all-empty response. It is the neutral element for merge and the fallback for
         * disabled, failed, or timed-out bidders.
         */
        public static BidResponse noBids() {
            return builderDefault().build();
        }

        /**
         * Copies both inputs into fresh bundles instead of mutating either one. Because r2 is
         * applied after r1, r2 wins on a key collision: r1 {"hb":"1"} merged with r2 {"hb":"2"}
         * yields "hb" = "2". The same holds for the AdMob extras bundle.
         */
        public static BidResponse merge(BidResponse r1, BidResponse r2) {
            Bundle customTargetingParamsBundle = new Bundle();
            customTargetingParamsBundle.putAll(r1.customTargetingParams());
            customTargetingParamsBundle.putAll(r2.customTargetingParams());
            Bundle adMobNetworkExtrasBundle = new Bundle();
            adMobNetworkExtrasBundle.putAll(r1.adMobNetworkExtrasBundle());
            adMobNetworkExtrasBundle.putAll(r2.adMobNetworkExtrasBundle());

            return builder()
                    .customTargetingParams(customTargetingParamsBundle)
                    .adMobNetworkExtrasBundle(adMobNetworkExtrasBundle)
                    .addAllCustomEvents(r1.customEvents())
                    .addAllCustomEvents(r2.customEvents())
                    .build();
        }

        public abstract Bundle customTargetingParams();

        public abstract HashMap<Class<? extends CustomEvent>, Bundle> customEvents();

        public abstract Bundle adMobNetworkExtrasBundle();

        @AutoValue.Builder
        static abstract class Builder {
            public abstract Builder customTargetingParams(Bundle bundle);

            public abstract HashMapBuilder.AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> customEventsBuilder();

            public abstract Builder adMobNetworkExtrasBundle(Bundle bundle);

            public abstract BidResponse build();

            /**
             * Routes each entry through addCustomEvent, so bulk adds and single adds use the same
             * map builder. An empty map adds nothing.
             */
            public Builder addAllCustomEvents(Map<Class<? extends CustomEvent>, Bundle> customEvents) {
                for (Map.Entry<Class<? extends CustomEvent>, Bundle> entry : customEvents.entrySet()) {
                    addCustomEvent(entry.getKey(), entry.getValue());
                }
                return this;
            }

            public Builder addCustomEvent(Class<? extends CustomEvent> customEvent, Bundle customEventData) {
                customEventsBuilder().entry(customEvent, customEventData);
                return this;
            }

        }

    }

    /**
     * The combining loader passes its configured bid timeout as timeoutMillis. If any of these
     * Singles fails, the combined request falls back to noBids for every source.
     */
    Single<BidResponse> requestBids(AdManagerAdView adView, long timeoutMillis);

}
