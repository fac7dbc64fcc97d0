/*
 * Groups the rating submission types. Request2 bundles a score, a ResultLink, a Device, an
 * AppVersion and a partial flag, and Response2 carries the provider survey id returned for it.
 * Each type has a create factory that builds its AutoValue_Rating_* implementation, and a
 * createTypeAdapter that builds the matching Gson adapter, so one Gson instance can handle the
 * nested request.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Rating {

  public abstract static class Request2 {

    /**
     * surveyType is not a parameter; every request built here gets "rating".
     */
    public static Request2 create(
        int rating,
        ResultLink result,
        Device device,
        AppVersion app,
        boolean partial) {
      return new AutoValue_Rating_Request(
          rating,
          result,
          device,
          app,
          partial,
          "rating");

    }

    public static TypeAdapter<Request2> createTypeAdapter(Gson gson) {
      return new AutoValue_Rating_Request.GsonTypeAdapter(gson);
    }

    public abstract int getRating();

    public abstract String getSurveyType();

    public abstract ResultLink getResult();

    public abstract Device getDevice();

    public abstract AppVersion getApp();

    public abstract boolean isPartial();

  }

  public abstract static class Response2 {

    /**
     * AutoValue_Rating_Response extends ResponseValue, so equality and hashing of the result go by
     * the id alone.
     */
    public static Response2 create(long id) {
      return new AutoValue_Rating_Response(id);
    }

    public static TypeAdapter<Response2> createTypeAdapter(Gson gson) {
      return new AutoValue_Rating_Response.GsonTypeAdapter(gson);
    }

    public abstract long getProviderSurveyId();
  }

  public abstract static class ResultLink {

    public static ResultLink create(String guid, Long id) {
      return new AutoValue_Rating_ResultLink(guid, id);
    }

    public static TypeAdapter<ResultLink> createTypeAdapter(Gson gson) {
      return new AutoValue_Rating_ResultLink.GsonTypeAdapter(gson);
    }

    public abstract String getGuid();

    // May be null.
    public abstract Long getId();
  }


  public abstract static class Device {

    public static Device create(String guid, String appAndroidId) {
      // Platform is always "android" for devices made through this factory.
      return new AutoValue_Rating_Device(guid, appAndroidId, "android");
    }

    public static TypeAdapter<Device> createTypeAdapter(Gson gson) {
      return new AutoValue_Rating_Device.GsonTypeAdapter(gson);
    }

    public abstract String getGuid();

    public abstract String getAndroidId();

    public abstract String getPlatform();

  }

  public abstract static class AppVersion {

    public static AppVersion create(String version) {
      return new AutoValue_Rating_AppVersion(version);
    }

    public static TypeAdapter<AppVersion> createTypeAdapter(Gson gson) {
      return new AutoValue_Rating_AppVersion.GsonTypeAdapter(gson);
    }

    public abstract String getVersion();
  }
}
