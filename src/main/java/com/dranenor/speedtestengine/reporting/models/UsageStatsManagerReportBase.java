/*
 * Holds a UsageStatsManagerReport's required manager class name and int app standby bucket. The
 * class name is serialized under "class". Equality matches any UsageStatsManagerReport with the
 * same getClassName() and getAppStandbyBucket().
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class UsageStatsManagerReportBase extends UsageStatsManagerReport {

  private final String managerClassName;
  private final int appStandbyBucket;

  UsageStatsManagerReportBase(
      String managerClassName,
      int appStandbyBucket) {
    // A null class name fails here, so equals and hashCode can call methods on it unchecked.
    if (managerClassName == null) {
      throw new NullPointerException("Null managerClassName");
    }
    this.managerClassName = managerClassName;
    this.appStandbyBucket = appStandbyBucket;
  }

  @Override
  public int getAppStandbyBucket() {
    return appStandbyBucket;
  }

  @Override
  public String toString() {
    return "UsageStatsManagerReport{"
        + "managerClassName=" + managerClassName + ", "
        + "appStandbyBucket=" + appStandbyBucket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsageStatsManagerReport) {
      UsageStatsManagerReport that = (UsageStatsManagerReport) o;
      return (this.managerClassName.equals(that.getClassName()))
           && (this.appStandbyBucket == that.getAppStandbyBucket());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= managerClassName.hashCode();
    h$ *= 1000003;
    // The int bucket is XORed in directly; only long fields need folding.
    h$ ^= appStandbyBucket;
    return h$;
  }

  @SerializedName("class")
  @Override
  public String getClassName() {
    return managerClassName;
  }

}
