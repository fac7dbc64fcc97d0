/*
 * Holds a request body pairing one device description with a list of sign-in identities; Gson
 * reads and writes the fields under their @SerializedName keys, and the fluent methods return this
 * so a body can be built in one chained expression.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The device and the sign-in identities a user is identified by.
 */
public class IdentityUserIdentifiers {
  @SerializedName("device")
  private UserIdentifiersDevice device;

  @SerializedName("identities")
  private List<Identity> identities;

  public IdentityUserIdentifiers device(UserIdentifiersDevice device) {
    this.device = device;
    return this;
  }

  public UserIdentifiersDevice getDevice() {
    return device;
  }

  public void setDevice(UserIdentifiersDevice device) {
    this.device = device;
  }

  public IdentityUserIdentifiers identities(List<Identity> identities) {
    this.identities = identities;
    return this;
  }

  public List<Identity> getIdentities() {
    return identities;
  }

  public void setIdentities(List<Identity> identities) {
    this.identities = identities;
  }

  /**
   * Creates the list on first use, so a body built only through this method starts as a
   * one-element ArrayList; a list passed earlier through identities or setIdentities is kept by
   * reference and appended to in place, and an unmodifiable one throws here.
   */
  public IdentityUserIdentifiers addIdentitiesItem(Identity item) {
    if (this.identities == null) {
      this.identities = new ArrayList<>();
    }
    this.identities.add(item);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityUserIdentifiers other = (IdentityUserIdentifiers) o;
    return Objects.equals(device, other.device) &&
        Objects.equals(identities, other.identities);
  }

  @Override
  public int hashCode() {
    return Objects.hash(device, identities);
  }

  @Override
  public String toString() {
    return "IdentityUserIdentifiers{" +
        "device=" + device +
        ", identities=" + identities +
        "}";
  }
}
