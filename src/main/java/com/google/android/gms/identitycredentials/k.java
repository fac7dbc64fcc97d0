package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link RegisterExportResponse}. */
public final class k implements Parcelable.Creator<RegisterExportResponse>{
  @Override
  public RegisterExportResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.N(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      SafeParcelReader.w(header);
      SafeParcelReader.M(parcel, header);
    }
    SafeParcelReader.v(parcel, end);
    return new RegisterExportResponse();
  }

  @Override
  public RegisterExportResponse[] newArray(int i) {
    return new RegisterExportResponse[i];
  }

  /**
   * No fields are written. The start from a(dest) must still be passed to b(dest, start).
   */
  static void c(RegisterExportResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.b(dest, start);
  }
}
