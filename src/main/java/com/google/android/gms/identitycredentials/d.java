package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A creator for {@link CredentialOption}.
 */
public final class d implements Parcelable.Creator<CredentialOption>{
  @Override
  public CredentialOption createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.N(parcel);
    String type = "";
    Bundle credentialRetrievalData = null;
    Bundle candidateQueryData = null;
    String requestMatcher = null;
    String requestType = "";
    String protocolType = "";
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          type = SafeParcelReader.q(parcel, header);
          break;
        case 2:
          credentialRetrievalData = SafeParcelReader.f(parcel, header);
          break;
        case 3:
          candidateQueryData = SafeParcelReader.f(parcel, header);
          break;
        case 4:
          requestMatcher = SafeParcelReader.q(parcel, header);
          break;
        case 5:
          requestType = SafeParcelReader.q(parcel, header);
          break;
        case 6:
          protocolType = SafeParcelReader.q(parcel, header);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new CredentialOption(type, credentialRetrievalData, candidateQueryData, requestMatcher, requestType, protocolType);
  }

  @Override
  public CredentialOption[] newArray(int i) {
    return new CredentialOption[i];
  }

  /**
   * Ids 1 to 6 must match the cases in createFromParcel. Reusing or renumbering an id breaks
   * parcels written with the other numbering.
   */
  static void c(CredentialOption object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.F(dest, 1, object.getType(), false);
    SafeParcelWriter.j(dest, 2, object.getCredentialRetrievalData(), false);
    SafeParcelWriter.j(dest, 3, object.getCandidateQueryData(), false);
    SafeParcelWriter.F(dest, 4, object.getRequestMatcher(), false);
    SafeParcelWriter.F(dest, 5, object.getRequestType(), false);
    SafeParcelWriter.F(dest, 6, object.getProtocolType(), false);
    SafeParcelWriter.b(dest, start);
  }
}
