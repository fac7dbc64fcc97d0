package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

/**
 * Stand-in for play-services-identity-credentials' GetCredentialRequest (library not served): a value that
 * the tree's parcel creator `e` reads and writes (it holds the fields the creator names).
 */
public class GetCredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetCredentialRequest> CREATOR = new e();

    private final List<CredentialOption> credentialOptions;
    private final Bundle data;
    private final String origin;
    private final ResultReceiver resultReceiver;

    public GetCredentialRequest(List<CredentialOption> credentialOptions, Bundle data, String origin, ResultReceiver resultReceiver) {
        this.credentialOptions = credentialOptions;
        this.data = data;
        this.origin = origin;
        this.resultReceiver = resultReceiver;
    }

    public List<CredentialOption> getCredentialOptions() {
        return credentialOptions;
    }

    public Bundle getData() {
        return data;
    }

    public String getOrigin() {
        return origin;
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        e.c(this, dest, flags);
    }
}
