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
    int end = SafeParcelReader.N(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          pendingIntent = (PendingIntent) SafeParcelReader.p(parcel, header, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new PendingImportCredentialsHandle(pendingIntent);
  }

  @Override
  public PendingImportCredentialsHandle[] newArray(int i) {
    return new PendingImportCredentialsHandle[i];
  }

  /**
   * Id 1 must stay equal to the id read in createFromParcel.
   */
  static void c(PendingImportCredentialsHandle object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.D(dest, 1, object.getPendingIntent(), flags, false);
    SafeParcelWriter.b(dest, start);
  }
}
