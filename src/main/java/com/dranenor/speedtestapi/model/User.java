/*
 * Describes a signed-in identity with four optional JSON fields; Gson leaves a field null when its
 * key is absent, and the fluent methods return this so a value can be built by chaining.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The identity a user signed in with.
 */
public class User {
  @SerializedName("email")
  private String email;

  @SerializedName("userName")
  private String userName;

  /**
   * Boxed, so three states exist: true, false, and null for not sent; equals treats null and false
   * as different values.
   */
  @SerializedName("externalAccount")
  private Boolean externalAccount;

  /**
   * The string is kept as received; nothing here computes or checks it.
   */
  @SerializedName("hash")
  private String hash;

  public User email(String email) {
    this.email = email;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public User userName(String userName) {
    this.userName = userName;
    return this;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public User externalAccount(Boolean externalAccount) {
    this.externalAccount = externalAccount;
    return this;
  }

  public Boolean getExternalAccount() {
    return externalAccount;
  }

  public void setExternalAccount(Boolean externalAccount) {
    this.externalAccount = externalAccount;
  }

  public User hash(String hash) {
    this.hash = hash;
    return this;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Compares all four fields with Objects.equals, so two users that differ only in hash are not
    // equal; hashCode uses the same four fields, so equal users hash alike.
    User other = (User) o;
    return Objects.equals(email, other.email) &&
        Objects.equals(userName, other.userName) &&
        Objects.equals(externalAccount, other.externalAccount) &&
        Objects.equals(hash, other.hash);
  }

  @Override
  public int hashCode() {
    return Objects.hash(email, userName, externalAccount, hash);
  }

  @Override
  public String toString() {
    return "User{" +
        "email=" + email +
        ", userName=" + userName +
        ", externalAccount=" + externalAccount +
        ", hash=" + hash +
        "}";
  }
}
