// Stands in for play-services-ads' AdManagerAdRequest (not served here): an ad request with its
// custom targeting; the stand-in ad views never load one.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {

    private final Bundle customTargeting;
    private final java.util.Map<Class<?>, Bundle> networkExtras;

    private AdManagerAdRequest(Bundle customTargeting, java.util.Map<Class<?>, Bundle> networkExtras) {
        this.customTargeting = customTargeting;
        this.networkExtras = networkExtras;
    }

    /** The extras added for that adapter or custom event class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private final Bundle customTargeting = new Bundle();
        private final java.util.Set<String> keywords = new java.util.LinkedHashSet<>();
        private String contentUrl;
        private String publisherProvidedId;
        private final java.util.Map<Class<?>, Bundle> networkExtras = new java.util.LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> customEventClass, Bundle extras) {
            networkExtras.put(customEventClass, extras);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        /**
         * Unlike the library's request, which exposes its keywords, content URL and
         * publisher-provided id, the built request here keeps only custom targeting and network
         * extras, so those three builder values are dropped.
         */
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new Bundle(customTargeting), new java.util.LinkedHashMap<>(networkExtras));
        }
    }
}
