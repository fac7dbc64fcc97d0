/*
 * Holds one IMS manager report: a required source-class string plus optional lists of MMTEL and
 * RCS manager reports, with equals, hashCode and toString based on those values. The nested
 * Builder collects the three values through chainable setters, and its build() hands them to
 * AutoValue_ImsManagerReport, which calls this constructor. sourceClass is rejected when null both
 * when it is set and when the report is built, so every instance holds a non-null one, while
 * either list may be null.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractImsManagerReport extends ImsManagerReport {

  private final String sourceClass;

  private final List<ImsMmTelManagerReport> imsMmTelManagers;

  private final List<ImsRcsManagerReport> imsRcsManagers;

  AbstractImsManagerReport(
      String sourceClass,
      List<ImsMmTelManagerReport> imsMmTelManagers,
      List<ImsRcsManagerReport> imsRcsManagers) {
    // This check is what lets equals and hashCode call sourceClass methods without a null guard.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    // Both lists are stored as passed, not copied, so later changes the caller makes to them show
    // up in this report and in its hash.
    this.imsMmTelManagers = imsMmTelManagers;
    this.imsRcsManagers = imsRcsManagers;
  }

  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }

  @Override
  public List<ImsMmTelManagerReport> mmTelReports() {
    return imsMmTelManagers;
  }

  @Override
  public List<ImsRcsManagerReport> rcsReports() {
    return imsRcsManagers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is compared through the ImsManagerReport accessors, so an instance of a
    // different subclass with the same three values counts as equal.
    if (o instanceof ImsManagerReport) {
      ImsManagerReport that = (ImsManagerReport) o;
      return this.sourceClass.equals(that.getSourceClass())
          && (this.imsMmTelManagers == null ? that.mmTelReports() == null : this.imsMmTelManagers.equals(that.mmTelReports()))
          && (this.imsRcsManagers == null ? that.rcsReports() == null : this.imsRcsManagers.equals(that.rcsReports()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying before each XOR makes field order count, so swapping the two list values gives a
    // different hash; int overflow wraps silently.
    h$ *= 1000003;
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (imsMmTelManagers == null) ? 0 : imsMmTelManagers.hashCode();
    h$ *= 1000003;
    h$ ^= (imsRcsManagers == null) ? 0 : imsRcsManagers.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ImsManagerReport{"
        + "sourceClass=" + sourceClass + ", "
        + "imsMmTelManagers=" + imsMmTelManagers + ", "
        + "imsRcsManagers=" + imsRcsManagers
        + "}";
  }

  static class Builder extends ImsManagerReport.Builder {

    private String sourceClass;
    private List<ImsMmTelManagerReport> imsMmTelManagers;
    private List<ImsRcsManagerReport> imsRcsManagers;

    @Override
    public ImsManagerReport build() {
      String sourceClass = this.sourceClass;
      // Only sourceClass is required. A list whose setter was never called reaches the report as
      // null.
      if (sourceClass == null) {
        throw new IllegalStateException("Missing required properties:" + " sourceClass");
      }
      return new AutoValue_ImsManagerReport(sourceClass, imsMmTelManagers, imsRcsManagers);
    }

    @Override
    public ImsManagerReport.Builder setMmTelReports(List<ImsMmTelManagerReport> imsMmTelManagers) {
      this.imsMmTelManagers = imsMmTelManagers;
      return this;
    }

    @Override
    public ImsManagerReport.Builder setRcsReports(List<ImsRcsManagerReport> imsRcsManagers) {
      this.imsRcsManagers = imsRcsManagers;
      return this;
    }

    @Override
    public ImsManagerReport.Builder setSourceClass(String sourceClass) {
      if (sourceClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = sourceClass;
      return this;
    }
  }
}
