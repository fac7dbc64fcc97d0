package com.amplifyframework.datastore.generated.model;

/** The connection category a stored account result keeps (the account-sync schema's enum). */
public enum UniversalConnectionType {
    Wifi,
    GenericMobile,
    ThreeG,
    LTE,
    FiveG,
    Ethernet,
    Bluetooth,
    Unknown
}
