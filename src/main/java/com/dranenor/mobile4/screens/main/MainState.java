/*
 * Holds the main screen's engine state, test details and a count, and gives value semantics over
 * all three. equals and hashCode compare state, details and count, and copy() yields an instance
 * whose details no longer share a reference with the source.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.lang.Copyable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mutable screen state. copy() takes details through RSTestResult.duplicate() instead of sharing the
 * reference, and copies state and count by value.
 */
public class MainState implements Copyable<MainState> {
    /**
     * A fresh MainState starts as IDLE with an empty RSTestResult and a count of 0, so both object
     * fields are non-null until a setter stores null.
     */
    private RSEngineState mState = RSEngineState.IDLE;
    private RSTestResult mDetails = new RSTestResult();
    private int mCount = 0;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_RUNNING = 1;
    public static final int MODE_DONE = 2;

    public MainState() {
    }

    @Override
    public MainState copy() {
        MainState state = new MainState();
        state.mDetails = this.mDetails.duplicate();
        state.mState = this.mState;
        state.mCount = this.mCount;
        return state;
    }

    public RSEngineState getState() {
        return this.mState;
    }

    public int getCount() {
        return this.mCount;
    }

    public RSTestResult getDetails() {
        return this.mDetails;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MainState mainState = (MainState)o;
            // Checks count first, then compares engine state by reference, then details with
            // equals; a null details field here throws NullPointerException.
            return this.getCount() != mainState.getCount()?false:(this.getState() != mainState.getState()?false:this.getDetails().equals(mainState.getDetails()));
        } else {
            return false;
        }
    }

    public void setState(RSEngineState state) {
        this.mState = state;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    /**
     * Stores the given reference, so later changes to that object show in this state; copy() is
     * what separates them.
     */
    public void setDetails(RSTestResult details) {
        this.mDetails = details;
    }

    public int hashCode() {
        // Needs non-null state and details; after setState(null) or setDetails(null) this throws
        // NullPointerException.
        int result = this.getState().hashCode();
        int result1 = 31 * result + this.getDetails().hashCode();
        result1 = 31 * result1 + this.getCount();
        return result1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }
}
