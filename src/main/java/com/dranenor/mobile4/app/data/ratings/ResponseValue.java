/*
 * Immutable Rating.Response2 keyed only by providerSurveyId, so any Response2 with the same id is
 * equal to it.
 */
package com.dranenor.mobile4.app.data.ratings;

abstract class ResponseValue extends Rating.Response2 {
  private final long providerSurveyId;

  ResponseValue(
      long providerSurveyId) {
    this.providerSurveyId = providerSurveyId;
  }

  @Override
  public long getProviderSurveyId() {
    return providerSurveyId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rating.Response2) {
      Rating.Response2 that = (Rating.Response2) o;
      return (this.providerSurveyId == that.getProviderSurveyId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both halves of the long before the int cast. For example, id 5 yields 1000003 ^ 5 =
    // 1000006.
    long h = 1;
    h *= 1000003;
    h ^= (providerSurveyId >>> 32) ^ providerSurveyId;
    return (int) h;
  }

  @Override
  public String toString() {
    return "Response{"
        + "providerSurveyId=" + providerSurveyId
        + "}";
  }

}
