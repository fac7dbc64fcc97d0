package com.dranenor.error;

/**
 * Where in a speed test an error happened. Test stages are numbered 1 latency, 2 download,
 * 3 upload (getErrorStage maps those numbers; any other number is UNKNOWN).
 */
public enum Stage {
    STANDBY,
    PREPARATION,
    LATENCY,
    DOWNLOAD,
    UPLOAD,
    UNKNOWN;

    public static Stage getErrorStage(int stage) {
        switch (stage) {
            case 1:
                return LATENCY;
            case 2:
                return DOWNLOAD;
            case 3:
                return UPLOAD;
            default:
                return UNKNOWN;
        }
    }
}
