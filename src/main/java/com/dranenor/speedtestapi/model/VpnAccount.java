/*
 * Has no fields, so all instances compare equal, hash to the same value and print as
 * "VpnAccount{}".
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The VPN account of a user (GET users/{userId}/vpn, and UserSummary.vpn).
 */
public class VpnAccount {
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashing no arguments gives one constant for every instance, matching equals.
    return Objects.hash();
  }

  @Override
  public String toString() {
    return "VpnAccount{" +
        "}";
  }
}
