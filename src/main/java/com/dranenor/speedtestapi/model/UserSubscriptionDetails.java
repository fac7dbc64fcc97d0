/*
 * Holds two optional limits of a subscription, mapped by Gson from favouritesLimit and isLegacy;
 * absent keys leave the fields null.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Limits that come with a subscription.
 */
public class UserSubscriptionDetails {
  /**
   * Boxed, so null means no limit was sent; unboxing it into an int without a check throws
   * NullPointerException.
   */
  @SerializedName("favouritesLimit")
  private Integer favouritesLimit;

  @SerializedName("isLegacy")
  private Boolean isLegacy;

  public UserSubscriptionDetails favouritesLimit(Integer favouritesLimit) {
    this.favouritesLimit = favouritesLimit;
    return this;
  }

  public Integer getFavouritesLimit() {
    return favouritesLimit;
  }

  public void setFavouritesLimit(Integer favouritesLimit) {
    this.favouritesLimit = favouritesLimit;
  }

  /**
   * A fluent setter despite its name: it stores the flag and returns this, while getIsLegacy reads
   * it.
   */
  public UserSubscriptionDetails isLegacy(Boolean isLegacy) {
    this.isLegacy = isLegacy;
    return this;
  }

  public Boolean getIsLegacy() {
    return isLegacy;
  }

  public void setIsLegacy(Boolean isLegacy) {
    this.isLegacy = isLegacy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSubscriptionDetails other = (UserSubscriptionDetails) o;
    // Null and false for isLegacy, and null and 0 for the limit, count as different values.
    return Objects.equals(favouritesLimit, other.favouritesLimit) &&
        Objects.equals(isLegacy, other.isLegacy);
  }

  @Override
  public int hashCode() {
    return Objects.hash(favouritesLimit, isLegacy);
  }

  @Override
  public String toString() {
    return "UserSubscriptionDetails{" +
        "favouritesLimit=" + favouritesLimit +
        ", isLegacy=" + isLegacy +
        "}";
  }
}
