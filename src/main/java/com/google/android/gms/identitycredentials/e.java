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
    int end = SafeParcelReader.N(parcel);
    ArrayList<CredentialOption> credentialOptions = null;
    Bundle data = null;
    String origin = null;
    ResultReceiver resultReceiver = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.E(parcel);
      switch (SafeParcelReader.w(header)) {
        case 1:
          credentialOptions = SafeParcelReader.u(parcel, header, CredentialOption.CREATOR);
          break;
        case 2:
          data = SafeParcelReader.f(parcel, header);
          break;
        case 3:
          origin = SafeParcelReader.q(parcel, header);
          break;
        case 4:
          resultReceiver = (ResultReceiver) SafeParcelReader.p(parcel, header, ResultReceiver.CREATOR);
          break;
        default:
          SafeParcelReader.M(parcel, header);
          break;
      }
    }
    SafeParcelReader.v(parcel, end);
    return new GetCredentialRequest(credentialOptions, data, origin, resultReceiver);
  }

  @Override
  public GetCredentialRequest[] newArray(int i) {
    return new GetCredentialRequest[i];
  }

  /**
   * flags is passed on only for field 4. Ids 1 to 4 must match createFromParcel.
   */
  static void c(GetCredentialRequest object, Parcel dest, int flags) {
    int start = SafeParcelWriter.a(dest);
    SafeParcelWriter.J(dest, 1, object.getCredentialOptions(), false);
    SafeParcelWriter.j(dest, 2, object.getData(), false);
    SafeParcelWriter.F(dest, 3, object.getOrigin(), false);
    SafeParcelWriter.D(dest, 4, object.getResultReceiver(), flags, false);
    SafeParcelWriter.b(dest, start);
  }
}
