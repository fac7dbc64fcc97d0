package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Subscription types; a UserSubscription names its type by this wire value.
 */
public enum SubscriptionType {
  @SerializedName("ad-free")
  AD_FREE("ad-free");

  private final String value;

  SubscriptionType(String value) {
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
