/*
 * Immutable value for a feedback request carrying platform, device id and comment strings, each
 * required to be non-null by the constructor. equals accepts any UserFeedbackModel.Request with
 * matching getters, hashCode combines the three fields in order, and toString prints all of them.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractRequest extends UserFeedbackModel.Request {

  private final String platform;
  private final String deviceId;
  private final String comment;

  /**
   * The first null argument, checked in the order platform, deviceId, comment, throws a
   * NullPointerException naming that field.
   */
  AbstractRequest(String platform, String deviceId, String comment) {
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
  }

  @Override
  @SerializedName("platform")
  public String getPlatform() {
    return platform;
  }

  @Override
  @SerializedName("deviceId")
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  @SerializedName("comment")
  public String getComment() {
    return comment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches against the abstract Request type through its getters, so equality does not depend
    // on the concrete subclass.
    if (o instanceof UserFeedbackModel.Request) {
      UserFeedbackModel.Request that = (UserFeedbackModel.Request) o;
      return platform.equals(that.getPlatform())
          && deviceId.equals(that.getDeviceId())
          && comment.equals(that.getComment());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR mixing as the comment value, over platform, deviceId and
    // comment in that order.
    int h = 1;
    h *= 1000003;
    h ^= platform.hashCode();
    h *= 1000003;
    h ^= deviceId.hashCode();
    h *= 1000003;
    h ^= comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Includes the comment text verbatim, so logging a Request prints the user's whole comment.
    return "Request{platform=" + platform + ", deviceId=" + deviceId + ", comment=" + comment + "}";
  }
}
