package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' RegistrationResponse (library not served): a value that
 * the tree's parcel creator `m` reads and writes (it holds the fields the creator names).
 */
public class RegistrationResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegistrationResponse> CREATOR = new m();

    public RegistrationResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        m.c(this, dest, flags);
    }
}
