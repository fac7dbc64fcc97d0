/*
 * Stores one traffic counter snapshot: a required source class name, eight nullable Long counters,
 * and a nullable per-interface list. The counters cover total and mobile traffic, receive and
 * transmit, packets and bytes. The nested Builder collects the same values through chained
 * setters, and build() checks the one required property before constructing the report. equals and
 * hashCode handle every nullable field null-safely, and equals compares against any
 * TrafficStatsReport through its getters, so two reports with the same values match whatever their
 * concrete class.
 */
package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoValue_TrafficStatsReport2 extends TrafficStatsReport {

  /**
   * Only sourceClass is required; the other nine fields may be null when a counter or the
   * interface list was not collected.
   */
  private final String sourceClass;
  private final Long totalRxPackets;
  private final Long totalRxBytes;
  private final Long totalTxPackets;
  private final Long totalTxBytes;
  private final Long mobileRxPackets;
  private final Long mobileRxBytes;
  private final Long mobileTxPackets;
  private final Long mobileTxBytes;
  private final List<InterfaceTrafficStatsReport> interfaceTrafficStats;

  /**
   * Package-private; arguments arrive in the same order as the fields, and only sourceClass is
   * checked.
   */
  AutoValue_TrafficStatsReport2(
      String sourceClass,
      Long totalRxPackets,
      Long totalRxBytes,
      Long totalTxPackets,
      Long totalTxBytes,
      Long mobileRxPackets,
      Long mobileRxBytes,
      Long mobileTxPackets,
      Long mobileTxBytes,
      List<InterfaceTrafficStatsReport> interfaceTrafficStats) {
    // Rejecting null here lets equals and hashCode call methods on sourceClass without null
    // checks.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    this.totalRxPackets = totalRxPackets;
    this.totalRxBytes = totalRxBytes;
    this.totalTxPackets = totalTxPackets;
    this.totalTxBytes = totalTxBytes;
    this.mobileRxPackets = mobileRxPackets;
    this.mobileRxBytes = mobileRxBytes;
    this.mobileTxPackets = mobileTxPackets;
    this.mobileTxBytes = mobileTxBytes;
    // The list is stored by reference without a copy.
    this.interfaceTrafficStats = interfaceTrafficStats;
  }

  /**
   * Serialized under the JSON key "class" rather than the property name.
   */
  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }

  @Nullable
  @Override
  public Long getTotalRxPackets() {
    return totalRxPackets;
  }

  @Nullable
  @Override
  public Long getTotalRxBytes() {
    return totalRxBytes;
  }

  @Nullable
  @Override
  public Long getTotalTxPackets() {
    return totalTxPackets;
  }

  @Nullable
  @Override
  public Long getTotalTxBytes() {
    return totalTxBytes;
  }

  @Nullable
  @Override
  public Long getMobileRxPackets() {
    return mobileRxPackets;
  }

  @Nullable
  @Override
  public Long getMobileRxBytes() {
    return mobileRxBytes;
  }

  @Nullable
  @Override
  public Long getMobileTxPackets() {
    return mobileTxPackets;
  }

  @Nullable
  @Override
  public Long getMobileTxBytes() {
    return mobileTxBytes;
  }

  @Nullable
  @Override
  public List<InterfaceTrafficStatsReport> getInterfaceTrafficStats() {
    return interfaceTrafficStats;
  }

  @Override
  public String toString() {
    return "TrafficStatsReport{"
        + "sourceClass=" + sourceClass + ", "
        + "totalRxPackets=" + totalRxPackets + ", "
        + "totalRxBytes=" + totalRxBytes + ", "
        + "totalTxPackets=" + totalTxPackets + ", "
        + "totalTxBytes=" + totalTxBytes + ", "
        + "mobileRxPackets=" + mobileRxPackets + ", "
        + "mobileRxBytes=" + mobileRxBytes + ", "
        + "mobileTxPackets=" + mobileTxPackets + ", "
        + "mobileTxBytes=" + mobileTxBytes + ", "
        + "interfaceTrafficStats=" + interfaceTrafficStats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrafficStatsReport) {
      TrafficStatsReport that = (TrafficStatsReport) o;
      // sourceClass is compared directly since it is never null. Each other field counts as equal
      // when both sides are null or equals() holds, so a null totalRxBytes matches only a report
      // whose getTotalRxBytes() is also null.
      return (this.sourceClass.equals(that.getSourceClass()))
           && (this.totalRxPackets == null ? that.getTotalRxPackets() == null : this.totalRxPackets.equals(that.getTotalRxPackets()))
           && (this.totalRxBytes == null ? that.getTotalRxBytes() == null : this.totalRxBytes.equals(that.getTotalRxBytes()))
           && (this.totalTxPackets == null ? that.getTotalTxPackets() == null : this.totalTxPackets.equals(that.getTotalTxPackets()))
           && (this.totalTxBytes == null ? that.getTotalTxBytes() == null : this.totalTxBytes.equals(that.getTotalTxBytes()))
           && (this.mobileRxPackets == null ? that.getMobileRxPackets() == null : this.mobileRxPackets.equals(that.getMobileRxPackets()))
           && (this.mobileRxBytes == null ? that.getMobileRxBytes() == null : this.mobileRxBytes.equals(that.getMobileRxBytes()))
           && (this.mobileTxPackets == null ? that.getMobileTxPackets() == null : this.mobileTxPackets.equals(that.getMobileTxPackets()))
           && (this.mobileTxBytes == null ? that.getMobileTxBytes() == null : this.mobileTxBytes.equals(that.getMobileTxBytes()))
           && (this.interfaceTrafficStats == null ? that.getInterfaceTrafficStats() == null : this.interfaceTrafficStats.equals(that.getInterfaceTrafficStats()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each step multiplies by 1000003 and XORs in one field's hash, with null fields adding 0. The
    // field order matches equals, so equal reports hash alike.
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (totalRxPackets == null) ? 0 : totalRxPackets.hashCode();
    h$ *= 1000003;
    h$ ^= (totalRxBytes == null) ? 0 : totalRxBytes.hashCode();
    h$ *= 1000003;
    h$ ^= (totalTxPackets == null) ? 0 : totalTxPackets.hashCode();
    h$ *= 1000003;
    h$ ^= (totalTxBytes == null) ? 0 : totalTxBytes.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileRxPackets == null) ? 0 : mobileRxPackets.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileRxBytes == null) ? 0 : mobileRxBytes.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileTxPackets == null) ? 0 : mobileTxPackets.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileTxBytes == null) ? 0 : mobileTxBytes.hashCode();
    h$ *= 1000003;
    h$ ^= (interfaceTrafficStats == null) ? 0 : interfaceTrafficStats.hashCode();
    return h$;
  }

  /**
   * Mutable builder whose fields stay null until their setter runs; each setter returns this so
   * calls can be chained.
   */
  static class Builder extends TrafficStatsReportBuilder {
    private String sourceClass;
    private Long totalRxPackets;
    private Long totalRxBytes;
    private Long totalTxPackets;
    private Long totalTxBytes;
    private Long mobileRxPackets;
    private Long mobileRxBytes;
    private Long mobileTxPackets;
    private Long mobileTxBytes;
    private List<InterfaceTrafficStatsReport> interfaceTrafficStats;
    @Override
    public TrafficStatsReportBuilder setSourceClass(String sourceClass) {
      // Null is rejected at the setter so the error points at the caller, while build() separately
      // catches a sourceClass that was never set.
      if (sourceClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = sourceClass;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setTotalRxPackets(@Nullable Long totalRxPackets) {
      this.totalRxPackets = totalRxPackets;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setTotalRxBytes(@Nullable Long totalRxBytes) {
      this.totalRxBytes = totalRxBytes;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setTotalTxPackets(@Nullable Long totalTxPackets) {
      this.totalTxPackets = totalTxPackets;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setTotalTxBytes(@Nullable Long totalTxBytes) {
      this.totalTxBytes = totalTxBytes;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setMobileRxPackets(@Nullable Long mobileRxPackets) {
      this.mobileRxPackets = mobileRxPackets;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setMobileRxBytes(@Nullable Long mobileRxBytes) {
      this.mobileRxBytes = mobileRxBytes;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setMobileTxPackets(@Nullable Long mobileTxPackets) {
      this.mobileTxPackets = mobileTxPackets;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setMobileTxBytes(@Nullable Long mobileTxBytes) {
      this.mobileTxBytes = mobileTxBytes;
      return this;
    }
    @Override
    public TrafficStatsReportBuilder setInterfaceTrafficStats(@Nullable List<InterfaceTrafficStatsReport> interfaceTrafficStats) {
      // Storing null here differs from storing an empty list: equals treats a null list and an
      // empty list as unequal.
      this.interfaceTrafficStats = interfaceTrafficStats;
      return this;
    }
    @Override
    public TrafficStatsReport build() {
      // missing gathers a space-prefixed name for each unset required property, so an unset
      // sourceClass yields the message "Missing required properties: sourceClass".
      String missing = "";
      if (sourceClass == null) {
        missing += " sourceClass";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Returns an AutoValue_TrafficStatsReport, passing the ten fields in constructor order.
      // Eight of them share the Long type, so reordering them would swap counters without a
      // compile error.
      return new AutoValue_TrafficStatsReport(
          this.sourceClass,
          this.totalRxPackets,
          this.totalRxBytes,
          this.totalTxPackets,
          this.totalTxBytes,
          this.mobileRxPackets,
          this.mobileRxBytes,
          this.mobileTxPackets,
          this.mobileTxBytes,
          this.interfaceTrafficStats);
    }
  }

}
