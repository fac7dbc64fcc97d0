/*
 * Converts CredentialOption to and from six SafeParcel fields, ids 1 to 6, collected into locals
 * whatever order they arrive in and then passed to the constructor. Reader and writer share the id
 * mapping, so renumbering one side breaks data exchanged with the other.
 */
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A creator for {@link CredentialOption}.
 */
public final class d implements Parcelable.Creator<CredentialOption>{
  @Override
  public CredentialOption createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // type, requestType and protocolType default to the empty string, while the two Bundles and
    // requestMatcher default to null, so an absent field yields a different value depending on
    // which one it is.
    String type = "";
    Bundle credentialRetrievalData = null;
    Bundle candidateQueryData = null;
    String requestMatcher = null;
    String requestType = "";
    String protocolType = "";
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          type = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          credentialRetrievalData = SafeParcelReader.createBundle(parcel, header);
          break;
        case 3:
          candidateQueryData = SafeParcelReader.createBundle(parcel, header);
          break;
        case 4:
          requestMatcher = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          requestType = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          protocolType = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Argument order follows the constructor, not the field ids; ids 2 and 3 are both Bundles and
    // would be swapped without any error if listed in the wrong order.
    return new CredentialOption(type, credentialRetrievalData, candidateQueryData, requestMatcher, requestType, protocolType);
  }

  @Override
  public CredentialOption[] newArray(int i) {
    return new CredentialOption[i];
  }

  static void c(CredentialOption object, Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, object.getType(), false);
    SafeParcelWriter.writeBundle(dest, 2, object.getCredentialRetrievalData(), false);
    SafeParcelWriter.writeBundle(dest, 3, object.getCandidateQueryData(), false);
    // A null requestMatcher is omitted here, and on read its local then stays null.
    SafeParcelWriter.writeString(dest, 4, object.getRequestMatcher(), false);
    SafeParcelWriter.writeString(dest, 5, object.getRequestType(), false);
    SafeParcelWriter.writeString(dest, 6, object.getProtocolType(), false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
