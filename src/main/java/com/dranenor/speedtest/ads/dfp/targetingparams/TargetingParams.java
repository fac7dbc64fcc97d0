/*
 * Contract for adding ad targeting to an Ad Manager request builder asynchronously, delivering the
 * builder through a Single.
 */
package com.dranenor.speedtest.ads.dfp.targetingparams;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.reactivex.Single;

public interface TargetingParams {
    Single<AdManagerAdRequest.Builder> addTargetingAsync(AdManagerAdRequest.Builder request);
}
