package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A creator for {@link GetCredentialResponse}.
 */
public final class f implements Parcelable.Creator<GetCredentialResponse> {
  @Override
  public GetCredentialResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.N(parcel);
    Credential credential = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          credential = (Credential) SafeParcelReader.p(parcel, header, Credential.CREATOR);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new GetCredentialResponse(credential);
  }

  @Override
  public GetCredentialResponse[] newArray(int i) {
    return new GetCredentialResponse[i];
  }

  /**
   * Id 1 must match the case read in createFromParcel.
   */
  static void c(GetCredentialResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.D(dest, 1, object.getCredential(), flags, false);
    SafeParcelWriter.b(dest, start);
  }
}
