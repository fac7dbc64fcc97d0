/*
 * Converts RegistrationRequest to and from five SafeParcel fields: two byte arrays under ids 1 and
 * 2, two strings under 3 and 4, and a string list under 5. The reader fills locals in whatever
 * order the fields arrive, then calls the constructor with credentials and matcher first, which
 * differs from the order the locals are declared in.
 */
package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

/**
 * A creator for {@link RegistrationRequest}.
 */
public final class l implements Parcelable.Creator<RegistrationRequest> {
  @Override
  public RegistrationRequest createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String type = "";
    String requestType = "";
    // A missing field 5 gives an empty list rather than null; missing strings give the empty
    // string, while missing byte arrays stay null.
    List<String> protocolTypes = Collections.EMPTY_LIST;
    byte[] credentials = null;
    byte[] matcher = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          credentials = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 2:
          matcher = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 3:
          type = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          requestType = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          protocolTypes = SafeParcelReader.createStringList(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RegistrationRequest(credentials, matcher, type, requestType, protocolTypes);
  }

  @Override
  public RegistrationRequest[] newArray(int i) {
    return new RegistrationRequest[i];
  }

  static void c(RegistrationRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeByteArray(dest, 1, object.getCredentials(), false);
    SafeParcelWriter.writeByteArray(dest, 2, object.getMatcher(), false);
    SafeParcelWriter.writeString(dest, 3, object.getType(), false);
    SafeParcelWriter.writeString(dest, 4, object.getRequestType(), false);
    // With false, a null list is left out, so the reader falls back to its empty-list default.
    SafeParcelWriter.writeStringList(dest, 5, object.getProtocolTypes(), false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
