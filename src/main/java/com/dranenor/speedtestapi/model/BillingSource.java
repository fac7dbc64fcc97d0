package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * The store a purchase or subscription was billed through.
 */
public enum BillingSource {
  @SerializedName("google-play")
  GOOGLE_PLAY("google-play");

  private final String value;

  BillingSource(String value) {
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
