/*
 * Holds one IMS reason-info report: a required source-class string with an optional code, extra
 * code and extra message. The nested Builder collects these through chainable setters, and build()
 * creates AutoValue_ImsReasonInfoReport through this constructor. equals, hashCode and toString
 * are based on all four values, and a null optional value is treated as a value of its own.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

abstract class AbstractImsReasonInfoReport extends ImsReasonInfoModel {

  private final String sourceClass;
  private final Integer code;
  private final Integer extraCode;
  private final String extraMessage;

  AbstractImsReasonInfoReport(
      String sourceClass,
      Integer code,
      Integer extraCode,
      String extraMessage) {
    // Only sourceClass is checked, because equals and hashCode call its methods directly. code,
    // extraCode and extraMessage may each be null.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    this.code = code;
    this.extraCode = extraCode;
    this.extraMessage = extraMessage;
  }

  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return this.sourceClass;
  }

  @Override
  public Integer getCode() {
    return this.code;
  }

  @Override
  public Integer getExtraCode() {
    return this.extraCode;
  }

  @Override
  public String getExtraMessage() {
    return this.extraMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is compared through the ImsReasonInfoModel accessors. A null field matches
    // only a null accessor result, so a null code never equals a code of 0.
    if (o instanceof ImsReasonInfoModel) {
      ImsReasonInfoModel that = (ImsReasonInfoModel) o;
      return this.sourceClass.equals(that.getSourceClass())
          && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
          && (this.extraCode == null ? that.getExtraCode() == null : this.extraCode.equals(that.getExtraCode()))
          && (this.extraMessage == null ? that.getExtraMessage() == null : this.extraMessage.equals(that.getExtraMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // A null code or extra code adds 0, but the multiply steps still run, so the position of each
    // field still affects the result.
    h$ *= 1000003;
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (extraCode == null) ? 0 : extraCode.hashCode();
    h$ *= 1000003;
    h$ ^= (extraMessage == null) ? 0 : extraMessage.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The label reads ImsReasonInfoReport, not the name of the type being extended, so logs show
    // that prefix.
    return "ImsReasonInfoReport{"
        + "sourceClass=" + sourceClass + ", "
        + "code=" + code + ", "
        + "extraCode=" + extraCode + ", "
        + "extraMessage=" + extraMessage
        + "}";
  }

  static class Builder extends ImsReasonInfoModel.Builder {
    private String sourceClass;
    private Integer code;
    private Integer extraCode;
    private String extraMessage;

    @Override
    public ImsReasonInfoModel build() {
      // Only sourceClass is required. Optional values whose setters were never called are passed
      // as null.
      String sourceClass = this.sourceClass;
      if (sourceClass == null) {
        throw new IllegalStateException("Missing required properties:" + " sourceClass");
      }
      return new AutoValue_ImsReasonInfoReport(sourceClass, code, extraCode, extraMessage);
    }

    @Override
    public ImsReasonInfoModel.Builder setCode(Integer code) {
      this.code = code;
      return this;
    }

    @Override
    public ImsReasonInfoModel.Builder  setExtraCode(Integer extraCode) {
      this.extraCode = extraCode;
      return this;
    }

    @Override
    public ImsReasonInfoModel.Builder  setExtraMessage(String extraMessage) {
      this.extraMessage = extraMessage;
      return this;
    }
    @Override
    public ImsReasonInfoModel.Builder setSourceClass(String rcsManagerClass) {
      // A null is rejected at once, so build() reports sourceClass as missing only when it was
      // never set.
      if (rcsManagerClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = rcsManagerClass;
      return this;
    }
  }
}
