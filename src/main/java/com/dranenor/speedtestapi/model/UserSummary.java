package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A user as the accounts API returns it: the user's access, subscriptions and VPN account.
 * A summary with no user, no subscription and no VPN account stands for "no account".
 */
public class UserSummary {
  @SerializedName("user")
  private UserAccess user;

  @SerializedName("subscriptions")
  private List<UserSubscription> subscriptions = new ArrayList<>();

  @SerializedName("vpn")
  private VpnAccount vpn;

  public UserSummary user(UserAccess user) {
    this.user = user;
    return this;
  }

  public UserAccess getUser() {
    return user;
  }

  public void setUser(UserAccess user) {
    this.user = user;
  }

  public UserSummary subscriptions(List<UserSubscription> subscriptions) {
    this.subscriptions = subscriptions;
    return this;
  }

  public List<UserSubscription> getSubscriptions() {
    return subscriptions;
  }

  public void setSubscriptions(List<UserSubscription> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public UserSummary addSubscriptionsItem(UserSubscription item) {
    if (this.subscriptions == null) {
      this.subscriptions = new ArrayList<>();
    }
    this.subscriptions.add(item);
    return this;
  }

  public UserSummary vpn(VpnAccount vpn) {
    this.vpn = vpn;
    return this;
  }

  public VpnAccount getVpn() {
    return vpn;
  }

  public void setVpn(VpnAccount vpn) {
    this.vpn = vpn;
  }

  /**
   * True when the summary carries no account: no user, no VPN account and no subscription.
   */
  public boolean isEmpty() {
    return user == null && vpn == null && (subscriptions == null || subscriptions.isEmpty());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSummary other = (UserSummary) o;
    return Objects.equals(user, other.user) &&
        Objects.equals(subscriptions, other.subscriptions) &&
        Objects.equals(vpn, other.vpn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, subscriptions, vpn);
  }

  @Override
  public String toString() {
    return "UserSummary{" +
        "user=" + user +
        ", subscriptions=" + subscriptions +
        ", vpn=" + vpn +
        "}";
  }
}
