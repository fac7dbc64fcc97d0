/*
 * Maps Credential to SafeParcel fields: the type string under id 1 and the data Bundle under id 2.
 * The reader accepts the fields in any order and leaves either one null if it is missing, and c
 * writes them with the same ids.
 */
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A creator for {@link Credential}.
 */
public final class c implements Parcelable.Creator<Credential> {
  @Override
  public Credential createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle data = null;
    String type = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          type = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          data = SafeParcelReader.createBundle(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Rejects the parcel when the read position does not land exactly on end, such as when a
    // field's length runs past the object.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Credential(type, data);
  }

  @Override
  public Credential[] newArray(int i) {
    return new Credential[i];
  }

  static void c(Credential object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, object.getType(), false);
    // With the last argument false, a null Bundle is left out of the parcel instead of being
    // written, and the reader then keeps its null default.
    SafeParcelWriter.writeBundle(dest, 2, object.getData(), false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
