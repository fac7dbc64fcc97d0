/*
 * Holds the single string that Gson maps to and from the JSON key "nonce", with a fluent setter, a
 * plain setter and value-based equality.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The nonce the server issues for a social sign-in.
 */
public class UsersNoncePost200Response {
  @SerializedName("nonce")
  private String nonce;

  public UsersNoncePost200Response nonce(String nonce) {
    this.nonce = nonce;
    return this;
  }

  public String getNonce() {
    return nonce;
  }

  public void setNonce(String nonce) {
    this.nonce = nonce;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UsersNoncePost200Response other = (UsersNoncePost200Response) o;
    // Equal when both nonces are equal or both are null; hashCode uses the same field, so equal
    // objects hash alike.
    return Objects.equals(nonce, other.nonce);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nonce);
  }

  @Override
  public String toString() {
    return "UsersNoncePost200Response{" +
        "nonce=" + nonce +
        "}";
  }
}
