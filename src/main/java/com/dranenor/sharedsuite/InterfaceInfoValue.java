/*
 * Immutable pair of an IP string and an interface name. Both must be non-null at construction,
 * which lets equals and hashCode call their methods directly. Equality accepts any InterfaceInfo
 * and compares through its getters.
 */
package com.dranenor.sharedsuite;

final class InterfaceInfoValue extends InterfaceInfo {
  private final String ip;
  private final String interfaceName;

  @Override
  public String getInterfaceName() {
    return interfaceName;
  }

  @Override
  public String getIp() {
    return ip;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InterfaceInfo) {
      InterfaceInfo that = (InterfaceInfo) o;
      return (this.ip.equals(that.getIp()))
           && (this.interfaceName.equals(that.getInterfaceName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ip.hashCode();
    h$ *= 1000003;
    h$ ^= interfaceName.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "InterfaceInfo{"
        + "ip=" + ip + ", "
        + "interfaceName=" + interfaceName
        + "}";
  }

  InterfaceInfoValue(
      String ip,
      String interfaceName) {
    // ip is checked and stored before interfaceName is checked, so when both are null the
    // exception names ip.
    if (ip == null) {
      throw new NullPointerException("Null ip");
    }
    this.ip = ip;
    if (interfaceName == null) {
      throw new NullPointerException("Null interfaceName");
    }
    this.interfaceName = interfaceName;
  }
}
