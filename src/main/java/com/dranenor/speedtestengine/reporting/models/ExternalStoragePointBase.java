/*
 * Holds an external storage point's uuid, byte total and emulated and removable flags as immutable
 * fields, with value equality, hashing and a text form over them. The nested builder takes the
 * same four properties through chaining setters. Its build method requires both flags to have been
 * set, then creates an AutoValue_StorageReport_ExternalStoragePoint. equals reads the other object
 * through the StorageReport2.ExternalStoragePoint accessors, so any instance of that type with the
 * same values compares equal.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class ExternalStoragePointBase extends StorageReport2.ExternalStoragePoint {

  private final String uuid;

  private final Long totalBytes;

  private final boolean emulated;

  private final boolean removable;

  ExternalStoragePointBase(
      String uuid,
      Long totalBytes,
      boolean isEmulated,
      boolean isRemovable) {
    this.uuid = uuid;
    this.totalBytes = totalBytes;
    this.emulated = isEmulated;
    this.removable = isRemovable;
  }

  static class ExternalStoragePointBuilder extends Builder {
    private String uuid;
    private Long totalBytes;
    /**
     * Boxed so that build can tell a flag that was never set (null) from an explicit false.
     */
    private Boolean isEmulated;
    private Boolean isRemovable;
    @Override
    public StorageReport2.ExternalStoragePoint build() {
      if (isEmulated != null && isRemovable != null) {
        return new AutoValue_StorageReport_ExternalStoragePoint(
            uuid,
            totalBytes,
            isEmulated,
            isRemovable);
      }
      // Reached only when a flag was never set; with only setEmulated(true) called, the message is
      // "Missing required properties: isRemovable".
      StringBuilder missing = new StringBuilder();
      if (isEmulated == null) {
        missing.append(" isEmulated");
      }
      if (isRemovable == null) {
        missing.append(" isRemovable");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public Builder setEmulated(boolean isEmulated) {
      this.isEmulated = isEmulated;
      return this;
    }

    @Override
    public Builder setRemovable(boolean isRemovable) {
      this.isRemovable = isRemovable;
      return this;
    }

    @Override
    public Builder setTotalBytes(Long totalBytes) {
      this.totalBytes = totalBytes;
      return this;
    }

    @Override
    public Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
  }

  @Override
  public Long getTotalBytes2() {
    return totalBytes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StorageReport2.ExternalStoragePoint) {
      StorageReport2.ExternalStoragePoint that = (StorageReport2.ExternalStoragePoint) o;
      // uuid and totalBytes may be null and are compared null-safely; the two flags are primitives
      // compared with ==.
      return (this.uuid == null ? that.uuid() == null : this.uuid.equals(that.uuid()))
           && (this.totalBytes == null ? that.getTotalBytes2() == null : this.totalBytes.equals(that.getTotalBytes2()))
           && (this.emulated == that.isEmulated())
           && (this.removable == that.isRemovable());
    }
    return false;
  }

  @Override
  public boolean isEmulated() {
    return emulated;
  }

  @Override
  public boolean isRemovable() {
    return removable;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uuid == null) ? 0 : uuid.hashCode();
    h$ *= 1000003;
    h$ ^= (totalBytes == null) ? 0 : totalBytes.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each step multiplies
    // by 1000003 and then XORs in the next field, and int overflow wraps silently.
    h$ ^= emulated ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= removable ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "ExternalStoragePoint{"
         + "uuid=" + uuid
         + ", totalBytes=" + totalBytes
         + ", isEmulated=" + emulated
         + ", isRemovable=" + removable
         + "}";
  }

  @Override
  public String uuid() {
    return uuid;
  }

}
