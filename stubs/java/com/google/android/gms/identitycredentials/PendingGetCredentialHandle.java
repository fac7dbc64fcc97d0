package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' PendingGetCredentialHandle (library not served): a value that
 * the tree's parcel creator `i` reads and writes (it holds the fields the creator names).
 */
public class PendingGetCredentialHandle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingGetCredentialHandle> CREATOR = new i();

    private final PendingIntent pendingIntent;

    public PendingGetCredentialHandle(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        i.c(this, dest, flags);
    }
}
