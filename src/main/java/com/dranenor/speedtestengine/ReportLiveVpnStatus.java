/*
 * Immutable LiveVpnStatus holding a single VPN flag, equal to any LiveVpnStatus that has the same
 * flag.
 */
package com.dranenor.speedtestengine;

final class ReportLiveVpnStatus extends LiveVpnStatus {

  private final boolean vpn;

  ReportLiveVpnStatus(boolean vpn) {
    this.vpn = vpn;
  }

  @Override
  public boolean isVpn() {
    return vpn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveVpnStatus) {
      LiveVpnStatus that = (LiveVpnStatus) o;
      return (this.vpn == that.isVpn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Starting from 1 * 1000003, XORs 1231 for true or 1237 for false, the values Boolean.hashCode
    // gives.
    h$ ^= vpn ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "ReportLiveVpnStatus{"
        + "vpn=" + vpn
        + "}";
  }

}
