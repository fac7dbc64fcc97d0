/*
 * Describes one device as nineteen optional JSON fields, from hardware strings and Android
 * identifiers to telephony ids and a nested push token. Gson reads and writes each field under its
 * @SerializedName key, so renaming a Java field leaves the wire format unchanged, while changing a
 * key changes it. Every field has a fluent method that returns this and a plain setter, so a
 * device is built by chaining and then nested in the UserIdentifiers, IdentityUserIdentifiers and
 * PurchaseUserIdentifiers bodies.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The device fields sent with account requests.
 */
public class UserIdentifiersDevice {
  /**
   * Every field is null until set; ApiClient's default Gson leaves null fields out of the JSON, so
   * a request carries only the fields that were assigned.
   */
  @SerializedName("id")
  private String id;

  @SerializedName("model")
  private String model;

  @SerializedName("platform")
  private String platform;

  /**
   * A whole number held as Long: a JSON value with a fractional part cannot be read into it and
   * makes Gson fail the parse, while null means the key was absent.
   */
  @SerializedName("androidApi")
  private Long androidApi;

  @SerializedName("fingerprint")
  private String fingerprint;

  @SerializedName("brand")
  private String brand;

  @SerializedName("product")
  private String product;

  @SerializedName("hardware")
  private String hardware;

  @SerializedName("buildId")
  private String buildId;

  @SerializedName("manufacturer")
  private String manufacturer;

  /**
   * Boxed, so a device can report true, false or nothing; null and false are different values for
   * equals.
   */
  @SerializedName("isRooted")
  private Boolean isRooted;

  @SerializedName("radio")
  private String radio;

  /**
   * guid, androidId and the three telephony ids are plain strings sent as given; nothing here
   * checks their format or that they agree with one another.
   */
  @SerializedName("guid")
  private String guid;

  @SerializedName("androidId")
  private String androidId;

  @SerializedName("telephonyDeviceId")
  private String telephonyDeviceId;

  @SerializedName("telephonyImei")
  private String telephonyImei;

  @SerializedName("telephonyMeid")
  private String telephonyMeid;

  /**
   * Held as Long like androidApi, so the same whole-number and null rules apply.
   */
  @SerializedName("telephonyPhoneType")
  private Long telephonyPhoneType;

  /**
   * Nested object whose equality and hash come from UserIdentifiersDevicePushToken, which compares
   * token text and push type.
   */
  @SerializedName("pushToken")
  private UserIdentifiersDevicePushToken pushToken;

  /**
   * Each fluent method assigns exactly one field and returns this, so the order of chained calls
   * does not matter and a repeated call keeps the last value.
   */
  public UserIdentifiersDevice id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public UserIdentifiersDevice model(String model) {
    this.model = model;
    return this;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  /**
   * platform is a free string; nothing here restricts it to a fixed set of values.
   */
  public UserIdentifiersDevice platform(String platform) {
    this.platform = platform;
    return this;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public UserIdentifiersDevice androidApi(Long androidApi) {
    this.androidApi = androidApi;
    return this;
  }

  public Long getAndroidApi() {
    return androidApi;
  }

  public void setAndroidApi(Long androidApi) {
    this.androidApi = androidApi;
  }

  public UserIdentifiersDevice fingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
    return this;
  }

  public String getFingerprint() {
    return fingerprint;
  }

  public void setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  public UserIdentifiersDevice brand(String brand) {
    this.brand = brand;
    return this;
  }

  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public UserIdentifiersDevice product(String product) {
    this.product = product;
    return this;
  }

  public String getProduct() {
    return product;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public UserIdentifiersDevice hardware(String hardware) {
    this.hardware = hardware;
    return this;
  }

  public String getHardware() {
    return hardware;
  }

  public void setHardware(String hardware) {
    this.hardware = hardware;
  }

  public UserIdentifiersDevice buildId(String buildId) {
    this.buildId = buildId;
    return this;
  }

  public String getBuildId() {
    return buildId;
  }

  public void setBuildId(String buildId) {
    this.buildId = buildId;
  }

  public UserIdentifiersDevice manufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
    return this;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  /**
   * Named after the field rather than as a query: it stores the argument and returns this device,
   * while getIsRooted reads the value.
   */
  public UserIdentifiersDevice isRooted(Boolean isRooted) {
    this.isRooted = isRooted;
    return this;
  }

  public Boolean getIsRooted() {
    return isRooted;
  }

  public void setIsRooted(Boolean isRooted) {
    this.isRooted = isRooted;
  }

  public UserIdentifiersDevice radio(String radio) {
    this.radio = radio;
    return this;
  }

  public String getRadio() {
    return radio;
  }

  public void setRadio(String radio) {
    this.radio = radio;
  }

  public UserIdentifiersDevice guid(String guid) {
    this.guid = guid;
    return this;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public UserIdentifiersDevice androidId(String androidId) {
    this.androidId = androidId;
    return this;
  }

  public String getAndroidId() {
    return androidId;
  }

  public void setAndroidId(String androidId) {
    this.androidId = androidId;
  }

  public UserIdentifiersDevice telephonyDeviceId(String telephonyDeviceId) {
    this.telephonyDeviceId = telephonyDeviceId;
    return this;
  }

  public String getTelephonyDeviceId() {
    return telephonyDeviceId;
  }

  public void setTelephonyDeviceId(String telephonyDeviceId) {
    this.telephonyDeviceId = telephonyDeviceId;
  }

  public UserIdentifiersDevice telephonyImei(String telephonyImei) {
    this.telephonyImei = telephonyImei;
    return this;
  }

  public String getTelephonyImei() {
    return telephonyImei;
  }

  public void setTelephonyImei(String telephonyImei) {
    this.telephonyImei = telephonyImei;
  }

  public UserIdentifiersDevice telephonyMeid(String telephonyMeid) {
    this.telephonyMeid = telephonyMeid;
    return this;
  }

  public String getTelephonyMeid() {
    return telephonyMeid;
  }

  public void setTelephonyMeid(String telephonyMeid) {
    this.telephonyMeid = telephonyMeid;
  }

  public UserIdentifiersDevice telephonyPhoneType(Long telephonyPhoneType) {
    this.telephonyPhoneType = telephonyPhoneType;
    return this;
  }

  public Long getTelephonyPhoneType() {
    return telephonyPhoneType;
  }

  public void setTelephonyPhoneType(Long telephonyPhoneType) {
    this.telephonyPhoneType = telephonyPhoneType;
  }

  /**
   * Stores the given token object by reference, so later changes made to it through its fluent
   * methods show up in this device's JSON and equals.
   */
  public UserIdentifiersDevice pushToken(UserIdentifiersDevicePushToken pushToken) {
    this.pushToken = pushToken;
    return this;
  }

  public UserIdentifiersDevicePushToken getPushToken() {
    return pushToken;
  }

  public void setPushToken(UserIdentifiersDevicePushToken pushToken) {
    this.pushToken = pushToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserIdentifiersDevice other = (UserIdentifiersDevice) o;
    // Compares all nineteen fields in declaration order and stops at the first mismatch; a field
    // added to the class must be added here and in hashCode, or two devices differing only in it
    // will be treated as equal.
    return Objects.equals(id, other.id) &&
        Objects.equals(model, other.model) &&
        Objects.equals(platform, other.platform) &&
        Objects.equals(androidApi, other.androidApi) &&
        Objects.equals(fingerprint, other.fingerprint) &&
        Objects.equals(brand, other.brand) &&
        Objects.equals(product, other.product) &&
        Objects.equals(hardware, other.hardware) &&
        Objects.equals(buildId, other.buildId) &&
        Objects.equals(manufacturer, other.manufacturer) &&
        Objects.equals(isRooted, other.isRooted) &&
        Objects.equals(radio, other.radio) &&
        Objects.equals(guid, other.guid) &&
        Objects.equals(androidId, other.androidId) &&
        Objects.equals(telephonyDeviceId, other.telephonyDeviceId) &&
        Objects.equals(telephonyImei, other.telephonyImei) &&
        Objects.equals(telephonyMeid, other.telephonyMeid) &&
        Objects.equals(telephonyPhoneType, other.telephonyPhoneType) &&
        Objects.equals(pushToken, other.pushToken);
  }

  @Override
  public int hashCode() {
    // Hashes the same nineteen fields as equals, in the same order, so equal devices always share
    // a hash code; the pushToken term includes an enum whose hash is identity-based, so the value
    // can vary between JVM runs.
    return Objects.hash(id, model, platform, androidApi, fingerprint, brand, product, hardware, buildId, manufacturer, isRooted, radio, guid, androidId, telephonyDeviceId, telephonyImei, telephonyMeid, telephonyPhoneType, pushToken);
  }

  @Override
  public String toString() {
    // pushToken's class defines no toString, so this text shows it as the default class name and
    // hash rather than its token and type.
    return "UserIdentifiersDevice{" +
        "id=" + id +
        ", model=" + model +
        ", platform=" + platform +
        ", androidApi=" + androidApi +
        ", fingerprint=" + fingerprint +
        ", brand=" + brand +
        ", product=" + product +
        ", hardware=" + hardware +
        ", buildId=" + buildId +
        ", manufacturer=" + manufacturer +
        ", isRooted=" + isRooted +
        ", radio=" + radio +
        ", guid=" + guid +
        ", androidId=" + androidId +
        ", telephonyDeviceId=" + telephonyDeviceId +
        ", telephonyImei=" + telephonyImei +
        ", telephonyMeid=" + telephonyMeid +
        ", telephonyPhoneType=" + telephonyPhoneType +
        ", pushToken=" + pushToken +
        "}";
  }
}
