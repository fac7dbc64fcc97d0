/*
 * Serializes GetCredentialResponse as a single nested Credential under field id 1, decoding it
 * with Credential.CREATOR and encoding it under the same id.
 */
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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Remains null if the parcel has no field 1, so the response can be built without a
    // credential.
    Credential credential = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          credential = (Credential) SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Verifies that reading stopped exactly at the object end before the response is constructed.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GetCredentialResponse(credential);
  }

  @Override
  public GetCredentialResponse[] newArray(int i) {
    return new GetCredentialResponse[i];
  }

  static void c(GetCredentialResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    // The caller's flags are passed on to the nested Credential write.
    SafeParcelWriter.writeParcelable(dest, 1, object.getCredential(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
