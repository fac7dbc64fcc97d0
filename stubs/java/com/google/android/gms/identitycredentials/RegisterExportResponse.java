package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' RegisterExportResponse (library not served): a value that
 * the tree's parcel creator `k` reads and writes (it holds the fields the creator names).
 */
public class RegisterExportResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterExportResponse> CREATOR = new k();

    public RegisterExportResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        k.c(this, dest, flags);
    }
}
