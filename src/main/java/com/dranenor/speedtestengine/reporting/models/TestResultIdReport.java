/*
 * Wraps a required guid string as an immutable value whose equality, hashing and text form all
 * derive from it. equals accepts any TestResultIdModel whose getGuid is equal.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class TestResultIdReport extends TestResultIdModel {

  private final String guid;

  TestResultIdReport(
      String guid) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TestResultIdModel) {
      TestResultIdModel that = (TestResultIdModel) o;
      return this.guid.equals(that.getGuid());
    }
    return false;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR guid.hashCode(), and it changes whenever the guid does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "TestResultIdReport{"
         + "guid=" + guid
         + "}";
  }

}
