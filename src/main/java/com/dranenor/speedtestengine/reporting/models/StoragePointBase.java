/*
 * Holds a storage point's optional uuid and byte total, with value equality, hashing and a text
 * form. Its builder has no required properties, so build always returns an
 * AutoValue_StorageReport_StoragePoint, and any property never set stays null.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class StoragePointBase extends StorageReport2.StoragePoint {

  private final String uuid;

  private final Long totalBytes;

  StoragePointBase(
      String uuid,
      Long totalBytes) {
    this.uuid = uuid;
    this.totalBytes = totalBytes;
  }

  static class StoragePointBuilder extends Builder {
    private String uuid;
    private Long totalBytes;
    @Override
    public StorageReport2.StoragePoint build() {
      return new AutoValue_StorageReport_StoragePoint(
          uuid,
          totalBytes);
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
    if (o instanceof StorageReport2.StoragePoint) {
      StorageReport2.StoragePoint that = (StorageReport2.StoragePoint) o;
      // Two nulls count as equal. The match holds against any StorageReport2.StoragePoint whose
      // accessors return equal values.
      return (this.uuid == null ? that.uuid() == null : this.uuid.equals(that.uuid()))
           && (this.totalBytes == null ? that.getTotalBytes2() == null : this.totalBytes.equals(that.getTotalBytes2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field adds 0 to the XOR, so with both fields null the result is 1000003 squared
    // wrapped to int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uuid == null) ? 0 : uuid.hashCode();
    h$ *= 1000003;
    h$ ^= (totalBytes == null) ? 0 : totalBytes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "StoragePoint{"
         + "uuid=" + uuid
         + ", totalBytes=" + totalBytes
         + "}";
  }

  @Override
  public String uuid() {
    return uuid;
  }

}
