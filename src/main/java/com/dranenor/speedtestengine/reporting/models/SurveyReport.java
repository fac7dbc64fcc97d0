/*
 * Pairs a required TestResultIdModel with a required list of SurveyResponseReport2 entries as an
 * immutable value with equality, hashing and a text form. The stored result is returned by
 * getGuid, and equals compares it with the other report's getGuid.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

abstract class SurveyReport extends SurveyReport2 {

  private final TestResultIdModel result;

  private final List<SurveyResponseReport2> responses;

  SurveyReport(
      TestResultIdModel result,
      List<SurveyResponseReport2> responses) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
    if (responses == null) {
      throw new NullPointerException("Null responses");
    }
    // equals and hashCode delegate to this list, so two reports match only when their responses
    // are equal element by element, in the same order.
    this.responses = responses;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SurveyReport2) {
      SurveyReport2 that = (SurveyReport2) o;
      return (this.result.equals(that.getGuid()))
           && (this.responses.equals(that.getResponses()));
    }
    return false;
  }

  @Override
  public List<SurveyResponseReport2> getResponses() {
    return responses;
  }

  @Override
  public TestResultIdModel getGuid() {
    return result;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= result.hashCode();
    h$ *= 1000003;
    h$ ^= responses.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SurveyReport{"
         + "result=" + result
         + ", responses=" + responses
         + "}";
  }

}
