/*
 * Carries the outcome of one bid request: a bundle of custom targeting parameters, a map from
 * custom event classes to their bundles, and an extras bundle for the AdMob network. The Builder
 * takes the two bundles directly and the custom events through a map builder that is created on
 * demand. build() turns that map builder into the map and checks that both bundles were given.
 * Equality and the hash code cover all three parts.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.dranenor.autovalue.HashMapBuilder;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

/**
 * The AutoValue form of {@link AdBidRequestFactory.BidResponse}: the targeting and extras bundles
 * are required; the custom events come from their builder, empty when none were added.
 */
final class AutoValue_AdBidRequestFactory_BidResponse extends AdBidRequestFactory.BidResponse {

    private final Bundle customTargetingParams;
    /**
     * Never null, because build() always supplies a map, which is empty when the map builder was
     * never requested.
     */
    private final HashMap<Class<? extends CustomEvent>, Bundle> customEvents;
    private final Bundle adMobNetworkExtrasBundle;

    private AutoValue_AdBidRequestFactory_BidResponse(Bundle customTargetingParams,
            HashMap<Class<? extends CustomEvent>, Bundle> customEvents, Bundle adMobNetworkExtrasBundle) {
        this.customTargetingParams = customTargetingParams;
        this.customEvents = customEvents;
        this.adMobNetworkExtrasBundle = adMobNetworkExtrasBundle;
    }

    @Override
    public Bundle customTargetingParams() {
        return customTargetingParams;
    }

    @Override
    public HashMap<Class<? extends CustomEvent>, Bundle> customEvents() {
        return customEvents;
    }

    @Override
    public Bundle adMobNetworkExtrasBundle() {
        return adMobNetworkExtrasBundle;
    }

    @Override
    public String toString() {
        return "BidResponse{customTargetingParams=" + customTargetingParams + ", customEvents="
                + customEvents + ", adMobNetworkExtrasBundle=" + adMobNetworkExtrasBundle + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdBidRequestFactory.BidResponse) {
            AdBidRequestFactory.BidResponse that = (AdBidRequestFactory.BidResponse) o;
            // Compares against any BidResponse through its accessors. All three parts were checked
            // to be non-null or made non-null at build time, so none of these equals calls runs on
            // null.
            return customTargetingParams.equals(that.customTargetingParams())
                    && customEvents.equals(that.customEvents())
                    && adMobNetworkExtrasBundle.equals(that.adMobNetworkExtrasBundle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three parts in a fixed order, xoring each one in and then multiplying, so
        // swapping two of the parts' values changes the result.
        int h = 1000003;
        h ^= customTargetingParams.hashCode();
        h *= 1000003;
        h ^= customEvents.hashCode();
        h *= 1000003;
        h ^= adMobNetworkExtrasBundle.hashCode();
        return h;
    }

    static final class Builder extends AdBidRequestFactory.BidResponse.Builder {
        private Bundle customTargetingParams;
        /**
         * Stays null until customEventsBuilder() is first called, so a response with no events
         * never creates this builder.
         */
        private HashMapBuilder.AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> customEventsBuilder;
        private Bundle adMobNetworkExtrasBundle;

        Builder() {
        }

        @Override
        public AdBidRequestFactory.BidResponse.Builder customTargetingParams(Bundle customTargetingParams) {
            if (customTargetingParams == null) {
                throw new NullPointerException("Null customTargetingParams");
            }
            this.customTargetingParams = customTargetingParams;
            return this;
        }

        @Override
        public HashMapBuilder.AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> customEventsBuilder() {
            // Created on the first call only. Later calls return the same builder, so events added
            // over several calls end up in one map.
            if (customEventsBuilder == null) {
                customEventsBuilder = new HashMapBuilder.AsHashMapBuilder<>();
            }
            return customEventsBuilder;
        }

        @Override
        public AdBidRequestFactory.BidResponse.Builder adMobNetworkExtrasBundle(Bundle adMobNetworkExtrasBundle) {
            if (adMobNetworkExtrasBundle == null) {
                throw new NullPointerException("Null adMobNetworkExtrasBundle");
            }
            this.adMobNetworkExtrasBundle = adMobNetworkExtrasBundle;
            return this;
        }

        @Override
        public AdBidRequestFactory.BidResponse build() {
            // If no map builder was ever requested, a fresh empty one is built, so customEvents
            // becomes an empty map rather than null.
            HashMap<Class<? extends CustomEvent>, Bundle> customEvents = customEventsBuilder == null
                    ? new HashMapBuilder.AsHashMapBuilder<Class<? extends CustomEvent>, Bundle>().build()
                    : customEventsBuilder.build();
            // Lists every unset bundle in one exception. For example, a builder given neither
            // bundle fails with "Missing required properties: customTargetingParams
            // adMobNetworkExtrasBundle". Custom events are never listed, because a map is always
            // available.
            String missing = "";
            if (customTargetingParams == null) {
                missing += " customTargetingParams";
            }
            if (adMobNetworkExtrasBundle == null) {
                missing += " adMobNetworkExtrasBundle";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AdBidRequestFactory_BidResponse(customTargetingParams, customEvents,
                    adMobNetworkExtrasBundle);
        }
    }
}
