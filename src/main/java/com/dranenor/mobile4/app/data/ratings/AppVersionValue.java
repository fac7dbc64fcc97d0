/*
 * Immutable Rating.AppVersion holding one non-null version string. Any Rating.AppVersion with an
 * equal version is equal to it, and the hash is 1000003 xor the string's hash.
 */
package com.dranenor.mobile4.app.data.ratings;

abstract class AppVersionValue extends Rating.AppVersion {
  private final String version;

  AppVersionValue(
      String version) {
    // Null is rejected at construction, so equals and hashCode can use version without null
    // checks.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rating.AppVersion) {
      Rating.AppVersion that = (Rating.AppVersion) o;
      return (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AppVersion{"
        + "version=" + version
        + "}";
  }

}
