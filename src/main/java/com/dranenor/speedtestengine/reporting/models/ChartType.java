/*
 * Stores one initiation string, which may be null, and bases equality on it alone. It equals any
 * ConfigReport whose initiation is equal, or both are null. hashCode and toString also use only
 * that value.
 */
package com.dranenor.speedtestengine.reporting.models;

/** Holds ConfigReport's one property, in the generated value-class form. */
abstract class ChartType extends ConfigReport {

  private final String initiation;

  ChartType(String initiation) {
    this.initiation = initiation;
  }

  @Override
  public String getInitiation() {
    return initiation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigReport) {
      ConfigReport that = (ConfigReport) o;
      return this.initiation == null ? that.getInitiation() == null : this.initiation.equals(that.getInitiation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XOR with 0 leaves the constant, so a null initiation hashes to 1000003.
    return 1000003 ^ (initiation == null ? 0 : initiation.hashCode());
  }

  @Override
  public String toString() {
    return "ConfigReport{initiation=" + initiation + "}";
  }
}
