/*
 * Wraps a single device description as a request body; with the default Gson built in ApiClient, a
 * null device is left out of the JSON, giving an empty object.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The device a request comes from.
 */
public class UserIdentifiers {
  @SerializedName("device")
  private UserIdentifiersDevice device;

  public UserIdentifiers device(UserIdentifiersDevice device) {
    this.device = device;
    return this;
  }

  public UserIdentifiersDevice getDevice() {
    return device;
  }

  public void setDevice(UserIdentifiersDevice device) {
    this.device = device;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserIdentifiers other = (UserIdentifiers) o;
    // Equality rests entirely on the device's own nineteen-field equals.
    return Objects.equals(device, other.device);
  }

  @Override
  public int hashCode() {
    return Objects.hash(device);
  }

  @Override
  public String toString() {
    return "UserIdentifiers{" +
        "device=" + device +
        "}";
  }
}
