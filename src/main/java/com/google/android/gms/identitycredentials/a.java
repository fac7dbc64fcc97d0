package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link ClearRegistryRequest}. */
public final class a implements Parcelable.Creator<ClearRegistryRequest>{
  @Override
  public ClearRegistryRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.N(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      SafeParcelReader.w(header);
      SafeParcelReader.M(parcel, header);
    }
    SafeParcelReader.v(parcel, end);
    return new ClearRegistryRequest();
  }

  @Override
  public ClearRegistryRequest[] newArray(int i) {
    return new ClearRegistryRequest[i];
  }

  /**
   * Writes no fields. The start from a(dest) must still be passed to b(dest, start).
   */
  static void c(ClearRegistryRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.b(dest, start);
  }
}
