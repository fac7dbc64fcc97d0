package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' ClearRegistryRequest (library not served): a value that
 * the tree's parcel creator `a` reads and writes (it holds the fields the creator names).
 */
public class ClearRegistryRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClearRegistryRequest> CREATOR = new a();

    public ClearRegistryRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a.c(this, dest, flags);
    }
}
