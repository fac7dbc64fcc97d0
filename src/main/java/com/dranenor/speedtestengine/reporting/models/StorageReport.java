/*
 * Groups the root, data and optional external storage points into one immutable report with value
 * equality, hashing and a text form. Root and data are required: the constructor throws
 * NullPointerException for either, the builder setters reject null at once, and build names
 * whichever was never set in an IllegalStateException. External may stay null and is compared and
 * hashed null-safely.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class StorageReport extends StorageReport2 {

  private final StoragePoint root;

  private final StoragePoint data;

  private final ExternalStoragePoint external;

  StorageReport(
      StoragePoint root,
      StoragePoint data,
      ExternalStoragePoint external) {
    // Because of these checks, equals and hashCode can call methods on root and data without
    // testing them for null.
    if (root == null) {
      throw new NullPointerException("Null root");
    }
    this.root = root;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    this.external = external;
  }

  static class StorageReportBuilder extends Builder {
    private StoragePoint root;
    private StoragePoint data;
    private ExternalStoragePoint external;
    @Override
    public StorageReport2 build() {
      if (root != null && data != null) {
        return new AutoValue_StorageReport(root, data, external);
      }
      // For example, a builder with only setRootStorage called throws "Missing required
      // properties: data".
      StringBuilder missing = new StringBuilder();
      if (root == null) {
        missing.append(" root");
      }
      if (data == null) {
        missing.append(" data");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public Builder setDataStorage(StoragePoint dataStorage) {
      if (dataStorage == null) {
        throw new NullPointerException("Null data");
      }
      this.data = dataStorage;
      return this;
    }

    @Override
    public Builder setExternalStorage(ExternalStoragePoint externalStorage) {
      this.external = externalStorage;
      return this;
    }

    @Override
    public Builder setRootStorage(StoragePoint rootStorage) {
      if (rootStorage == null) {
        throw new NullPointerException("Null root");
      }
      this.root = rootStorage;
      return this;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StorageReport2) {
      StorageReport2 that = (StorageReport2) o;
      // If the other report returns null for root or data, equals simply yields false.
      return (this.root.equals(that.getRootStorage()))
           && (this.data.equals(that.getDataStorage()))
           && (this.external == null ? that.getExternalStorage() == null : this.external.equals(that.getExternalStorage()));
    }
    return false;
  }

  @Override
  public StoragePoint getDataStorage() {
    return data;
  }

  @Override
  public ExternalStoragePoint getExternalStorage() {
    return external;
  }

  @Override
  public StoragePoint getRootStorage() {
    return root;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= root.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= (external == null) ? 0 : external.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "StorageReport{"
         + "root=" + root
         + ", data=" + data
         + ", external=" + external
         + "}";
  }

}
