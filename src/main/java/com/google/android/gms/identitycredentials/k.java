/*
 * Handles RegisterExportResponse, which has no fields of its own: the writer emits an empty object
 * header, and the reader walks past any fields it finds and returns a fresh empty response.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link RegisterExportResponse}. */
public final class k implements Parcelable.Creator<RegisterExportResponse>{
  @Override
  public RegisterExportResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // The field id is read but unused; every field goes to skipUnknownField, which uses the
      // header's size to move forward.
      SafeParcelReader.getFieldId(header);
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RegisterExportResponse();
  }

  @Override
  public RegisterExportResponse[] newArray(int i) {
    return new RegisterExportResponse[i];
  }

  static void c(RegisterExportResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
