package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.Nullable;

/**
 * Value holder for UserReport. The user type is required, while the advertising ID and the
 * ad-tracking flag may be null.
 */
abstract class UserReportBase extends UserReport {

  private final String advertisingId;
  private final String userType;
  private final Boolean limitAdTrackingEnabled;

  UserReportBase(
      String userType,
      String advertisingId,
      Boolean limitAdTrackingEnabled) {
    // A null user type fails at construction, because equals and hashCode dereference it
    // without checks.
    if (userType == null) {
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
        + "type=" + userType + ", "
        + "gaid=" + advertisingId + ", "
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
      // The user type is compared directly, and the two nullable fields are compared
      // null-safely.
      return (this.userType.equals(that.getUserType()))
           && (this.advertisingId == null ? that.getAdvertisingId() == null : this.advertisingId.equals(that.getAdvertisingId()))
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
    h$ ^= userType.hashCode();
    h$ *= 1000003;
    h$ ^= (advertisingId == null) ? 0 : advertisingId.hashCode();
    h$ *= 1000003;
    h$ ^= (limitAdTrackingEnabled == null) ? 0 : limitAdTrackingEnabled.hashCode();
    return h$;
  }

}
