/*
 * Holds one user's subscription list, which Gson maps to and from the JSON key "subscriptions";
 * the fluent method and setter replace the list, and the add method appends to it.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The subscriptions of one user.
 */
public class UserSubscriptions {
  @SerializedName("subscriptions")
  private List<UserSubscription> subscriptions = new ArrayList<>();

  /**
   * Keeps the given list itself, not a copy, and returns this object so calls can be chained.
   */
  public UserSubscriptions subscriptions(List<UserSubscription> subscriptions) {
    this.subscriptions = subscriptions;
    return this;
  }

  public List<UserSubscription> getSubscriptions() {
    return subscriptions;
  }

  public void setSubscriptions(List<UserSubscription> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public UserSubscriptions addSubscriptionsItem(UserSubscription item) {
    // The list can be null after a setter call with null, so an empty one is made before adding.
    if (this.subscriptions == null) {
      this.subscriptions = new ArrayList<>();
    }
    this.subscriptions.add(item);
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
    UserSubscriptions other = (UserSubscriptions) o;
    return Objects.equals(subscriptions, other.subscriptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subscriptions);
  }

  @Override
  public String toString() {
    return "UserSubscriptions{" +
        "subscriptions=" + subscriptions +
        "}";
  }
}
