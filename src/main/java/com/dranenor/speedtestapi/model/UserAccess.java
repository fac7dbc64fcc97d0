/*
 * Holds the result of an access request: a user id, an account key and an optional nested User,
 * which Gson maps under the keys userId, accountKey and identity.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The user's id and account key (the bearer token of later calls), with the signed-in identity if any.
 */
public class UserAccess {
  @SerializedName("userId")
  private String userId;

  @SerializedName("accountKey")
  private String accountKey;

  /**
   * Null when the response has no identity key; otherwise a User whose own equals and hashCode
   * take part in this object's.
   */
  @SerializedName("identity")
  private User identity;

  public UserAccess userId(String userId) {
    this.userId = userId;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public UserAccess accountKey(String accountKey) {
    this.accountKey = accountKey;
    return this;
  }

  public String getAccountKey() {
    return accountKey;
  }

  public void setAccountKey(String accountKey) {
    this.accountKey = accountKey;
  }

  public UserAccess identity(User identity) {
    this.identity = identity;
    return this;
  }

  public User getIdentity() {
    return identity;
  }

  public void setIdentity(User identity) {
    this.identity = identity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserAccess other = (UserAccess) o;
    // Equal only when id, key and nested identity all match, so two values with the same userId
    // but different accountKey are not equal.
    return Objects.equals(userId, other.userId) &&
        Objects.equals(accountKey, other.accountKey) &&
        Objects.equals(identity, other.identity);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, accountKey, identity);
  }

  @Override
  public String toString() {
    return "UserAccess{" +
        "userId=" + userId +
        ", accountKey=" + accountKey +
        ", identity=" + identity +
        "}";
  }
}
