package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' GetCredentialResponse (library not served): a value that
 * the tree's parcel creator `f` reads and writes (it holds the fields the creator names).
 */
public class GetCredentialResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCredentialResponse> CREATOR = new f();

    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        f.c(this, dest, flags);
    }
}
