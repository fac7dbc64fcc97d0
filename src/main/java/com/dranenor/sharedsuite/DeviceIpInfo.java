package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IpInfo;

/** The device's addresses after a suite's IP lookup: as seen from outside, and the local interface. */
public final class DeviceIpInfo {
    private final String externalAddress;
    private final InterfaceInfo internalInterface;

    private DeviceIpInfo(String externalAddress, InterfaceInfo internalInterface) {
        this.externalAddress = externalAddress;
        this.internalInterface = internalInterface;
    }

    static DeviceIpInfo create(IpInfo info) {
        if (info == null) {
            return new DeviceIpInfo("", null);
        }
        return new DeviceIpInfo(info.getExternalIp(), InterfaceInfo.create(info));
    }

    /**
     * The suite's data in this form: its region is the address seen from outside (as the result
     * records it), its interface the local one. Null for null.
     */
    public static DeviceIpInfo of(SuiteData data) {
        return data == null ? null : new DeviceIpInfo(data.getRegion(), data.getInterfaceInfo());
    }

    public String externalAddress() {
        return externalAddress;
    }

    public InterfaceInfo internalInterface() {
        return internalInterface;
    }
}
