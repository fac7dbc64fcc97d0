/*
 * Holds three connection-test flags (single-threaded test, user-selected threading mode and VPN)
 * as an immutable value compared field by field, plus a mutable builder that gathers them. A
 * builder starts either empty or filled from an existing instance through toBuilder, so one flag
 * can be changed while the others are kept. build creates an instance only once all three flags
 * have been set, and otherwise it throws.
 */
package com.dranenor.speedtestengine;

final class AutoValue_ConnectionTestOptions extends ConnectionTestOptions {

  private final boolean singleThreadedTest;
  private final boolean userSelectedThreadingMode;
  private final boolean vpn;

  @Override
  public boolean isSingleThreadedTest() {
    return singleThreadedTest;
  }

  @Override
  public boolean isVpn() {
    return vpn;
  }

  @Override
  public ConnectionTestOptions.ConnectionTestOptionsBuilder toBuilder() {
    return new AutoValue_ConnectionTestOptions_Builder(this);
  }

  @Override
  public boolean isUserSelectedThreadingMode() {
    return userSelectedThreadingMode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConnectionTestOptions, not only this class, and compares through its getters, so
    // another implementation with the same three flags is equal.
    if (o instanceof ConnectionTestOptions) {
      ConnectionTestOptions that = (ConnectionTestOptions) o;
      return (this.singleThreadedTest == that.isSingleThreadedTest())
           && (this.userSelectedThreadingMode == that.isUserSelectedThreadingMode())
           && (this.vpn == that.isVpn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag is mixed in field order: multiply by 1000003, then XOR 1231 for true or 1237 for
    // false, the values Boolean.hashCode gives. With single-threaded false, the first step yields
    // 1 * 1000003 ^ 1237.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= singleThreadedTest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= userSelectedThreadingMode ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vpn ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "ConnectionTestOptions{"
        + "isSingleThreadedTest=" + singleThreadedTest
        + ", userSelectedThreadingMode=" + userSelectedThreadingMode
        + ", isVpn=" + vpn
        + "}";
  }

  private AutoValue_ConnectionTestOptions(
      boolean singleThreadedTest,
      boolean userSelectedThreadingMode,
      boolean vpn) {
    this.singleThreadedTest = singleThreadedTest;
    this.userSelectedThreadingMode = userSelectedThreadingMode;
    this.vpn = vpn;
  }

  static final class AutoValue_ConnectionTestOptions_Builder extends ConnectionTestOptions.ConnectionTestOptionsBuilder {
    /**
     * Boxed so that null can mark a flag that was never set; the copying constructor fills all
     * three flags and a fresh builder fills none.
     */
    private Boolean singleThreadedTest;
    private Boolean userSelectedThreadingMode;
    private Boolean vpn;
    AutoValue_ConnectionTestOptions_Builder() {
    }
    private AutoValue_ConnectionTestOptions_Builder(ConnectionTestOptions source) {
      this.singleThreadedTest = source.isSingleThreadedTest();
      this.userSelectedThreadingMode = source.isUserSelectedThreadingMode();
      this.vpn = source.isVpn();
    }
    @Override
    public ConnectionTestOptions build() {
      // Names every missing flag in one message: a fresh builder given only setVpn throws "Missing
      // required properties: isSingleThreadedTest userSelectedThreadingMode".
      if (singleThreadedTest == null
          || userSelectedThreadingMode == null
          || vpn == null) {
        StringBuilder missing = new StringBuilder();
        if (singleThreadedTest == null) {
          missing.append(" isSingleThreadedTest");
        }
        if (userSelectedThreadingMode == null) {
          missing.append(" userSelectedThreadingMode");
        }
        if (vpn == null) {
          missing.append(" isVpn");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConnectionTestOptions(
          singleThreadedTest,
          userSelectedThreadingMode,
          vpn);
    }
    @Override
    public ConnectionTestOptions.ConnectionTestOptionsBuilder setSingleThreadedTest(boolean isSingleThreadedTest) {
      this.singleThreadedTest = isSingleThreadedTest;
      return this;
    }
    @Override
    public ConnectionTestOptions.ConnectionTestOptionsBuilder setVpn(boolean isVpn) {
      this.vpn = isVpn;
      return this;
    }
    @Override
    public ConnectionTestOptions.ConnectionTestOptionsBuilder setUserSelectedThreadingMode(boolean userSelectedThreadingMode) {
      this.userSelectedThreadingMode = userSelectedThreadingMode;
      return this;
    }
  }

}
