/*
 * Groups three abstract JSON value types: Request, Response and Comment. Each declares getters
 * annotated with JSON keys, a static create factory and a static typeAdapter that returns its
 * concrete Gson adapter. create for Request and Comment goes through null-checking constructors,
 * so a missing string fails at creation.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UserFeedbackModel {

  public static abstract class Request {

    @SerializedName("platform")
    public abstract String getPlatform();

    @SerializedName("deviceId")
    public abstract String getDeviceId();

    @SerializedName("comment")
    public abstract String getComment();


    /**
     * Returns a new adapter bound to the given Gson. Its String adapter is fetched from that Gson
     * on first use.
     */
    public static TypeAdapter<Request> typeAdapter(Gson gson) {
      return new AutoValue_UserFeedbackModel_Request.GsonTypeAdapter(gson);
    }

    public static Request create(String platform, String deviceId, String comment) {
      return new AutoValue_UserFeedbackModel_Request(platform, deviceId, comment);
    }
  }

  public static abstract class Response {

    @SerializedName("feedback_id")
    public abstract long getFeedbackId();

    public static TypeAdapter<Response> typeAdapter(Gson gson) {
      return new AutoValue_UserFeedbackModel_Response.GsonTypeAdapter(gson);
    }

    /**
     * Accepts any long, including 0, which is also what a parsed response with no id holds.
     */
    public static Response create(long feedbackId) {
      return new AutoValue_UserFeedbackModel_Response(feedbackId);
    }
  }

  public static abstract class Comment {

    @SerializedName("text")
    public abstract String getText();

    @SerializedName("userID")
    public abstract String getUserId();

    @SerializedName("source")
    public abstract String getSource();

    @SerializedName("appVersion")
    public abstract String getAppVersion();

    /**
     * Builds a fresh Gson on each call. That Gson has no typeAdapter registered, so the output
     * follows Gson's default handling of the runtime object rather than this adapter.
     */
    @Override
    public String toString() {
      return (new Gson()).toJson(this);
    }

    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
      return new AutoValue_UserFeedbackModel_Comment.GsonTypeAdapter(gson);
    }

    /**
     * Throws NullPointerException if any of the four strings is null.
     */
    public static Comment create(String text, String userId, String source, String appVersion) {
      return new AutoValue_UserFeedbackModel_Comment(text, userId, source, appVersion);
    }
  }
}
