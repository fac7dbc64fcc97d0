/*
 * Immutable value implementation of AdLoader.LoaderConfig holding the bid timeout, the refresh
 * interval and the bidder names. Instances come only from the nested Builder, reached through
 * LoaderConfig.builder() or toBuilder(), and build() refuses to create a config until all three
 * properties are set. equals and hashCode are derived from the same three values, so two configs
 * compare equal when their numbers and bidder lists match.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import java.util.List;

final class AdLoaderConfig extends AdLoader.LoaderConfig {
    private final long bidTimeoutMillis;
    private final long adRefreshMillis;
    private final List<String> bidders;

    @Override
    public long getAdRefreshMillis() {
        return adRefreshMillis;
    }

    @Override
    public long getBidTimeoutMillis() {
        return bidTimeoutMillis;
    }

    @Override
    public List<String> getBidders() {
        return bidders;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LoaderConfig, not only this class, and compares it through its
        // getters; per List.equals, the bidder lists must hold equal names in the same order.
        if (o instanceof AdLoader.LoaderConfig) {
            AdLoader.LoaderConfig that = (AdLoader.LoaderConfig) o;
            if (bidTimeoutMillis == that.getBidTimeoutMillis() && adRefreshMillis == that.getAdRefreshMillis()
                    && bidders.equals(that.getBidders())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AdLoader.LoaderConfig.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves, then the three field
        // hashes are chained with the multiplier, so configs that are equal under equals always
        // hash alike.
        long timeout = bidTimeoutMillis;
        long refresh = adRefreshMillis;
        return (((int) (timeout ^ timeout >>> 32) ^ 0xf4243) * 1000003 ^ (int) (refresh >>> 32 ^ refresh)) * 1000003
                ^ bidders.hashCode();
    }

    @Override
    public String toString() {
        return "AdLoaderConfig{bidTimeoutMillis=" + bidTimeoutMillis + ", adRefreshMillis=" + adRefreshMillis
                + ", bidders=" + bidders + "}";
    }

    private AdLoaderConfig(long bidTimeoutMillis, long adRefreshMillis, List<String> bidders) {
        this.bidTimeoutMillis = bidTimeoutMillis;
        this.adRefreshMillis = adRefreshMillis;
        this.bidders = bidders;
    }

    static final class Builder extends AdLoader.LoaderConfig.Builder {
        /**
         * Boxed Longs stay null until set, which lets build() tell an unset value from an explicit
         * 0.
         */
        private Long bidTimeoutMillis;
        private Long adRefreshMillis;
        private List<String> bidders;

        @Override
        public AdLoader.LoaderConfig build() {
            Long timeout = bidTimeoutMillis;
            if (timeout != null && adRefreshMillis != null && bidders != null) {
                return new AdLoaderConfig(timeout, adRefreshMillis, bidders);
            }
            // Example: if only setBidders was called, build() throws IllegalStateException with
            // the message "Missing required properties: bidTimeoutMillis adRefreshMillis".
            StringBuilder missing = new StringBuilder();
            if (bidTimeoutMillis == null) {
                missing.append(" bidTimeoutMillis");
            }
            if (adRefreshMillis == null) {
                missing.append(" adRefreshMillis");
            }
            if (bidders == null) {
                missing.append(" bidders");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public AdLoader.LoaderConfig.Builder setAdRefreshMillis(long millis) {
            adRefreshMillis = millis;
            return this;
        }

        @Override
        public AdLoader.LoaderConfig.Builder setBidTimeoutMillis(long millis) {
            bidTimeoutMillis = millis;
            return this;
        }

        @Override
        public AdLoader.LoaderConfig.Builder setBidders(List<String> bidders) {
            // Null is rejected here rather than in build(), so a null list fails at the call that
            // passed it.
            if (bidders == null) {
                throw new NullPointerException("Null bidders");
            }
            this.bidders = bidders;
            return this;
        }

        Builder() {}

        /**
         * Copies the three values from any LoaderConfig, so the new builder is complete and
         * build() succeeds at once; the bidders list reference is shared with the source rather
         * than copied.
         */
        private Builder(AdLoader.LoaderConfig source) {
            bidTimeoutMillis = source.getBidTimeoutMillis();
            adRefreshMillis = source.getAdRefreshMillis();
            bidders = source.getBidders();
        }
    }

}
