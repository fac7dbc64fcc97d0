package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link ClearRegistryResponse}. */
public final class b implements Parcelable.Creator<ClearRegistryResponse>{
  @Override
  public ClearRegistryResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.N(parcel);
    boolean deleted = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          deleted = SafeParcelReader.x(parcel, header);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new ClearRegistryResponse(deleted);
  }

  @Override
  public ClearRegistryResponse[] newArray(int i) {
    return new ClearRegistryResponse[i];
  }

  /**
   * Id 1 must match the case read in createFromParcel.
   */
  static void c(ClearRegistryResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.g(dest, 1, object.isDeleted());
    SafeParcelWriter.b(dest, start);
  }
}
