package com.dranenor.error;

/**
 * The stage of a speed test an error happened in. The test stages carry the engine's stage codes
 * (1 latency, 2 download, 3 upload).
 */
public enum Stage {
    UNKNOWN(-1),
    STANDBY(0),
    LATENCY(1),
    DOWNLOAD(2),
    UPLOAD(3),
    PREPARATION(4);

    private final int stageCode;

    Stage(int stageCode) {
        this.stageCode = stageCode;
    }

    public int getStageCode() {
        return stageCode;
    }

    /** The stage an error in the engine's stage {@code code} belongs to; UNKNOWN for other codes. */
    public static Stage getErrorStage(int code) {
        for (Stage stage : values()) {
            if (stage.stageCode == code) {
                return stage;
            }
        }
        return UNKNOWN;
    }
}
