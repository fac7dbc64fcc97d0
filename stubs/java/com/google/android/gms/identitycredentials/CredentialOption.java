package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-identity-credentials' CredentialOption (library not served): a value that
 * the tree's parcel creator `d` reads and writes (it holds the fields the creator names).
 */
public class CredentialOption extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialOption> CREATOR = new d();

    private final String type;
    private final Bundle credentialRetrievalData;
    private final Bundle candidateQueryData;
    private final String requestMatcher;
    private final String requestType;
    private final String protocolType;

    public CredentialOption(String type, Bundle credentialRetrievalData, Bundle candidateQueryData, String requestMatcher, String requestType, String protocolType) {
        this.type = type;
        this.credentialRetrievalData = credentialRetrievalData;
        this.candidateQueryData = candidateQueryData;
        this.requestMatcher = requestMatcher;
        this.requestType = requestType;
        this.protocolType = protocolType;
    }

    public String getType() {
        return type;
    }

    public Bundle getCredentialRetrievalData() {
        return credentialRetrievalData;
    }

    public Bundle getCandidateQueryData() {
        return candidateQueryData;
    }

    public String getRequestMatcher() {
        return requestMatcher;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        d.c(this, dest, flags);
    }
}
