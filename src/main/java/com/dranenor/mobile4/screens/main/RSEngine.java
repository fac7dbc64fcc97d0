package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;

import com.dranenor.lang.Duplicable;

/**
 * The speed test engine part of RSApp: the stage the engine reported last and the results gathered
 * in the current test.
 */
public class RSEngine implements Duplicable<RSEngine> {
    @NonNull
    private RSEngineState mEngineState = RSEngineState.IDLE;
    @NonNull
    private RSTestResult mTestResults = new RSTestResult();
    /**
     * The error cause after ERROR_DURING_TEST: 2 when no server was found, 1 for any other error.
     */
    private int mCount;

    @Override
    public RSEngine duplicate() {
        RSEngine copy = new RSEngine();
        copy.mEngineState = mEngineState;
        copy.mTestResults = mTestResults.duplicate();
        copy.mCount = mCount;
        return copy;
    }

    @NonNull
    public RSEngineState getEngineState() {
        return mEngineState;
    }

    public void setEngineState(@NonNull RSEngineState engineState) {
        mEngineState = engineState;
    }

    @NonNull
    public RSTestResult getTestResults() {
        return mTestResults;
    }

    public void setTestResults(@NonNull RSTestResult testResults) {
        mTestResults = testResults;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
