/*
 * Concrete test result id value whose only state, the guid string, goes to its base class.
 */
package com.dranenor.speedtestengine.reporting.models;

final class AutoValue_TestResultIdModel extends TestResultIdReport {
  AutoValue_TestResultIdModel(String guid) {
    super(guid);
  }
}
