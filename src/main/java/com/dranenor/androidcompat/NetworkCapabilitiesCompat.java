/*
 * Reports which capability and transport codes a NetworkCapabilities object holds, as int arrays
 * wrapped in Result2. Each getter rejects null, then asks the platform for the whole array and
 * falls back to probing every index in a fixed range one at a time. Capabilities are read directly
 * from API 31 and otherwise through invokeCapabilityMethod. Both probe helpers share toIntArray to
 * turn their hits into an ascending array.
 */
package com.dranenor.androidcompat;

import android.net.NetworkCapabilities;
import android.os.Build;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.Result2;
import com.dranenor.framework.ResultFallback;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class NetworkCapabilitiesCompat
{
    /**
     * Capability probing tests every index from 0 through 35 inclusive, 36 calls, so the fallback
     * never reports a code above 35.
     */
    private static final int MIN_CAPABILITY_INDEX = 0;
    private static final int MAX_CAPABILITY_INDEX = 35;

    /**
     * Transport probing covers 0 through 10 inclusive, the same span as TRANSPORT_TYPE_0 to
     * TRANSPORT_TYPE_10 below.
     */
    private static final int MIN_TRANSPORT_INDEX = 0;
    private static final int MAX_TRANSPORT_INDEX = 10;

    /**
     * Returns the reflective result unchanged, and a failure is also logged with the method name
     * and SDK level, e.g. "NetworkCapabilities.getTransportTypes on API 29", through a fresh
     * Exception whose stack trace is captured here.
     */
    protected static <Type> Result2<Type> invokeCapabilityMethod(NetworkCapabilities netCaps,
                                                       Class<Type> returnType,
                                                       String messageName,
                                                       Object... args)
    {
        Result2<Type> correctCapabilities = ReflectiveInvoker.invokeMethodVarargs(
                netCaps, returnType, messageName, args
        );

        if (!correctCapabilities.isOk()) {
            String excMsg = "NetworkCapabilities." + messageName + " on API " + Build.VERSION.SDK_INT;
            Logger.logException(new Exception(excMsg));
        }

        return correctCapabilities;
    }

    public static Result2<int[]> getCapabilities(NetworkCapabilities netCaps)
    {
        if (netCaps == null) {
            return Result2.failure();
        }
        if (AndroidVersion.getSdkVersion() >= 31) {
            return Result2.success(netCaps.getCapabilities());
        }
        // Reflective lookup first, probing each capability as the fallback
        return ResultFallback.orElse(
                invokeCapabilityMethod(
                        netCaps, int[].class,
                        "getCapabilities"
                ),
                () -> Result2.success(collectCapabilities(netCaps))
        );
    }

    public static final int TRANSPORT_TYPE_0 = NetworkCapabilities.TRANSPORT_CELLULAR;
    public static final int TRANSPORT_TYPE_1 = NetworkCapabilities.TRANSPORT_WIFI;
    public static final int TRANSPORT_TYPE_2 = NetworkCapabilities.TRANSPORT_BLUETOOTH;
    public static final int TRANSPORT_TYPE_3 = NetworkCapabilities.TRANSPORT_ETHERNET;
    public static final int TRANSPORT_TYPE_4 = NetworkCapabilities.TRANSPORT_VPN;
    public static final int TRANSPORT_TYPE_5 = NetworkCapabilities.TRANSPORT_WIFI_AWARE;
    public static final int TRANSPORT_TYPE_6 = NetworkCapabilities.TRANSPORT_LOWPAN;
    /**
     * Codes 7 to 10 are plain literals rather than platform constants, each equal to its suffix.
     */
    public static final int TRANSPORT_TYPE_7 = 7;
    public static final int TRANSPORT_TYPE_8 = 8;
    public static final int TRANSPORT_TYPE_9 = 9;
    public static final int TRANSPORT_TYPE_10 = 10;

    public static Result2<int[]> getTransportTypes(NetworkCapabilities netCaps)
    {
        if (netCaps == null) {
            return Result2.failure();
        }
        // No API branch here, so reflection is tried on every level, and that call, with any
        // logging, runs as an argument before orElse is entered.
        return ResultFallback.orElse(
                invokeCapabilityMethod(
                        netCaps, int[].class,
                        "getTransportTypes"
                ),
                () -> Result2.success(collectTransportTypes(netCaps))
        );
    }

    private static int[] collectCapabilities(NetworkCapabilities netCaps)
    {
        List<Integer> capabilitiesList = new ArrayList<>();
        // Only indices where hasCapability is true are kept, in ascending order; hits at 12 and 16
        // give {12, 16}, and no hits give an empty array, still wrapped as a success.
        for (int i = MIN_CAPABILITY_INDEX; i <= MAX_CAPABILITY_INDEX; i++) {
            if (netCaps.hasCapability(i)) {
                capabilitiesList.add(i);
            }
        }
        return toIntArray(capabilitiesList);
    }

    private static int[] collectTransportTypes(NetworkCapabilities netCaps)
    {
        List<Integer> capabilitiesList = new ArrayList<>();
        for (int i = MIN_TRANSPORT_INDEX; i <= MAX_TRANSPORT_INDEX; i++) {
            if (netCaps.hasTransport(i)) {
                capabilitiesList.add(i);
            }
        }
        return toIntArray(capabilitiesList);
    }

    private static int[] toIntArray(List<Integer> integerList)
    {
        // Sized to the list first, then filled in list order by unboxing each element.
        int[] intArray = new int[integerList.size()];

        int index = 0;
        for (Integer integer : integerList) {
            intArray[index++] = integer;
        }

        return intArray;
    }
}
