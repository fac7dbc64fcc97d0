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
    int end = SafeParcelReader.N(parcel);
    String type = "";
    String requestType = "";
    List<String> protocolTypes = Collections.EMPTY_LIST;
    byte[] credentials = null;
    byte[] matcher = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          credentials = SafeParcelReader.g(parcel, header);
          break;
        case 2:
          matcher = SafeParcelReader.g(parcel, header);
          break;
        case 3:
          type = SafeParcelReader.q(parcel, header);
          break;
        case 4:
          requestType = SafeParcelReader.q(parcel, header);
          break;
        case 5:
          protocolTypes = SafeParcelReader.s(parcel, header);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new RegistrationRequest(credentials, matcher, type, requestType, protocolTypes);
  }

  @Override
  public RegistrationRequest[] newArray(int i) {
    return new RegistrationRequest[i];
  }

  /**
   * Ids 1 to 5 must match the cases in createFromParcel.
   */
  static void c(RegistrationRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.l(dest, 1, object.getCredentials(), false);
    SafeParcelWriter.l(dest, 2, object.getMatcher(), false);
    SafeParcelWriter.F(dest, 3, object.getType(), false);
    SafeParcelWriter.F(dest, 4, object.getRequestType(), false);
    SafeParcelWriter.H(dest, 5, object.getProtocolTypes(), false);
    SafeParcelWriter.b(dest, start);
  }
}
