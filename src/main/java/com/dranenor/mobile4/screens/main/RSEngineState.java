package com.dranenor.mobile4.screens.main;

/**
 * The engine stages RSApp carries, one for each event of UserSuiteEngineListener.
 */
public enum RSEngineState {
    IDLE,
    PREPARING_SUITE,
    LATENCY_COMPLETED,
    DOWNLOAD_STAGE,
    DOWNLOAD_COMPLETED,
    UPLOAD_STAGE,
    UPLOAD_COMPLETED,
    RESULT_ID_RECEIVED,
    SUITE_COMPLETED,
    ERROR_DURING_TEST,
    CANCEL_SUITE,
    RESTART_SUITE;

    /**
     * Whether this state is one of the given ones.
     */
    public boolean isOneOf(RSEngineState... states) {
        for (RSEngineState state : states) {
            if (state == this) {
                return true;
            }
        }
        return false;
    }
}
