/*
 * Returns a fused location client wrapped in Optional when Google Play services report SUCCESS for
 * the stored context, and an empty Optional otherwise, checking availability again on each get.
 */
package com.dranenor.location.google;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.dranenor.framework.O2Provider;
import com.dranenor.framework.Optional;

public class FusedClientProvider implements O2Provider<Optional<FusedLocationProviderClient>> {
    private final Context mContext;

    public FusedClientProvider(
            Context context) {
        mContext = context;
    }

    @Override
    public Optional<FusedLocationProviderClient> get() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Any other status, for example services missing or needing an update, gives the empty
        // case rather than a client.
        if (availability.isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
            return Optional.createEmpty();
        } else {
            return Optional.create(LocationServices.getFusedLocationProviderClient(mContext));
        }
    }
}
