/*
 * Converts ClearRegistryRequest to and from the SafeParcel format; the request carries no fields,
 * so writing emits an empty object header and reading only skips whatever fields are present.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link ClearRegistryRequest}. */
public final class a implements Parcelable.Creator<ClearRegistryRequest>{
  @Override
  public ClearRegistryRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Every field found is stepped over by its declared size, so the loop ends with the read
    // position at end.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      SafeParcelReader.getFieldId(header);
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ClearRegistryRequest();
  }

  @Override
  public ClearRegistryRequest[] newArray(int i) {
    return new ClearRegistryRequest[i];
  }

  static void c(ClearRegistryRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
