/*
 * Carries one store purchase as three JSON fields, with the store read and written through
 * BillingSource's wire names; the fluent methods return this for chaining, while the plain setters
 * do the same assignment without returning.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One store purchase: its product id, purchase token and store.
 */
public class PurchaseReceipt {
  @SerializedName("sku")
  private String sku;

  @SerializedName("token")
  private String token;

  /**
   * A store string that BillingSource does not know reads as null through Gson's enum handling
   * rather than failing the whole parse.
   */
  @SerializedName("store")
  private BillingSource store;

  public PurchaseReceipt sku(String sku) {
    this.sku = sku;
    return this;
  }

  public String getSku() {
    return sku;
  }

  public void setSku(String sku) {
    this.sku = sku;
  }

  public PurchaseReceipt token(String token) {
    this.token = token;
    return this;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public PurchaseReceipt store(BillingSource store) {
    this.store = store;
    return this;
  }

  public BillingSource getStore() {
    return store;
  }

  public void setStore(BillingSource store) {
    this.store = store;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two receipts match only when sku, token and store all match, with null equal to null; store
    // is compared by enum identity.
    PurchaseReceipt other = (PurchaseReceipt) o;
    return Objects.equals(sku, other.sku) &&
        Objects.equals(token, other.token) &&
        Objects.equals(store, other.store);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sku, token, store);
  }

  @Override
  public String toString() {
    return "PurchaseReceipt{" +
        "sku=" + sku +
        ", token=" + token +
        ", store=" + store +
        "}";
  }
}
