/*
 * Banner targeting with no logic of its own: each builder goes straight to the helper's banner
 * targeting call, and that call's Single is returned unchanged, so results and errors come from
 * the helper.
 */
package com.dranenor.speedtest.ads.dfp.targetingparams;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;

import io.reactivex.Single;

public class TargetingParamsBanner implements TargetingParams {
    private final DfpRequestHelper mDfpRequestHelper;

    public TargetingParamsBanner(DfpRequestHelper dfpRequestHelper) {
        mDfpRequestHelper = dfpRequestHelper;
    }

    @Override
    public Single<AdManagerAdRequest.Builder> addTargetingAsync(AdManagerAdRequest.Builder request) {
        return mDfpRequestHelper.addBannerTargetingAsync(request);
    }
}
