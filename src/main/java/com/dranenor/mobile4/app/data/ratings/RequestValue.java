/*
 * Immutable Rating.Request2 holding the score, result link, device, app version, partial flag and
 * survey type. Every object field must be non-null at construction, while rating and partial are
 * primitives with no range check. equals compares all six values through the Request2 getters, and
 * hashCode folds them in the same order, so equal requests hash alike.
 */
package com.dranenor.mobile4.app.data.ratings;

abstract class RequestValue extends Rating.Request2 {
  private final int rating;
  private final Rating.ResultLink result;
  private final Rating.Device device;
  private final Rating.AppVersion app;
  private final boolean partial;
  private final String surveyType;

  RequestValue(
      int rating,
      Rating.ResultLink result,
      Rating.Device device,
      Rating.AppVersion app,
      boolean partial,
      String surveyType) {
    // rating is stored unchecked; any int, including 0 or a negative value, is accepted.
    this.rating = rating;
    // Checks run in parameter order and throw on the first null argument, so a null device reports
    // "Null device" even if app is null too.
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (app == null) {
      throw new NullPointerException("Null app");
    }
    this.app = app;
    this.partial = partial;
    if (surveyType == null) {
      throw new NullPointerException("Null surveyType");
    }
    this.surveyType = surveyType;
  }

  @Override
  public Rating.AppVersion getApp() {
    return app;
  }

  @Override
  public Rating.Device getDevice() {
    return device;
  }

  @Override
  public boolean isPartial() {
    return partial;
  }

  @Override
  public int getRating() {
    return rating;
  }

  @Override
  public Rating.ResultLink getResult() {
    return result;
  }

  @Override
  public String getSurveyType() {
    return surveyType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rating.Request2) {
      Rating.Request2 that = (Rating.Request2) o;
      // Nested values are compared with their own equals, so two requests match when their
      // ResultLink, Device and AppVersion are equal in value, not only when they are the same
      // objects.
      return (this.rating == that.getRating())
           && (this.result.equals(that.getResult()))
           && (this.device.equals(that.getDevice()))
           && (this.app.equals(that.getApp()))
           && (this.partial == that.isPartial())
           && (this.surveyType.equals(that.getSurveyType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rating;
    h *= 1000003;
    h ^= this.result.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.app.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.partial ? 1231 : 1237;
    h *= 1000003;
    h ^= this.surveyType.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Request{"
        + "rating=" + rating + ", "
        + "result=" + result + ", "
        + "device=" + device + ", "
        + "app=" + app + ", "
        + "partial=" + partial + ", "
        + "surveyType=" + surveyType
        + "}";
  }

}
