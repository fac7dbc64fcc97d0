/*
 * Reads ScanResult fields and getters that exist only from certain platform levels, and answers
 * Result2.failure() when AndroidVersion.sdkInt() is below the level a member needs. Each public
 * getter makes that check first and only then calls a private @TargetApi reader, so the newer
 * members are touched only behind the check. The getters share no state and can be called in any
 * order.
 */
package com.dranenor.androidcompat;

import android.annotation.TargetApi;
import android.net.wifi.ScanResult;
import android.os.Build;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.Result2;

import java.util.List;

public class ScanResultCompat {
    /**
     * How many information elements a scan report may list, sorted and unsorted (the config's
     * maxSortedIes/maxUnsortedIes, which ImsIeLimitSettings keeps here); null is no limit.
     */
    public static volatile Integer maxSortedIes;
    public static volatile Integer maxUnsortedIes;

    public static Result2<Integer> getCenterFreq0(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return Result2.failure();
        }

        return readCenterFreq0(scanResult);
    }

    @TargetApi(23)
    private static Result2<Integer> readCenterFreq0(ScanResult scanResult) {
        return Result2.success(scanResult.centerFreq0);
    }

    public static Result2<Integer> getCenterFreq1(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return Result2.failure();
        }

        return readCenterFreq1(scanResult);
    }

    @TargetApi(23)
    private static Result2<Integer> readCenterFreq1(ScanResult scanResult) {
        return Result2.success(scanResult.centerFreq1);
    }

    /**
     * Channel width uses the same M check, and the reader passes the field's constant through
     * without mapping it.
     */
    public static Result2<Integer> getChannelWidth(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return Result2.failure();
        }

        return readChannelWidth(scanResult);
    }

    @TargetApi(23)
    private static Result2<Integer> readChannelWidth(ScanResult scanResult) {
        return Result2.success(scanResult.channelWidth);
    }

    /**
     * getInformationElements() arrived in R (API 30), and the list it returns is handed on as
     * returned.
     */
    public static Result2<List<ScanResult.InformationElement>> getInformationElements(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.R) {
            return Result2.failure();
        }

        return readInformationElements(scanResult);
    }

    @TargetApi(Build.VERSION_CODES.R)
    private static Result2<List<ScanResult.InformationElement>> readInformationElements(ScanResult scanResult) {
        return Result2.success(scanResult.getInformationElements());
    }

    /**
     * operatorFriendlyName and venueName are CharSequence fields passed through as stored, with
     * the same M check as the frequency getters.
     */
    public static Result2<CharSequence> getOperatorFriendlyName(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return Result2.failure();
        }

        return readOperatorFriendlyName(scanResult);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static Result2<CharSequence> readOperatorFriendlyName(ScanResult scanResult) {
        return Result2.success(scanResult.operatorFriendlyName);
    }

    public static Result2<Long> getTimestamp(ScanResult scanResult) {
        // JELLY_BEAN_MR1 is API 17, which matches @TargetApi(17) on readTimestamp; the value is
        // ScanResult's timestamp in microseconds since boot.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Result2.failure();
        }

        return readTimestamp(scanResult);
    }

    @TargetApi(17)
    private static Result2<Long> readTimestamp(ScanResult scanResult) {
        return Result2.success(scanResult.timestamp);
    }

    public static Result2<CharSequence> getVenueName(ScanResult scanResult) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return Result2.failure();
        }

        return readVenueName(scanResult);
    }

    @TargetApi(23)
    private static Result2<CharSequence> readVenueName(ScanResult scanResult) {
        return Result2.success(scanResult.venueName);
    }

    public static Result2<Integer> getWifiStandard(ScanResult scanResult) {
        // R is API 30, matching @TargetApi(30), and the code from getWifiStandard() is returned
        // without translation.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.R) {
            return Result2.failure();
        }

        return readWifiStandard(scanResult);
    }

    @TargetApi(30)
    private static Result2<Integer> readWifiStandard(ScanResult scanResult) {
        return Result2.success(scanResult.getWifiStandard());
    }

    static public Integer sharedIntegerOne;
    static public Integer sharedIntegerTwo;
}
