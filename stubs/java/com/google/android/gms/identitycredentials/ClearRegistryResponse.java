package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' ClearRegistryResponse (library not served): a value that
 * the tree's parcel creator `b` reads and writes (it holds the fields the creator names).
 */
public class ClearRegistryResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClearRegistryResponse> CREATOR = new b();

    private final boolean deleted;

    public ClearRegistryResponse(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        b.c(this, dest, flags);
    }
}
