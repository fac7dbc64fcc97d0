/*
 * Maps network kinds to integer codes in two numberings. getValue and getTypeFromValue use the
 * enum's own codes, while fromDranenorNetworkType translates a second numbering (cellular 1 to 20,
 * Wifi 1000, Bluetooth 2000, Ethernet 3000) into these constants; unmatched input becomes Unknown
 * in both.
 */
package com.dranenor.speedtestengine;

@Deprecated
public enum NetworkType
{
    /**
     * The own codes differ from the second numbering: Lte is 15 here but 13 in
     * fromDranenorNetworkType.
     */
    Unknown(-1), // Unknown
    Cell(1),     // Cell (Mobile)
    Wifi(2),     // WiFi

    Gprs(3),
    Edge(4),

    Umts(5),
    Cdma(6),
    Evdo0(7),
    EvdoA(8),
    OnexRTT(9),
    Hsdpa(10),
    Hspa(11),

    Iden(12),
    Ehrpd(13),
    EvdoB(14),

    // 4G
    Lte(15),

    Hsupa(16),
    Hspap(17),

    Gsm(18),
    TdScdma(19),
    Iwlan(20),

    LteCa(21),

    // Ethernet
    Ethernet(22),

    Bluetooth(23),

    // 5G New Radio (NR)
    Nr(24);


    private int mIntValue;

    // NetworkType enum constructor
    private NetworkType(int value)
    {
        mIntValue = value;
    }

    public int getValue() {
        return mIntValue;
    }

    public boolean isCell() {
        // True for everything except Wifi and Unknown, so Ethernet, Bluetooth and Iwlan also count
        // as cell.
        return this != Wifi && this != Unknown;
    }

    public boolean isWifi() {
        return this == Wifi ? true : false;
    }

    public static NetworkType getTypeFromValue(int value)
    {
        // Linear scan over values(); an unmatched code such as 0 yields Unknown, as does -1
        // through Unknown's own entry.
        for(NetworkType type : NetworkType.values())
        {
            if(type.getValue() == value)
            {
                return type;
            }
        }
        return Unknown;
    }

    public static NetworkType fromDranenorNetworkType(int dranenorNetType)
    {
        // Example: input 9 gives Hsupa, whose getValue is 16, so the result does not carry the
        // input code.
        switch(dranenorNetType)
        {
            case 1:
                return Gprs;
            case 2:
                return Edge;
            case 3:
                return Umts;
            case 4:
                return Cdma;
            case 5:
                return Evdo0;
            case 6:
                return EvdoA;
            case 7:
                return OnexRTT;
            case 8:
                return Hsdpa;
            case 9:
                return Hsupa;
            case 10:
                return Hspa;
            case 11:
                return Iden;
            case 12:
                return EvdoB;
            case 13:
                return Lte;
            case 14:
                return Ehrpd;
            case 15:
                return Hspap;
            case 16:
                return Gsm;
            case 17:
                return TdScdma;
            case 18:
                return Iwlan;
            case 19:
                return LteCa;
            case 20:
                return Nr;
            case 1000:
                return Wifi;
            case 2000:
                return Bluetooth;
            case 3000:
                return Ethernet;
        }
        return Unknown;
    }

    @Override
    public String toString()
    {
        switch (this)
        {
            // Only OnexRTT gets a custom name, since a Java identifier can't start with a digit;
            // every other constant prints its declared name.
            case OnexRTT:
                return "1xRTT";
            default:
                return super.toString();
        }
    }
}
