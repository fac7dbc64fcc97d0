package com.dranenor.mobile4.useractions;

/**
 * The user's actions on the speed test from the speed-test screen: start, cancel, test again.
 */
public interface SuiteActions {

    void startTest();

    void cancelTest();

    void restartTest();
}
