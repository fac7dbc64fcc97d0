package com.dranenor.speedtest.ads;

import io.reactivex.Observable;

/**
 * The app's ads state: 0 when ads are unsupported, 1 when the user is ad free, 2 when ads are
 * shown (computed by AdsManagerImpl). Listeners hear of every change of that state.
 */
public interface AdsManager {

    int ADS_STATE_UNSUPPORTED = 0;
    int ADS_STATE_AD_FREE = 1;
    int ADS_STATE_SHOW_ADS = 2;

    interface AdsManagerListener {
        void onAdsStateChange();
    }

    /**
     * A source of the "ads free" flag outside purchases (for example the account's ad-free
     * subscription).
     */
    interface AdsFreeSource {
        Observable<Boolean> observeAdsFreeState();
    }

    final class Utils {
        private Utils() {
        }

        /** Ads are shown only in state 2. */
        public static boolean isAdsEnabled(int adsState) {
            return adsState == ADS_STATE_SHOW_ADS;
        }
    }

    void initialize();

    void addListener(AdsManagerListener listener);

    boolean removeListener(AdsManagerListener listener);

    int getAdsState();
}
