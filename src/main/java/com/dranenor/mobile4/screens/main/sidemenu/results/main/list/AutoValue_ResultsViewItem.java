/*
 * Holds one row of a results list as a value object: a result id, two int icon values, three text
 * values for upload speed, download speed and date, and six flags. Values enter only through the
 * nested Builder, whose build() checks that every property was set and then calls the private
 * constructor. toBuilder() goes the other way, seeding a Builder from an existing item so a caller
 * can change a few properties and build a new item. Because the constructor is reachable only from
 * build(), the object fields are never null, and equals, hashCode and toString rely on that.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

/**
 * Immutable ResultsItem holding twelve properties fixed at construction. equals, hashCode and
 * toString each cover all of them, so a new property must be added to every one.
 */
final class AutoValue_ResultsViewItem extends ResultsItem {

  private final String resultGuid;
  private final int connectionIconDrawable;
  private final int deviceTypeIconDrawable;
  private final CharSequence uploadSpeedText;
  private final CharSequence downloadSpeedText;
  private final CharSequence dateText;
  private final boolean notesIconVisibility;
  private final boolean selected;
  private final boolean singleConnection;
  private final boolean vpnStatus;
  private final boolean isDownloadPersonalBest;
  private final boolean isUploadPersonalBest;

  /**
   * Private so that build() is the only way to create an instance; it stores its arguments as
   * given, without checks of its own.
   */
  private AutoValue_ResultsViewItem(
      final String resultGuid,
      final int connectionIconDrawable,
      final int deviceTypeIconDrawable,
      final CharSequence uploadSpeedText,
      final CharSequence downloadSpeedText,
      final CharSequence dateText,
      final boolean notesIconVisibility,
      final boolean selected,
      final boolean singleConnection,
      final boolean vpnStatus,
      final boolean isDownloadPersonalBest,
      final boolean isUploadPersonalBest) {
    this.resultGuid = resultGuid;
    this.connectionIconDrawable = connectionIconDrawable;
    this.deviceTypeIconDrawable = deviceTypeIconDrawable;
    this.uploadSpeedText = uploadSpeedText;
    this.downloadSpeedText = downloadSpeedText;
    this.dateText = dateText;
    this.notesIconVisibility = notesIconVisibility;
    this.selected = selected;
    this.singleConnection = singleConnection;
    this.vpnStatus = vpnStatus;
    this.isDownloadPersonalBest = isDownloadPersonalBest;
    this.isUploadPersonalBest = isUploadPersonalBest;
  }

  @Override
  public String getResultGuid() {
    return resultGuid;
  }

  @Override
  int getConnectionIconDrawable() {
    return connectionIconDrawable;
  }

  @Override
  int getDeviceTypeIconDrawable() {
    return deviceTypeIconDrawable;
  }

  @Override
  CharSequence getUploadSpeedText() {
    return uploadSpeedText;
  }

  @Override
  CharSequence getDownloadSpeedText() {
    return downloadSpeedText;
  }

  @Override
  CharSequence getDateText() {
    return dateText;
  }

  /**
   * Backed by the notesIconVisibility field; the accessor, the field and the builder's
   * setNotesIconVisible each use a different name for the same property.
   */
  @Override
  boolean hasNotesIcon() {
    return notesIconVisibility;
  }

  @Override
  boolean isSelected() {
    return selected;
  }

  @Override
  boolean isSingleConnection() {
    return singleConnection;
  }

  /**
   * Backed by the vpnStatus field, which is set through the builder's setVpnActive.
   */
  @Override
  boolean isVpnActive() {
    return vpnStatus;
  }

  @Override
  boolean isDownloadPersonalBest() {
    return isDownloadPersonalBest;
  }

  @Override
  boolean isUploadPersonalBest() {
    return isUploadPersonalBest;
  }

  /**
   * Returns a Builder with all twelve properties already filled from this item, so calling build()
   * on it at once succeeds and yields an item equal to this one.
   */
  @Override
  final ResultsItem.Builder toBuilder() {
    return new AutoValue_ResultsViewItem.Builder(this);
  }

  /**
   * Accepts any ResultsItem, not just this class, and reads the other side through its
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an item is always equal to itself, so the field comparisons are skipped.
    if (o == this) {
      return true;
    }
    // A null argument or any non-ResultsItem fails the instanceof test and falls through to false.
    if (o instanceof ResultsItem) {
      final ResultsItem x = (ResultsItem) o;
      // Object fields use equals, so a null returned by another implementation's accessor gives
      // false rather than an exception. The text fields rely on each CharSequence's own equals, so
      // two different CharSequence types holding the same characters need not compare equal.
      return this.resultGuid.equals(x.getResultGuid())
          && this.connectionIconDrawable == x.getConnectionIconDrawable()
          && this.deviceTypeIconDrawable == x.getDeviceTypeIconDrawable()
          && this.uploadSpeedText.equals(x.getUploadSpeedText())
          && this.downloadSpeedText.equals(x.getDownloadSpeedText())
          && this.dateText.equals(x.getDateText())
          && this.notesIconVisibility == x.hasNotesIcon()
          && this.selected == x.isSelected()
          && this.singleConnection == x.isSingleConnection()
          && this.vpnStatus == x.isVpnActive()
          && this.isDownloadPersonalBest == x.isDownloadPersonalBest()
          && this.isUploadPersonalBest == x.isUploadPersonalBest();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals, multiplies by 1000003 and
    // then XORs in that property's hash. Int overflow simply wraps. For example, after the first
    // two steps h$ is 1000003 ^ resultGuid.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.resultGuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.connectionIconDrawable;
    h$ *= 1000003;
    h$ ^= this.deviceTypeIconDrawable;
    h$ *= 1000003;
    h$ ^= this.uploadSpeedText.hashCode();
    h$ *= 1000003;
    h$ ^= this.downloadSpeedText.hashCode();
    h$ *= 1000003;
    h$ ^= this.dateText.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns.
    h$ ^= this.notesIconVisibility ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.selected ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.singleConnection ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.vpnStatus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isDownloadPersonalBest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isUploadPersonalBest ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    // The label reads ResultsViewItem rather than the class name, and each CharSequence is printed
    // through its own toString.
    return "ResultsViewItem{"
        + "resultGuid=" + resultGuid + ", "
        + "connectionIconDrawable=" + connectionIconDrawable + ", "
        + "deviceTypeIconDrawable=" + deviceTypeIconDrawable + ", "
        + "uploadSpeedText=" + uploadSpeedText + ", "
        + "downloadSpeedText=" + downloadSpeedText + ", "
        + "dateText=" + dateText + ", "
        + "notesIconVisibility=" + notesIconVisibility + ", "
        + "selected=" + selected + ", "
        + "singleConnection=" + singleConnection + ", "
        + "vpnStatus=" + vpnStatus + ", "
        + "isDownloadPersonalBest=" + isDownloadPersonalBest + ", "
        + "isUploadPersonalBest=" + isUploadPersonalBest
        + "}";
  }

  /**
   * Fields are boxed so that null can mean "not set yet". The primitive setters box their
   * argument, and calling a setter twice keeps only the last value.
   */
  static final class Builder extends ResultsItem.Builder {
    private String resultGuid;
    private Integer connectionIconDrawable;
    private Integer deviceTypeIconDrawable;
    private CharSequence uploadSpeedText;
    private CharSequence downloadSpeedText;
    private CharSequence dateText;
    private Boolean notesIconVisibility;
    private Boolean selected;
    private Boolean singleConnection;
    private Boolean vpnStatus;
    private Boolean isDownloadPersonalBest;
    private Boolean isUploadPersonalBest;
    /**
     * Leaves every property unset, so all twelve setters must be called before build() will
     * succeed.
     */
    Builder() {
    }
    /**
     * Reads through the source's accessors, so any ResultsItem can be copied. If an accessor
     * returns null, that property stays unset and build() reports it as missing.
     */
    private Builder(ResultsItem source) {
      this.resultGuid = source.getResultGuid();
      this.connectionIconDrawable = source.getConnectionIconDrawable();
      this.deviceTypeIconDrawable = source.getDeviceTypeIconDrawable();
      this.uploadSpeedText = source.getUploadSpeedText();
      this.downloadSpeedText = source.getDownloadSpeedText();
      this.dateText = source.getDateText();
      this.notesIconVisibility = source.hasNotesIcon();
      this.selected = source.isSelected();
      this.singleConnection = source.isSingleConnection();
      this.vpnStatus = source.isVpnActive();
      this.isDownloadPersonalBest = source.isDownloadPersonalBest();
      this.isUploadPersonalBest = source.isUploadPersonalBest();
    }
    @Override
    final ResultsItem.Builder setResultGuid(final String resultGuid) {
      // Rejects null here, at the call site, instead of waiting for build(); the message names the
      // property.
      if (resultGuid == null) {
        throw new NullPointerException("Null resultGuid");
      }
      this.resultGuid = resultGuid;
      return this;
    }
    @Override
    final ResultsItem.Builder setConnectionIconDrawable(final int connectionIconDrawable) {
      this.connectionIconDrawable = connectionIconDrawable;
      return this;
    }
    @Override
    final ResultsItem.Builder setDeviceTypeIconDrawable(final int deviceTypeIconDrawable) {
      this.deviceTypeIconDrawable = deviceTypeIconDrawable;
      return this;
    }
    @Override
    final ResultsItem.Builder setUploadSpeedText(final CharSequence uploadSpeedText) {
      if (uploadSpeedText == null) {
        throw new NullPointerException("Null uploadSpeedText");
      }
      this.uploadSpeedText = uploadSpeedText;
      return this;
    }
    @Override
    final ResultsItem.Builder setDownloadSpeedText(final CharSequence downloadSpeedText) {
      if (downloadSpeedText == null) {
        throw new NullPointerException("Null downloadSpeedText");
      }
      this.downloadSpeedText = downloadSpeedText;
      return this;
    }
    @Override
    final ResultsItem.Builder setDateText(final CharSequence dateText) {
      if (dateText == null) {
        throw new NullPointerException("Null dateText");
      }
      this.dateText = dateText;
      return this;
    }
    @Override
    final ResultsItem.Builder setNotesIconVisible(final boolean notesIconVisibility) {
      this.notesIconVisibility = notesIconVisibility;
      return this;
    }
    @Override
    final ResultsItem.Builder setSelected(final boolean selected) {
      this.selected = selected;
      return this;
    }
    @Override
    final ResultsItem.Builder setSingleConnection(final boolean singleConnection) {
      this.singleConnection = singleConnection;
      return this;
    }
    @Override
    final ResultsItem.Builder setVpnActive(final boolean vpnStatus) {
      this.vpnStatus = vpnStatus;
      return this;
    }
    @Override
    final ResultsItem.Builder setDownloadPersonalBest(final boolean isDownloadPersonalBest) {
      this.isDownloadPersonalBest = isDownloadPersonalBest;
      return this;
    }
    @Override
    final ResultsItem.Builder setUploadPersonalBest(final boolean isUploadPersonalBest) {
      this.isUploadPersonalBest = isUploadPersonalBest;
      return this;
    }
    @Override
    final ResultsItem build() {
      // A single null field is enough to fail, because the constructor takes primitives and would
      // otherwise throw while unboxing.
      if (this.resultGuid == null
          || this.connectionIconDrawable == null
          || this.deviceTypeIconDrawable == null
          || this.uploadSpeedText == null
          || this.downloadSpeedText == null
          || this.dateText == null
          || this.notesIconVisibility == null
          || this.selected == null
          || this.singleConnection == null
          || this.vpnStatus == null
          || this.isDownloadPersonalBest == null
          || this.isUploadPersonalBest == null) {
        // Collects the name of every unset property, in declaration order. For example, if only
        // resultGuid and selected were never set, the message is "Missing required properties:
        // resultGuid selected".
        StringBuilder missing = new StringBuilder();
        if (this.resultGuid == null) {
          missing.append(" resultGuid");
        }
        if (this.connectionIconDrawable == null) {
          missing.append(" connectionIconDrawable");
        }
        if (this.deviceTypeIconDrawable == null) {
          missing.append(" deviceTypeIconDrawable");
        }
        if (this.uploadSpeedText == null) {
          missing.append(" uploadSpeedText");
        }
        if (this.downloadSpeedText == null) {
          missing.append(" downloadSpeedText");
        }
        if (this.dateText == null) {
          missing.append(" dateText");
        }
        if (this.notesIconVisibility == null) {
          missing.append(" notesIconVisibility");
        }
        if (this.selected == null) {
          missing.append(" selected");
        }
        if (this.singleConnection == null) {
          missing.append(" singleConnection");
        }
        if (this.vpnStatus == null) {
          missing.append(" vpnStatus");
        }
        if (this.isDownloadPersonalBest == null) {
          missing.append(" isDownloadPersonalBest");
        }
        if (this.isUploadPersonalBest == null) {
          missing.append(" isUploadPersonalBest");
        }
        // Nothing is cleared on failure, so the caller can set the missing properties on the same
        // builder and call build() again.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Integer and Boolean values unbox here, which cannot fail because the check above
      // has ruled out null.
      return new AutoValue_ResultsViewItem(
          this.resultGuid,
          this.connectionIconDrawable,
          this.deviceTypeIconDrawable,
          this.uploadSpeedText,
          this.downloadSpeedText,
          this.dateText,
          this.notesIconVisibility,
          this.selected,
          this.singleConnection,
          this.vpnStatus,
          this.isDownloadPersonalBest,
          this.isUploadPersonalBest);
    }
  }

}
