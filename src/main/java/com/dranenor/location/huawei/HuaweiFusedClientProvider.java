package com.dranenor.location.huawei;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.dranenor.framework.O2Provider;
import com.dranenor.framework.Optional;

/**
 * The Huawei twin of location.google.FusedClientProvider: empty when HMS Core is not usable, so
 * callers must cope with having no fused location client.
 */
public class HuaweiFusedClientProvider implements O2Provider<Optional<FusedLocationProviderClient>> {
    private final Context mContext;

    public HuaweiFusedClientProvider(Context context) {
        mContext = context;
    }

    @Override
    public Optional<FusedLocationProviderClient> get() {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
            return Optional.createEmpty();
        }
        return Optional.create(LocationServices.getFusedLocationProviderClient(mContext));
    }
}
