/*
 * Holds a request body pairing one device description with the store purchases made on it; Gson
 * maps the fields to the keys device and purchases, and the fluent methods return this for chained
 * building.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The device and the store purchases a user is identified by.
 */
public class PurchaseUserIdentifiers {
  @SerializedName("device")
  private UserIdentifiersDevice device;

  @SerializedName("purchases")
  private List<PurchaseReceipt> purchases;

  public PurchaseUserIdentifiers device(UserIdentifiersDevice device) {
    this.device = device;
    return this;
  }

  public UserIdentifiersDevice getDevice() {
    return device;
  }

  public void setDevice(UserIdentifiersDevice device) {
    this.device = device;
  }

  public PurchaseUserIdentifiers purchases(List<PurchaseReceipt> purchases) {
    this.purchases = purchases;
    return this;
  }

  public List<PurchaseReceipt> getPurchases() {
    return purchases;
  }

  public void setPurchases(List<PurchaseReceipt> purchases) {
    this.purchases = purchases;
  }

  /**
   * Creates an ArrayList on the first call, so calling addPurchasesItem twice from empty yields
   * two receipts in call order; a list set earlier is appended to in place, so the caller's list
   * grows too, and an unmodifiable list throws.
   */
  public PurchaseUserIdentifiers addPurchasesItem(PurchaseReceipt item) {
    if (this.purchases == null) {
      this.purchases = new ArrayList<>();
    }
    this.purchases.add(item);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Lists compare element by element in order, so the same receipts in a different order are not
    // equal.
    PurchaseUserIdentifiers other = (PurchaseUserIdentifiers) o;
    return Objects.equals(device, other.device) &&
        Objects.equals(purchases, other.purchases);
  }

  @Override
  public int hashCode() {
    return Objects.hash(device, purchases);
  }

  @Override
  public String toString() {
    return "PurchaseUserIdentifiers{" +
        "device=" + device +
        ", purchases=" + purchases +
        "}";
  }
}
