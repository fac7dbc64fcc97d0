package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' Credential (library not served): a value that
 * the tree's parcel creator `c` reads and writes (it holds the fields the creator names).
 */
public class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new c();

    private final String type;
    private final Bundle data;

    public Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        c.c(this, dest, flags);
    }
}
