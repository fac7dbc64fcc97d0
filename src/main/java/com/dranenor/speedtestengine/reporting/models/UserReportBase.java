package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.Nullable;

/**
 * Value holder for UserReport. The advertising ID is required, while the user type and the
 * ad-tracking flag may be null.
 */
abstract class UserReportBase extends UserReport {

  private final String advertisingId;
  private final String userType;
  private final Boolean limitAdTrackingEnabled;

  UserReportBase(
      String advertisingId,
      String userType,
      Boolean limitAdTrackingEnabled) {
    // A null advertising ID fails at construction, because equals and hashCode dereference it
    // without checks.
    if (advertisingId == null) {
      throw new NullPointerException("Null type");
    }
    this.advertisingId = advertisingId;
    this.userType = userType;
    this.limitAdTrackingEnabled = limitAdTrackingEnabled;
  }

  @Override
  public String getUserType() {
    return userType;
  }

  @Nullable
  @Override
  public Boolean getLimitAdTrackingEnabled() {
    return limitAdTrackingEnabled;
  }

  @Override
  public String toString() {
    return "UserReport{"
        + "type=" + advertisingId + ", "
        + "gaid=" + userType + ", "
        + "gaidOptOut=" + limitAdTrackingEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserReport) {
      UserReport that = (UserReport) o;
      // The advertising ID is compared directly, and the two nullable fields are compared
      // null-safely.
      return (this.advertisingId.equals(that.getAdvertisingId()))
           && (this.userType == null ? that.getUserType() == null : this.userType.equals(that.getUserType()))
           && (this.limitAdTrackingEnabled == null ? that.getLimitAdTrackingEnabled() == null : this.limitAdTrackingEnabled.equals(that.getLimitAdTrackingEnabled()));
    }
    return false;
  }

  @Override
  public String getAdvertisingId() {
    return advertisingId;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= advertisingId.hashCode();
    h$ *= 1000003;
    h$ ^= (userType == null) ? 0 : userType.hashCode();
    h$ *= 1000003;
    h$ ^= (limitAdTrackingEnabled == null) ? 0 : limitAdTrackingEnabled.hashCode();
    return h$;
  }

}
