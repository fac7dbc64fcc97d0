/*
 * Holds an immutable display-manager report: a required source class name and a required list of
 * DisplayReport entries, with equals, hashCode and toString over both. The nested builder collects
 * the two and constructs an AutoValue_DisplayManagerReport only when both are set.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoValue_DisplayManagerReport2 extends DisplayManagerReport {

  private final String sourceClass;
  /**
   * The list is stored by reference, so later changes to it by the caller show through the getter
   * and alter equals and hashCode.
   */
  private final List<DisplayReport> displays;

  AutoValue_DisplayManagerReport2(
      String sourceClass,
      List<DisplayReport> displays) {
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    if (displays == null) {
      throw new NullPointerException("Null displays");
    }
    this.displays = displays;
  }

  /**
   * Carries the Gson name "class" for this property.
   */
  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DisplayManagerReport can compare equal if both properties match; null and other types
    // give false.
    if (o instanceof DisplayManagerReport) {
      DisplayManagerReport that = (DisplayManagerReport) o;
      return (this.sourceClass.equals(that.getSourceClass()))
           && (this.displays.equals(that.getDisplays()));
    }
    return false;
  }

  @Override
  public List<DisplayReport> getDisplays() {
    return displays;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-and-XOR scheme as equals' order, so equal reports hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= this.displays.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DisplayManagerReport{"
         + "sourceClass=" + sourceClass + ", "
         + "displays=" + displays
         + "}";
  }

  static class AutoValueDisplayManagerReportBuilder extends DisplayManagerReport.DisplayManagerReportBuilder {
    private String sourceClass;
    private List<DisplayReport> displays;

    AutoValueDisplayManagerReportBuilder() {
    }

    @Override
    public DisplayManagerReport build() {
      // With neither set, the message is "Missing required properties: sourceClass displays".
      if (this.sourceClass == null
          || this.displays == null) {
        StringBuilder missing = new StringBuilder();
        if (this.sourceClass == null) {
          missing.append(" sourceClass");
        }
        if (this.displays == null) {
          missing.append(" displays");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DisplayManagerReport(
          this.sourceClass,
          this.displays);
    }

    @Override
    public DisplayManagerReport.DisplayManagerReportBuilder setDisplays(List<DisplayReport> displays) {
      if (displays == null) {
        throw new NullPointerException("Null displays");
      }
      this.displays = displays;
      return this;
    }

    @Override
    public DisplayManagerReport.DisplayManagerReportBuilder setSourceClass(String sourceClass) {
      if (sourceClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = sourceClass;
      return this;
    }

  }

}
