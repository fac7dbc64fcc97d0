/*
 * Has no fields, so any two instances are equal, share one hash and print as "UserSurvey{}".
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Surveys offered in a session.
 */
public class UserSurvey {
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // No fields remain to compare once the classes match.
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }

  @Override
  public String toString() {
    return "UserSurvey{" +
        "}";
  }
}
