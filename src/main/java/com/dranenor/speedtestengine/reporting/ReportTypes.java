package com.dranenor.speedtestengine.reporting;

import java.util.HashSet;
import java.util.Set;

/**
 * The report types the upload queue holds (the ones ReportRecord.checkType accepts). The app
 * creates every one of them itself, so all are its own (non-SDK) types.
 */
public final class ReportTypes {

    private static final int[] ALL_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    private ReportTypes() {}

    /**
     * A new set on each call: callers drop types from it (the upload policy drops type 3 on a
     * metered connection).
     */
    public static Set<Integer> getAllNonSdkTypes() {
        Set<Integer> types = new HashSet<>();
        for (int type : ALL_TYPES) {
            types.add(type);
        }
        return types;
    }
}
