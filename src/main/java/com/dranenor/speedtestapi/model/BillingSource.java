/*
 * Lists the stores a purchase or subscription can be billed through; Gson maps each constant to
 * and from its wire string.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * The store a purchase or subscription was billed through.
 */
public enum BillingSource {
  @SerializedName("apple-app-store")
  APPLE_APP_STORE("apple-app-store"),
  @SerializedName("google-play")
  GOOGLE_PLAY("google-play"),
  @SerializedName("stripe")
  STRIPE("stripe"),
  @SerializedName("promo-token-store")
  PROMO_TOKEN_STORE("promo-token-store");

  private final String value;

  BillingSource(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  /**
   * Returns the wire string rather than the constant name, so string concatenation yields
   * google-play, not GOOGLE_PLAY.
   */
  @Override
  public String toString() {
    return value;
  }
}
