/*
 * Converts PendingGetCredentialHandle to and from a SafeParcel object whose only field, id 1,
 * holds a PendingIntent. The PendingIntent is parcelled through the platform's
 * PendingIntent.CREATOR, so this class only frames it with the object header and field id.
 */
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A creator for {@link PendingGetCredentialHandle}. */
public final class i implements Parcelable.Creator<PendingGetCredentialHandle>{
  @Override
  public PendingGetCredentialHandle createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Left null when field 1 is absent, and the handle is then built with a null intent.
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        default:
          // Extra fields are skipped by their declared size, so the fields after them stay
          // aligned.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PendingGetCredentialHandle(pendingIntent);
  }

  @Override
  public PendingGetCredentialHandle[] newArray(int i) {
    return new PendingGetCredentialHandle[i];
  }

  static void c(PendingGetCredentialHandle object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, object.getPendingIntent(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
