/*
 * Reads and writes GetCredentialRequest as four SafeParcel fields: a typed list of
 * CredentialOption, a Bundle, an origin string and a ResultReceiver. Nested values go through
 * their own creators, so the list is decoded with CredentialOption.CREATOR and written element by
 * element.
 */
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * A creator for {@link GetCredentialRequest}.
 */
public final class e implements Parcelable.Creator<GetCredentialRequest>{
  @Override
  public GetCredentialRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // All four stay null when their field is absent; no empty list is substituted for a missing
    // field 1.
    ArrayList<CredentialOption> credentialOptions = null;
    Bundle data = null;
    String origin = null;
    ResultReceiver resultReceiver = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          credentialOptions = SafeParcelReader.createTypedList(parcel, header, CredentialOption.CREATOR);
          break;
        case 2:
          data = SafeParcelReader.createBundle(parcel, header);
          break;
        case 3:
          origin = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          // createFromParcel hands back the value built by ResultReceiver.CREATOR within this
          // field's size, and the cast gives it the type the constructor takes.
          resultReceiver = (ResultReceiver) SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GetCredentialRequest(credentialOptions, data, origin, resultReceiver);
  }

  @Override
  public GetCredentialRequest[] newArray(int i) {
    return new GetCredentialRequest[i];
  }

  static void c(GetCredentialRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeTypedList(dest, 1, object.getCredentialOptions(), false);
    SafeParcelWriter.writeBundle(dest, 2, object.getData(), false);
    SafeParcelWriter.writeString(dest, 3, object.getOrigin(), false);
    // flags is forwarded so the nested ResultReceiver is written with the same write flags as the
    // enclosing request.
    SafeParcelWriter.writeParcelable(dest, 4, object.getResultReceiver(), flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
