/*
 * Declares two asynchronous steps that add Ad Manager targeting to a request builder: one for
 * banner ads and one for end-of-test ads.
 */
package com.dranenor.speedtest.nativead.google;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.reactivex.Single;

public interface DfpRequestHelper {
    Single<AdManagerAdRequest.Builder> addBannerTargetingAsync(AdManagerAdRequest.Builder builder);

    Single<AdManagerAdRequest.Builder> addEndOfTestTargetingAsync(AdManagerAdRequest.Builder builder);
}
