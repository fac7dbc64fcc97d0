/*
 * Holds one MMTEL manager report: a required source-class string, a subscription id, a slot index,
 * six nullable Boolean flags, a registration state and a list of registration state change events.
 * Values enter only through the constructor, which the nested Builder reaches through
 * AutoValue_ImsMmTelManagerReport after collecting them with chainable setters. Several fields are
 * named differently from the accessor and setter that use them, so the builder setter, the field,
 * the getter, equals, hashCode and the constructor argument order must all agree on each pairing.
 * Only sourceClass is required; every other value may be null.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AbstractImsMmTelManagerReport extends ImsMmTelManagerReport {

  private final String sourceClass;
  private final Integer subscriptionId;
  /**
   * Holds the slot index: setSlotIndex writes it and slotIndex() returns it.
   */
  private final Integer voWiFiModeSetting;
  /**
   * The six Boolean fields pair with accessors by position: isAdvancedCallingSettingEnabled with
   * voiceCapable, isCrossSimCallingEnabled with videoCapable, isTtyOverVolteEnabled with
   * smsCapable, isVoWiFiRoamingSettingEnabled with utCapable, isVoWiFiSettingEnabled with
   * emergencyCapable, and isVtSettingEnabled with registered. Each can be true, false or null, and
   * null means the setter was never called or was given null.
   */
  private final Boolean isAdvancedCallingSettingEnabled;
  private final Boolean isCrossSimCallingEnabled;
  private final Boolean isTtyOverVolteEnabled;
  private final Boolean isVoWiFiRoamingSettingEnabled;
  private final Boolean isVoWiFiSettingEnabled;
  private final Boolean isVtSettingEnabled;

  private final ImsRegistrationInfo registrationState;

  /**
   * Filled from the constructor parameter changeEventReports and stored as passed, not copied.
   */
  private final List<ImsRegistrationStateChangeEventReport> registrationStateChangeEvents;

  AbstractImsMmTelManagerReport(
      String sourceClass,
      Integer subscriptionId,
      Integer voWiFiModeSetting,
      Boolean isAdvancedCallingSettingEnabled,
      Boolean isCrossSimCallingEnabled,
      Boolean isTtyOverVolteEnabled,
      Boolean isVoWiFiRoamingSettingEnabled,
      Boolean isVoWiFiSettingEnabled,
      Boolean isVtSettingEnabled,
      ImsRegistrationInfo registrationState,
      List<ImsRegistrationStateChangeEventReport> changeEventReports) {
    // Rejecting null here lets equals and hashCode use sourceClass without a guard.
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    this.subscriptionId = subscriptionId;
    this.voWiFiModeSetting = voWiFiModeSetting;
    this.isAdvancedCallingSettingEnabled = isAdvancedCallingSettingEnabled;
    this.isCrossSimCallingEnabled = isCrossSimCallingEnabled;
    this.isTtyOverVolteEnabled = isTtyOverVolteEnabled;
    this.isVoWiFiRoamingSettingEnabled = isVoWiFiRoamingSettingEnabled;
    this.isVoWiFiSettingEnabled = isVoWiFiSettingEnabled;
    this.isVtSettingEnabled = isVtSettingEnabled;
    this.registrationState = registrationState;
    this.registrationStateChangeEvents = changeEventReports;
  }

  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return sourceClass;
  }
  /**
   * Returns the value given to setVoiceCapable. Match accessors to fields by the builder pairing,
   * not by their names.
   */
  @Override
  public Boolean voiceCapable() {
    return isAdvancedCallingSettingEnabled;
  }
  @Override
  public Boolean videoCapable() {
    return isCrossSimCallingEnabled;
  }
  @Override
  public Boolean smsCapable() {
    return isTtyOverVolteEnabled;
  }
  @Override
  public Boolean utCapable() {
    return isVoWiFiRoamingSettingEnabled;
  }
  @Override
  public Boolean emergencyCapable() {
    return isVoWiFiSettingEnabled;
  }
  /**
   * Returns the value given to setRegistered, which is held in isVtSettingEnabled.
   */
  @Override
  public Boolean registered() {
    return isVtSettingEnabled;
  }
  @Override
  public ImsRegistrationInfo registrationState() {
    return registrationState;
  }
  @Override
  public List<ImsRegistrationStateChangeEventReport> registrationEvents() {
    return registrationStateChangeEvents;
  }
  @Override
  public Integer subscriptionId() {
    return subscriptionId;
  }
  /**
   * Returns the value given to setSlotIndex.
   */
  @Override
  public Integer slotIndex() {
    return voWiFiModeSetting;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each field is compared with its paired accessor on the other object, for example
    // voWiFiModeSetting with slotIndex(). If a pairing changes, it must change here and in the
    // getter together, or equal reports would stop comparing equal.
    if (o instanceof ImsMmTelManagerReport) {
      ImsMmTelManagerReport that = (ImsMmTelManagerReport) o;
      return this.sourceClass.equals(that.getSourceClass())
          && (this.subscriptionId == null ? that.subscriptionId() == null : this.subscriptionId.equals(that.subscriptionId()))
          && (this.voWiFiModeSetting == null ? that.slotIndex() == null : this.voWiFiModeSetting.equals(that.slotIndex()))
          && (this.isAdvancedCallingSettingEnabled == null ? that.voiceCapable() == null : this.isAdvancedCallingSettingEnabled.equals(that.voiceCapable()))
          && (this.isCrossSimCallingEnabled == null ? that.videoCapable() == null : this.isCrossSimCallingEnabled.equals(that.videoCapable()))
          && (this.isTtyOverVolteEnabled == null ? that.smsCapable() == null : this.isTtyOverVolteEnabled.equals(that.smsCapable()))
          && (this.isVoWiFiRoamingSettingEnabled == null ? that.utCapable() == null : this.isVoWiFiRoamingSettingEnabled.equals(that.utCapable()))
          && (this.isVoWiFiSettingEnabled == null ? that.emergencyCapable() == null : this.isVoWiFiSettingEnabled.equals(that.emergencyCapable()))
          && (this.isVtSettingEnabled == null ? that.registered() == null : this.isVtSettingEnabled.equals(that.registered()))
          && (this.registrationState == null ? that.registrationState() == null : this.registrationState.equals(that.registrationState()))
          && (this.registrationStateChangeEvents == null ? that.registrationEvents() == null : this.registrationStateChangeEvents.equals(that.registrationEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Fields are hashed in constructor order. For example, if only sourceClass is set, each of the
    // ten later steps just multiplies by 1000003, because XOR with 0 leaves the value unchanged.
    // Int overflow wraps silently.
    h$ *= 1000003;
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (subscriptionId == null) ? 0 : subscriptionId.hashCode();
    h$ *= 1000003;
    h$ ^= (voWiFiModeSetting == null) ? 0 : voWiFiModeSetting.hashCode();
    h$ *= 1000003;
    h$ ^= (isAdvancedCallingSettingEnabled == null) ? 0 : isAdvancedCallingSettingEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (isCrossSimCallingEnabled == null) ? 0 : isCrossSimCallingEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (isTtyOverVolteEnabled == null) ? 0 : isTtyOverVolteEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (isVoWiFiRoamingSettingEnabled == null) ? 0 : isVoWiFiRoamingSettingEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (isVoWiFiSettingEnabled == null) ? 0 : isVoWiFiSettingEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (isVtSettingEnabled == null) ? 0 : isVtSettingEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (registrationState == null) ? 0 : registrationState.hashCode();
    h$ *= 1000003;
    h$ ^= (registrationStateChangeEvents == null) ? 0 : registrationStateChangeEvents.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Labels use field names, not accessor names, so a slot index of 1 prints as
    // voWiFiModeSetting=1 and a true voice flag prints as isAdvancedCallingSettingEnabled=true.
    return "ImsMmTelManagerReport{"
        + "sourceClass=" + sourceClass + ", "
        + "subscriptionId=" + subscriptionId + ", "
        + "voWiFiModeSetting=" + voWiFiModeSetting + ", "
        + "isAdvancedCallingSettingEnabled=" + isAdvancedCallingSettingEnabled + ", "
        + "isCrossSimCallingEnabled=" + isCrossSimCallingEnabled + ", "
        + "isTtyOverVolteEnabled=" + isTtyOverVolteEnabled + ", "
        + "isVoWiFiRoamingSettingEnabled=" + isVoWiFiRoamingSettingEnabled + ", "
        + "isVoWiFiSettingEnabled=" + isVoWiFiSettingEnabled + ", "
        + "isVtSettingEnabled=" + isVtSettingEnabled + ", "
        + "registrationState=" + registrationState + ", "
        + "registrationStateChangeEvents=" + registrationStateChangeEvents
        + "}";
  }

  /**
   * Every field starts as null, so build() leaves any property whose setter was never called as
   * null.
   */
  static class Builder extends ImsMmTelManagerReport.Builder {
    private String sourceClass;
    private Integer subscriptionId;
    private Integer voWiFiModeSetting;
    private Boolean isAdvancedCallingSettingEnabled;
    private Boolean isCrossSimCallingEnabled;
    private Boolean isTtyOverVolteEnabled;
    private Boolean isVoWiFiRoamingSettingEnabled;
    private Boolean isVoWiFiSettingEnabled;
    private Boolean isVtSettingEnabled;
    private ImsRegistrationInfo registrationState;
    private List<ImsRegistrationStateChangeEventReport> registrationStateChangeEvents;

    @Override
    public ImsMmTelManagerReport build() {
      String sourceClass = this.sourceClass;
      // Only sourceClass is required. Setting it to null is rejected earlier in setSourceClass, so
      // this check fires only when it was never set.
      if (sourceClass == null) {
        throw new IllegalStateException("Missing required properties:" + " sourceClass");
      }
      // The arguments must follow the constructor's eleven-parameter order exactly. Six of them
      // are Boolean, so a swap would still compile and would silently move values between flags.
      return new AutoValue_ImsMmTelManagerReport(sourceClass, subscriptionId, voWiFiModeSetting,
          isAdvancedCallingSettingEnabled, isCrossSimCallingEnabled, isTtyOverVolteEnabled,
          isVoWiFiRoamingSettingEnabled, isVoWiFiSettingEnabled, isVtSettingEnabled, registrationState,
          registrationStateChangeEvents);
    }
    @Override
    public ImsMmTelManagerReport.Builder setVoiceCapable(Boolean isAdvancedCallingSettingEnabled) {
      this.isAdvancedCallingSettingEnabled = isAdvancedCallingSettingEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setVideoCapable(Boolean isCrossSimCallingEnabled) {
      this.isCrossSimCallingEnabled = isCrossSimCallingEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setSmsCapable(Boolean isTtyOverVolteEnabled) {
      this.isTtyOverVolteEnabled = isTtyOverVolteEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setUtCapable(Boolean isVoWiFiRoamingSettingEnabled) {
      this.isVoWiFiRoamingSettingEnabled = isVoWiFiRoamingSettingEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setEmergencyCapable(Boolean isVoWiFiSettingEnabled) {
      this.isVoWiFiSettingEnabled = isVoWiFiSettingEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setRegistered(Boolean isVtSettingEnabled) {
      this.isVtSettingEnabled = isVtSettingEnabled;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setRegistrationState(ImsRegistrationInfo registrationState) {
      this.registrationState = registrationState;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setRegistrationEvents(List<ImsRegistrationStateChangeEventReport> changeEventReports) {
      this.registrationStateChangeEvents = changeEventReports;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setSubscriptionId(Integer subscriptionId) {
      this.subscriptionId = subscriptionId;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setSlotIndex(Integer slotId) {
      this.voWiFiModeSetting = slotId;
      return this;
    }
    @Override
    public ImsMmTelManagerReport.Builder setSourceClass(String sourceClass) {
      // A null is rejected at once here, so build() can only report sourceClass as missing when it
      // was never set.
      if (sourceClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = sourceClass;
      return this;
    }
  }
}
