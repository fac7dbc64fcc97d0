package com.dranenor.speedtestengine;

/**
 * Where a location came from. getValue is the code sent as coord_src: the same codes Location2
 * uses (IP 0, GPS 1, unknown -1).
 */
public enum LocationSource
{
    Unknown(-1),
    Ip(0),
    Gps(1);

    private final int value;

    LocationSource(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
