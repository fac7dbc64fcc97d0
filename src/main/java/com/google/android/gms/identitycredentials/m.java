/*
 * Handles RegistrationResponse, which carries no fields: c writes only an empty object header, and
 * createFromParcel skips any fields present, checks the end and returns a new empty response.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link RegistrationResponse}. */
public final class m implements Parcelable.Creator<RegistrationResponse> {
  @Override
  public RegistrationResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Skipping each field lets a parcel that carries extra fields still decode without error.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      SafeParcelReader.getFieldId(header);
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RegistrationResponse();
  }

  @Override
  public RegistrationResponse[] newArray(int i) {
    return new RegistrationResponse[i];
  }

  static void c(RegistrationResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
