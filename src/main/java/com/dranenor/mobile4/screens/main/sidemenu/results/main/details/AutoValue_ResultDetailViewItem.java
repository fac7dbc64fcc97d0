/*
 * Immutable value holding what a result detail screen shows for one speed test: speed units, a
 * mode flag, download and upload graph points, two personal-best flags and the result itself.
 * Values are collected by the nested Builder, whose build() refuses to run until all seven are set
 * and then calls the private constructor. equals and hashCode both combine all seven values in the
 * same order, so equal items always hash alike. Instances have no setters, but the two lists are
 * held by reference, not copied.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.List;

@SuppressWarnings("unchecked")
final class AutoValue_ResultDetailViewItem extends ResultDetailItem {

  /**
   * Stored exactly as set; this class attaches no meaning to particular int values.
   */
  private final int speedUnits;
  private final boolean labModeEngaged;
  /**
   * Shared with whoever passed the list to the builder, so later changes to that list show up here
   * and change equals and hashCode.
   */
  private final List<ResultDetailItem.PacketStats> downloadGraphData;
  private final List<ResultDetailItem.PacketStats> uploadGraphData;
  private final boolean isDownloadPersonalBest;
  private final boolean isUploadPersonalBest;
  private final SpeedTestResult result;

  /**
   * Reached only through Builder.build(), which has already rejected any unset value, so every
   * field here is set and the reference fields are non-null.
   */
  private AutoValue_ResultDetailViewItem(
      int speedUnits,
      boolean labModeEngaged,
      List<ResultDetailItem.PacketStats> downloadGraphData,
      List<ResultDetailItem.PacketStats> uploadGraphData,
      boolean isDownloadPersonalBest,
      boolean isUploadPersonalBest,
      SpeedTestResult result) {
    this.speedUnits = speedUnits;
    this.labModeEngaged = labModeEngaged;
    this.downloadGraphData = downloadGraphData;
    this.uploadGraphData = uploadGraphData;
    this.isDownloadPersonalBest = isDownloadPersonalBest;
    this.isUploadPersonalBest = isUploadPersonalBest;
    this.result = result;
  }

  @Override
  public int getSpeedUnits() {
    return speedUnits;
  }

  @Override
  public boolean isLabModeEngaged() {
    return labModeEngaged;
  }

  @Override
  public List<ResultDetailItem.PacketStats> getDownloadGraphData() {
    return downloadGraphData;
  }

  @Override
  public List<ResultDetailItem.PacketStats> getUploadGraphData() {
    return uploadGraphData;
  }

  @Override
  public boolean isDownloadPersonalBest() {
    return isDownloadPersonalBest;
  }

  @Override
  public boolean isUploadPersonalBest() {
    return isUploadPersonalBest;
  }

  /**
   * Package-private, unlike the other getters, so only code in this package reads the raw result.
   */
  @Override
  SpeedTestResult getResult() {
    return result;
  }

  /**
   * Each list and the result print through their own toString, so a long graph list makes a long
   * string.
   */
  @Override
  public String toString() {
    return "ResultDetailViewItem{"
        + "speedUnits=" + speedUnits + ", "
        + "labModeEngaged=" + labModeEngaged + ", "
        + "downloadGraphData=" + downloadGraphData + ", "
        + "uploadGraphData=" + uploadGraphData + ", "
        + "isDownloadPersonalBest=" + isDownloadPersonalBest + ", "
        + "isUploadPersonalBest=" + isUploadPersonalBest + ", "
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ResultDetailItem can match, not only this class, and its values are read through the
    // accessors. The reference fields need no null guard because build() never leaves them null.
    if (o instanceof ResultDetailItem) {
      ResultDetailItem that = (ResultDetailItem) o;
      return (this.speedUnits == that.getSpeedUnits())
          && (this.labModeEngaged == that.isLabModeEngaged())
          && (this.downloadGraphData.equals(that.getDownloadGraphData()))
          && (this.uploadGraphData.equals(that.getUploadGraphData()))
          && (this.isDownloadPersonalBest == that.isDownloadPersonalBest())
          && (this.isUploadPersonalBest == that.isUploadPersonalBest())
          && (this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each value multiplies by 1000003 and XORs the value in, with int
    // overflow wrapping silently. Booleans map to 1231 or 1237, the same values Boolean.hashCode
    // uses. Example: with speedUnits 5, the value after the first step is 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= speedUnits;
    h$ *= 1000003;
    h$ ^= labModeEngaged ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= downloadGraphData.hashCode();
    h$ *= 1000003;
    h$ ^= uploadGraphData.hashCode();
    h$ *= 1000003;
    h$ ^= isDownloadPersonalBest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isUploadPersonalBest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= result.hashCode();
    return h$;
  }

  /**
   * Uses boxed Integer and Boolean fields so that null means never set, which build() checks. The
   * primitive setters can never store null.
   */
  static final class Builder extends ResultDetailItem.Builder {
    private Integer speedUnits;
    private Boolean labModeEngaged;
    private List<ResultDetailItem.PacketStats> downloadGraphData;
    private List<ResultDetailItem.PacketStats> uploadGraphData;
    private Boolean isDownloadPersonalBest;
    private Boolean isUploadPersonalBest;
    private SpeedTestResult result;
    Builder() {
    }
    @Override
    ResultDetailItem.Builder setSpeedUnits(int speedUnits) {
      this.speedUnits = speedUnits;
      return this;
    }
    @Override
    ResultDetailItem.Builder setLabModeEngaged(boolean labModeEngaged) {
      this.labModeEngaged = labModeEngaged;
      return this;
    }
    @Override
    ResultDetailItem.Builder setDownloadGraphData(List<ResultDetailItem.PacketStats> downloadGraphData) {
      // A null list is rejected here at once, so the stack trace points at the caller's setter
      // call and not at a later build().
      if (downloadGraphData == null) {
        throw new NullPointerException("Null downloadGraphData");
      }
      this.downloadGraphData = downloadGraphData;
      return this;
    }
    @Override
    ResultDetailItem.Builder setUploadGraphData(List<ResultDetailItem.PacketStats> uploadGraphData) {
      if (uploadGraphData == null) {
        throw new NullPointerException("Null uploadGraphData");
      }
      this.uploadGraphData = uploadGraphData;
      return this;
    }
    @Override
    ResultDetailItem.Builder setDownloadPersonalBest(boolean isDownloadPersonalBest) {
      this.isDownloadPersonalBest = isDownloadPersonalBest;
      return this;
    }
    @Override
    ResultDetailItem.Builder setUploadPersonalBest(boolean isUploadPersonalBest) {
      this.isUploadPersonalBest = isUploadPersonalBest;
      return this;
    }
    @Override
    ResultDetailItem.Builder setResult(SpeedTestResult result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }
    @Override
    ResultDetailItem build() {
      // Checks all seven values before building. Fields set with the wrong value are not detected;
      // only unset ones are.
      if (this.speedUnits == null
          || this.labModeEngaged == null
          || this.downloadGraphData == null
          || this.uploadGraphData == null
          || this.isDownloadPersonalBest == null
          || this.isUploadPersonalBest == null
          || this.result == null) {
        // Collects the name of every unset value, not just the first. Example: if only the result
        // is missing, the message is "Missing required properties: result". The leading space in
        // each append separates the names after the colon.
        StringBuilder missing = new StringBuilder();
        if (this.speedUnits == null) {
          missing.append(" speedUnits");
        }
        if (this.labModeEngaged == null) {
          missing.append(" labModeEngaged");
        }
        if (this.downloadGraphData == null) {
          missing.append(" downloadGraphData");
        }
        if (this.uploadGraphData == null) {
          missing.append(" uploadGraphData");
        }
        if (this.isDownloadPersonalBest == null) {
          missing.append(" isDownloadPersonalBest");
        }
        if (this.isUploadPersonalBest == null) {
          missing.append(" isUploadPersonalBest");
        }
        if (this.result == null) {
          missing.append(" result");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot fail here because the check above ruled out null. The builder keeps its
      // values afterwards, so calling build() again returns an equal item that shares the same
      // lists.
      return new AutoValue_ResultDetailViewItem(
          this.speedUnits,
          this.labModeEngaged,
          this.downloadGraphData,
          this.uploadGraphData,
          this.isDownloadPersonalBest,
          this.isUploadPersonalBest,
          this.result);
    }
  }

}
