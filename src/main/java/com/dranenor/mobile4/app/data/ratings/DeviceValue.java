/*
 * Immutable Rating.Device with three required strings: guid, android id and platform. Construction
 * fails with a NullPointerException naming the first null field. Equality compares all three
 * through the Rating.Device getters, so any implementation with equal strings matches.
 */
package com.dranenor.mobile4.app.data.ratings;

abstract class DeviceValue extends Rating.Device {
  private final String guid;
  private final String androidId;
  private final String platform;

  DeviceValue(
      String guid,
      String androidId,
      String platform) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (androidId == null) {
      throw new NullPointerException("Null androidId");
    }
    this.androidId = androidId;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
  }

  @Override
  public String getAndroidId() {
    return androidId;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public String getPlatform() {
    return platform;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rating.Device) {
      Rating.Device that = (Rating.Device) o;
      return (this.guid.equals(that.getGuid()))
           && (this.androidId.equals(that.getAndroidId()))
           && (this.platform.equals(that.getPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds guid, androidId and platform in that order, each step multiplying by 1000003 and then
    // xoring in the next hash. equals uses the same three fields, so equal devices hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.guid.hashCode();
    h *= 1000003;
    h ^= this.androidId.hashCode();
    h *= 1000003;
    h ^= this.platform.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Device{"
        + "guid=" + guid + ", "
        + "androidId=" + androidId + ", "
        + "platform=" + platform
        + "}";
  }

}
