/*
 * Reads and writes PendingImportCredentialsHandle, whose whole content is one PendingIntent under
 * field id 1. Decoding uses PendingIntent.CREATOR for the nested value, and writing forwards the
 * caller's flags to it, matching the layout of the get-credential handle but producing a different
 * type.
 */
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link PendingImportCredentialsHandle}. */
public final class j implements Parcelable.Creator<PendingImportCredentialsHandle> {
  @Override
  public PendingImportCredentialsHandle createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null if the parcel lacks field 1, and the handle is constructed with that null.
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws when the position after the loop differs from end, so a malformed object is not
    // silently accepted.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PendingImportCredentialsHandle(pendingIntent);
  }

  @Override
  public PendingImportCredentialsHandle[] newArray(int i) {
    return new PendingImportCredentialsHandle[i];
  }

  static void c(PendingImportCredentialsHandle object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, object.getPendingIntent(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
