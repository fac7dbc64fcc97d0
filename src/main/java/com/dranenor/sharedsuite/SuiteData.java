package com.dranenor.sharedsuite;

/** Facts about the client the suite learnt while running: its region and network interface. */
public abstract class SuiteData {
    public abstract String getRegion();

    public abstract InterfaceInfo getInterfaceInfo();

    public static SuiteData create(final String region, final InterfaceInfo interfaceInfo) {
        return new SuiteData() {
            @Override
            public String getRegion() {
                return region;
            }

            @Override
            public InterfaceInfo getInterfaceInfo() {
                return interfaceInfo;
            }
        };
    }
}
