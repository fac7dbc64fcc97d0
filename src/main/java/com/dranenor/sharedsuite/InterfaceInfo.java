package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IpInfo;

/** The local network interface a suite ran over: its name and address. */
public abstract class InterfaceInfo {
    public abstract String getInterfaceName();

    public abstract String getIp();

    public String ip() {
        return getIp();
    }

    /** The interface's address, which the handler keeps with a result as its internal IP. */
    public String getName() {
        return getIp();
    }

    /** Null when the suite has not connected yet. */
    static InterfaceInfo create(IpInfo info) {
        if (info == null) {
            return null;
        }
        return new InterfaceInfoValue(info.getLocalIp(), info.getInterfaceName());
    }

    static InterfaceInfo fromInternal(IpInfo info) {
        return create(info);
    }
}
