/*
 * Immutable value holding the four strings of a feedback comment, which the concrete comment type
 * extends. The constructor rejects a null in any argument, so the getters, equals and hashCode can
 * use the fields without null checks. Equality is by value against any UserFeedbackModel.Comment,
 * not only this class.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.annotations.SerializedName;

abstract class AbstractComment extends UserFeedbackModel.Comment {

  private final String text;
  private final String userId;
  private final String source;
  private final String appVersion;

  /**
   * Arguments are checked in declaration order, so the first null decides the message. For
   * example, a null userId together with a null source reports "Null userID" and no object is
   * created.
   */
  AbstractComment(String text, String userId, String source, String appVersion) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (userId == null) {
      throw new NullPointerException("Null userID");
    }
    this.userId = userId;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
  }

  @Override
  @SerializedName("text")
  public String getText() {
    return text;
  }

  @Override
  @SerializedName("userID")
  public String getUserId() {
    return userId;
  }

  @Override
  @SerializedName("source")
  public String getSource() {
    return source;
  }

  @Override
  @SerializedName("appVersion")
  public String getAppVersion() {
    return appVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract Comment getters, so any other Comment subclass carrying the
    // same four strings counts as equal.
    if (o instanceof UserFeedbackModel.Comment) {
      UserFeedbackModel.Comment that = (UserFeedbackModel.Comment) o;
      return text.equals(that.getText())
          && userId.equals(that.getUserId())
          && source.equals(that.getSource())
          && appVersion.equals(that.getAppVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field's hash in a fixed order: multiply by 1000003, then XOR. Changing the order
    // changes the values, but the hash stays consistent with equals because both use all four
    // fields.
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= userId.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= appVersion.hashCode();
    return h;
  }
}
