package com.dranenor.speedtestengine;

/**
 * Tracks the operator the device's service state reports, so that a test result can name the
 * other SIM's operator when the active one changed shortly before (dual SIM): the operator at
 * start, the first change within the tracking window, and which of the two another operator maps to.
 */
public interface SimOperatorResolver {

    SpeedTestSimOperator getInitialState();

    SpeedTestSimOperator getChangedState();

    boolean isStateChanged();

    /**
     * @return the changed operator for the initial one and the reverse; null for any other
     * operator, or when no change was seen
     */
    SpeedTestSimOperator resolveOperator(SpeedTestSimOperator state);

    /** Starts following the service state updates. */
    void initialize();
}
