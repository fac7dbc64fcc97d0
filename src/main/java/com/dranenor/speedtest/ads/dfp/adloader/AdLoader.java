package com.dranenor.speedtest.ads.dfp.adloader;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * The RefreshingLoader in AdRefreshLoader moves IDLE to ACTIVE on onStart, back to IDLE on onStop,
 * and to DESTROYED on onDestroy.
 */
public interface AdLoader {
    final static int AD_STATE_IDLE = 0;
    final static int AD_STATE_ACTIVE = 1;
    final static int AD_STATE_DESTROYED = 2;

    /**
     * SOURCE retention: the annotation is dropped at compile time and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RefreshSource {}

    /**
     * Data object used to configure AdLoader objects
     */
    abstract class LoaderConfig {

        /**
         * Milliseconds allowed for bidder to return a bid
         */
        public abstract long getBidTimeoutMillis();

        /**
         * Milliseconds to wait before an ad is refreshed; a negative value disables refreshing
         */
        public abstract long getAdRefreshMillis();

        /**
         * Names of the bidders to use
         */
        public abstract List<String> getBidders();

        /**
         * Exact, case-sensitive match against the configured names. The builder guarantees the
         * list is non-null.
         */
        public boolean hasBidder(String name) {
            return getBidders().contains(name);
        }

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AdLoaderConfig.Builder();
        }

        public static abstract class Builder {
            public abstract Builder setBidTimeoutMillis(long millis);
            public abstract Builder setAdRefreshMillis(long millis);
            public abstract Builder setBidders(List<String> bidders);
            public abstract LoaderConfig build();
        }
    }

    /**
     * Wires the AdLoader to the view
     */
    void attachView(AdManagerAdView adView);

    void onStart();

    void onStop();

    void onDestroy();

}
