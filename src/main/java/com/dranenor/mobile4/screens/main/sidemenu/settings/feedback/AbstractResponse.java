/*
 * Immutable wrapper for one long feedback id, with value equality against any
 * UserFeedbackModel.Response and matching hash and string forms.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractResponse extends UserFeedbackModel.Response {

  private final long feedbackId;

  AbstractResponse(long feedbackId) {
    this.feedbackId = feedbackId;
  }

  @Override
  @SerializedName("feedback_id")
  public long getFeedbackId() {
    return feedbackId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserFeedbackModel.Response) {
      UserFeedbackModel.Response that = (UserFeedbackModel.Response) o;
      return feedbackId == that.getFeedbackId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, id 1 folds
    // to 1, and 1000003 ^ 1 gives 1000002.
    h ^= (int) ((feedbackId >>> 32) ^ feedbackId);
    return h;
  }

  @Override
  public String toString() {
    return "Response{feedbackId=" + feedbackId + "}";
  }
}
