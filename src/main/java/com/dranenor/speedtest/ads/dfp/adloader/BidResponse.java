/*
 * Immutable value holding the custom targeting, AdMob network extras and custom event extras that
 * make up one bid response. Builder requires both bundles and fills the custom event map from its
 * map builder, or with an empty map if none was given. equals and hashCode use the same three
 * fields, and equality accepts any AdBidRequestFactory.BidResponse, compared through its
 * accessors.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.dranenor.autovalue.HashMapBuilder.AsHashMapBuilder;

import java.util.HashMap;

/**
 * Data object to group key-values targeting, AdMob network extras and custom events data applied to a bid response
 */
final class BidResponse extends AdBidRequestFactory.BidResponse {
    private final Bundle customTargetingParams;
    private final Bundle adMobNetworkExtrasBundle;
    private final HashMap<Class<? extends CustomEvent>, Bundle> customEvents;

    @Override
    public Bundle adMobNetworkExtrasBundle() {
        return adMobNetworkExtrasBundle;
    }

    @Override
    public HashMap<Class<? extends CustomEvent>, Bundle> customEvents() {
        return customEvents;
    }

    @Override
    public Bundle customTargetingParams() {
        return customTargetingParams;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdBidRequestFactory.BidResponse) {
            AdBidRequestFactory.BidResponse that = (AdBidRequestFactory.BidResponse) o;
            // Bundle does not override equals, so the two bundle checks hold only for the same
            // Bundle objects; the map compares its entries, whose values are Bundles too.
            if (customTargetingParams.equals(that.customTargetingParams())
                    && adMobNetworkExtrasBundle.equals(that.adMobNetworkExtrasBundle())
                    && customEvents.equals(that.customEvents())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with a multiplier, so responses that are equal under
        // equals hash alike.
        return ((customTargetingParams.hashCode() ^ 0xf4243) * 1000003 ^ adMobNetworkExtrasBundle.hashCode()) * 1000003
                ^ customEvents.hashCode();
    }

    @Override
    public String toString() {
        return "BidResponse{customTargetingParams=" + customTargetingParams + ", adMobNetworkExtrasBundle="
                + adMobNetworkExtrasBundle + ", customEvents=" + customEvents + "}";
    }

    private BidResponse(Bundle customTargetingParams, Bundle adMobNetworkExtrasBundle,
            HashMap<Class<? extends CustomEvent>, Bundle> customEvents) {
        this.customTargetingParams = customTargetingParams;
        this.adMobNetworkExtrasBundle = adMobNetworkExtrasBundle;
        this.customEvents = customEvents;
    }

    static final class Builder extends AdBidRequestFactory.BidResponse.Builder {
        private Bundle customTargetingParams;
        private Bundle adMobNetworkExtrasBundle;
        /**
         * Created lazily by customEventsBuilder(); once present, it becomes the sole source of the
         * custom event map.
         */
        private AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> customEventsBuilder;
        private HashMap<Class<? extends CustomEvent>, Bundle> customEvents;

        @Override
        public AdBidRequestFactory.BidResponse.Builder adMobNetworkExtrasBundle(Bundle adMobNetworkExtrasBundle) {
            // Null is rejected at the setter, so a null bundle fails where it was passed rather
            // than in build().
            if (adMobNetworkExtrasBundle == null) {
                throw new NullPointerException("Null adMobNetworkExtrasBundle");
            }
            this.adMobNetworkExtrasBundle = adMobNetworkExtrasBundle;
            return this;
        }

        @Override
        public AdBidRequestFactory.BidResponse build() {
            // Once customEventsBuilder() has been called, its contents win over any earlier map
            // and are rebuilt on every build() call.
            AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> eventsBuilder = customEventsBuilder;
            if (eventsBuilder != null) {
                customEvents = eventsBuilder.build();
            } else if (customEvents == null) {
                // With neither a map builder nor an earlier build, an empty map is used, so custom
                // events are optional.
                customEvents = new AsHashMapBuilder<Class<? extends CustomEvent>, Bundle>().build();
            }
            Bundle targeting = customTargetingParams;
            // Both bundles are required; for example, setting only customTargetingParams makes
            // build() throw "Missing required properties: adMobNetworkExtrasBundle".
            if (targeting != null) {
                Bundle extras = adMobNetworkExtrasBundle;
                if (extras != null) {
                    return new BidResponse(targeting, extras, customEvents);
                }
            }
            StringBuilder missing = new StringBuilder();
            if (customTargetingParams == null) {
                missing.append(" customTargetingParams");
            }
            if (adMobNetworkExtrasBundle == null) {
                missing.append(" adMobNetworkExtrasBundle");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public AsHashMapBuilder<Class<? extends CustomEvent>, Bundle> customEventsBuilder() {
            // Returns the same map builder on every call, so entries added through separate calls
            // accumulate.
            if (customEventsBuilder == null) {
                customEventsBuilder = new AsHashMapBuilder<>();
            }
            return customEventsBuilder;
        }

        @Override
        public AdBidRequestFactory.BidResponse.Builder customTargetingParams(Bundle customTargetingParams) {
            if (customTargetingParams == null) {
                throw new NullPointerException("Null customTargetingParams");
            }
            this.customTargetingParams = customTargetingParams;
            return this;
        }
    }

}
