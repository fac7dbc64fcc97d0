/*
 * Stores one survey response as an immutable value with equality, hashing and a text form. The
 * constructor requires timestamp, questionParameters and questionType and throws
 * NullPointerException naming the first one that is null; questionLocaleId, locale and
 * displayLocation may be null. The inherited getters return these fields under other names:
 * getCreatedAt, getSequence, getIndex, getAttributes, getAnswer and getQuestion give timestamp,
 * response, questionId, questionParameters, questionType and displayLocation. equals compares
 * through those getters.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Date;
import java.util.Map;

abstract class SurveyResponseReport extends SurveyResponseReport2 {

  private final Date timestamp;

  private final int response;

  private final int questionId;

  /**
   * Boxed, so a missing locale id stays distinct from 0.
   */
  private final Integer questionLocaleId;

  private final String locale;

  private final Map<String, String> questionParameters;

  private final String questionType;

  private final String displayLocation;

  SurveyResponseReport(
      Date timestamp,
      int response,
      int questionId,
      Integer questionLocaleId,
      String locale,
      Map<String, String> questionParameters,
      String questionType,
      String displayLocation) {
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    this.response = response;
    this.questionId = questionId;
    this.questionLocaleId = questionLocaleId;
    this.locale = locale;
    if (questionParameters == null) {
      throw new NullPointerException("Null questionParameters");
    }
    this.questionParameters = questionParameters;
    if (questionType == null) {
      throw new NullPointerException("Null questionType");
    }
    this.questionType = questionType;
    this.displayLocation = displayLocation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SurveyResponseReport2) {
      SurveyResponseReport2 that = (SurveyResponseReport2) o;
      // Required fields are compared directly and nullable ones null-safely. response and
      // questionId are ints compared with ==, so another object's getSequence and getIndex must
      // match exactly.
      return (this.timestamp.equals(that.getCreatedAt()))
           && (this.response == that.getSequence())
           && (this.questionId == that.getIndex())
           && (this.questionLocaleId == null ? that.getQuestionLocaleId() == null : this.questionLocaleId.equals(that.getQuestionLocaleId()))
           && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
           && (this.questionParameters.equals(that.getAttributes()))
           && (this.questionType.equals(that.getAnswer()))
           && (this.displayLocation == null ? that.getQuestion() == null : this.displayLocation.equals(that.getQuestion()));
    }
    return false;
  }

  @Override
  public String getQuestion() {
    return displayLocation;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public int getIndex() {
    return questionId;
  }

  @Override
  public Integer getQuestionLocaleId() {
    return questionLocaleId;
  }

  @Override
  public Map<String, String> getAttributes() {
    return questionParameters;
  }

  @Override
  public String getAnswer() {
    return questionType;
  }

  @Override
  public int getSequence() {
    return response;
  }

  @Override
  public Date getCreatedAt() {
    return timestamp;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timestamp.hashCode();
    h$ *= 1000003;
    // Ints are XORed in as they are, with no hash call; for example, response 2 flips the low bits
    // of the running value by 2.
    h$ ^= response;
    h$ *= 1000003;
    h$ ^= questionId;
    h$ *= 1000003;
    h$ ^= (questionLocaleId == null) ? 0 : questionLocaleId.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= questionParameters.hashCode();
    h$ *= 1000003;
    h$ ^= questionType.hashCode();
    h$ *= 1000003;
    h$ ^= (displayLocation == null) ? 0 : displayLocation.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Labels the values with the field names, not the getter names that equals uses.
    return "SurveyResponseReport{"
         + "timestamp=" + timestamp
         + ", response=" + response
         + ", questionId=" + questionId
         + ", questionLocaleId=" + questionLocaleId
         + ", locale=" + locale
         + ", questionParameters=" + questionParameters
         + ", questionType=" + questionType
         + ", displayLocation=" + displayLocation
         + "}";
  }

}
