/*
 * Holds a push token and the service that issued it, read and written by Gson under the keys token
 * and type; values are built only through the fluent methods, as there are no plain setters.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The device's push token and the service that issued it.
 */
public class UserIdentifiersDevicePushToken {
  /**
   * The push service of a token.
   */
  public enum TypeEnum {
    /**
     * The only push type; Gson maps the string fcm to it, and any other string reads as null.
     */
    @SerializedName("fcm")
    FCM("fcm");

    private final String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  @SerializedName("token")
  private String token;

  @SerializedName("type")
  private TypeEnum type;

  public UserIdentifiersDevicePushToken token(String token) {
    this.token = token;
    return this;
  }

  public String getToken() {
    return token;
  }

  public UserIdentifiersDevicePushToken type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public TypeEnum getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserIdentifiersDevicePushToken other = (UserIdentifiersDevicePushToken) o;
    // Compares type with == because each enum constant exists exactly once.
    return Objects.equals(token, other.token) && type == other.type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(token, type);
  }
}
