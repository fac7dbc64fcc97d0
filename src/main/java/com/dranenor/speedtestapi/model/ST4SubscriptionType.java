/*
 * Has no fields, so Gson ignores every JSON key when reading it and writes an empty object; any
 * two instances are equal and hash to 1.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A subscription type named in a session.
 */
public class ST4SubscriptionType {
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
    return Objects.hash();
  }

  @Override
  public String toString() {
    return "ST4SubscriptionType{" +
        "}";
  }
}
