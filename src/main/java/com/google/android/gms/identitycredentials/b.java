/*
 * Serializes ClearRegistryResponse as a SafeParcel object holding one boolean under field id 1;
 * createFromParcel reads that id back and c writes it, so the two sides must keep the same id.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link ClearRegistryResponse}. */
public final class b implements Parcelable.Creator<ClearRegistryResponse>{
  @Override
  public ClearRegistryResponse createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays false when field 1 is absent, so an empty object decodes as not deleted.
    boolean deleted = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          deleted = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Unknown ids are skipped rather than rejected, which lets the reader accept objects
          // that carry extra fields.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ClearRegistryResponse(deleted);
  }

  @Override
  public ClearRegistryResponse[] newArray(int i) {
    return new ClearRegistryResponse[i];
  }

  static void c(ClearRegistryResponse object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 1, object.isDeleted());
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
