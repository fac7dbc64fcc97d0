package com.dranenor.mobile4.app.data;

import io.reactivex.Single;

/**
 * Whether ads are shown (AppStateStore.AdsEnabledSource over the ad controller's state).
 */
public interface AdsStore {

    Single<Boolean> areAdsEnabled();
}
