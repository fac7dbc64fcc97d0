package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

/**
 * Stand-in for play-services-identity-credentials' RegistrationRequest (library not served): a value that
 * the tree's parcel creator `l` reads and writes (it holds the fields the creator names).
 */
public class RegistrationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegistrationRequest> CREATOR = new l();

    private final byte[] credentials;
    private final byte[] matcher;
    private final String type;
    private final String requestType;
    private final List<String> protocolTypes;

    public RegistrationRequest(byte[] credentials, byte[] matcher, String type, String requestType, List<String> protocolTypes) {
        this.credentials = credentials;
        this.matcher = matcher;
        this.type = type;
        this.requestType = requestType;
        this.protocolTypes = protocolTypes;
    }

    public byte[] getCredentials() {
        return credentials;
    }

    public byte[] getMatcher() {
        return matcher;
    }

    public String getType() {
        return type;
    }

    public String getRequestType() {
        return requestType;
    }

    public List<String> getProtocolTypes() {
        return protocolTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        l.c(this, dest, flags);
    }
}
