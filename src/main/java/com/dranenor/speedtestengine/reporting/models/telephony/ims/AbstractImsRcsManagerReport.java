/*
 * Holds one RCS manager report: a required source-class string, a subscription id, a UCE adapter
 * report, a registration state and a list of registration state change events. The nested Builder
 * gathers these through chainable setters, and build() passes them to
 * AutoValue_ImsRcsManagerReport, which calls this constructor. The constructor order (sourceClass,
 * subscriptionId, uceAdapter, registrationState, events) differs from the field declaration order,
 * and equals, hashCode and toString follow the constructor order.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractImsRcsManagerReport extends ImsRcsManagerReport {

  private final String sourceClass;

  private final ImsRegistrationInfo registrationState;

  private final List<ImsRegistrationStateChangeEventReport> registrationStateChangeEvents;

  private final Integer subscriptionId;

  /**
   * Returned by uceAdapterReport() and written by setUceAdapterReport; it may be null.
   */
  private final RcsUceAdapterReport uceAdapter;

  AbstractImsRcsManagerReport(
      String sourceClass,
      Integer subscriptionId,
      RcsUceAdapterReport uceAdapter,
      ImsRegistrationInfo registrationState,
      List<ImsRegistrationStateChangeEventReport> changeEventReports) {
    // Rejecting null here lets equals and hashCode use sourceClass without a guard. The other four
    // values may be null.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    this.subscriptionId = subscriptionId;
    this.uceAdapter = uceAdapter;
    this.registrationState = registrationState;
    // The event list is stored as passed, not copied.
    this.registrationStateChangeEvents = changeEventReports;
  }

  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }

  @Override
  public ImsRegistrationInfo registrationState() {
    return registrationState;
  }

  @Override
  public List<ImsRegistrationStateChangeEventReport> registrationEvents() {
    return registrationStateChangeEvents;
  }

  @Override
  public Integer subscriptionId() {
    return subscriptionId;
  }

  @Override
  public RcsUceAdapterReport uceAdapterReport() {
    return uceAdapter;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ImsRcsManagerReport is compared through its accessors, so a different subclass with the
    // same five values counts as equal.
    if (o instanceof ImsRcsManagerReport) {
      ImsRcsManagerReport that = (ImsRcsManagerReport) o;
      return this.sourceClass.equals(that.getSourceClass())
          && (this.subscriptionId == null ? that.subscriptionId() == null : this.subscriptionId.equals(that.subscriptionId()))
          && (this.uceAdapter == null ? that.uceAdapterReport() == null : this.uceAdapter.equals(that.uceAdapterReport()))
          && (this.registrationState == null ? that.registrationState() == null : this.registrationState.equals(that.registrationState()))
          && (this.registrationStateChangeEvents == null ? that.registrationEvents() == null : this.registrationStateChangeEvents.equals(that.registrationEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Hashing follows constructor order, not field declaration order. Changing the order changes
    // every hash, so stored hashes would no longer match.
    h$ *= 1000003;
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (subscriptionId == null) ? 0 : subscriptionId.hashCode();
    h$ *= 1000003;
    h$ ^= (uceAdapter == null) ? 0 : uceAdapter.hashCode();
    h$ *= 1000003;
    h$ ^= (registrationState == null) ? 0 : registrationState.hashCode();
    h$ *= 1000003;
    h$ ^= (registrationStateChangeEvents == null) ? 0 : registrationStateChangeEvents.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ImsRcsManagerReport{"
        + "sourceClass=" + sourceClass + ", "
        + "subscriptionId=" + subscriptionId + ", "
        + "uceAdapter=" + uceAdapter + ", "
        + "registrationState=" + registrationState + ", "
        + "registrationStateChangeEvents=" + registrationStateChangeEvents
        + "}";
  }

  /**
   * All fields start as null. Only sourceClass has to be set before build().
   */
  static class Builder extends ImsRcsManagerReport.Builder {

    private String sourceClass;
    private Integer subscriptionId;
    private RcsUceAdapterReport uceAdapter;
    private ImsRegistrationInfo registrationState;
    private List<ImsRegistrationStateChangeEventReport> registrationStateChangeEvents;

    @Override
    public ImsRcsManagerReport build() {
      String sourceClass = this.sourceClass;
      if (sourceClass == null) {
        throw new IllegalStateException("Missing required properties:" + " sourceClass");
      }
      // The arguments must follow the constructor order, which puts uceAdapter before
      // registrationState.
      return new AutoValue_ImsRcsManagerReport(sourceClass, subscriptionId, uceAdapter, registrationState,
          registrationStateChangeEvents);
    }

    @Override
    public ImsRcsManagerReport.Builder setRegistrationState(ImsRegistrationInfo registrationState) {
      this.registrationState = registrationState;
      return this;
    }

    @Override
    public ImsRcsManagerReport.Builder setRegistrationEvents(List<ImsRegistrationStateChangeEventReport> changeEventReports) {
      this.registrationStateChangeEvents = changeEventReports;
      return this;
    }

    @Override
    public ImsRcsManagerReport.Builder setSubscriptionId(Integer subscriptionId) {
      this.subscriptionId = subscriptionId;
      return this;
    }

    @Override
    public ImsRcsManagerReport.Builder setUceAdapterReport(RcsUceAdapterReport uceAdapterReport) {
      this.uceAdapter = uceAdapterReport;
      return this;
    }

    @Override
    public ImsRcsManagerReport.Builder setSourceClass(String rcsManagerClass) {
      // A null is rejected immediately, so build() reports sourceClass as missing only when it was
      // never set.
      if (rcsManagerClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = rcsManagerClass;
      return this;
    }
  }
}
