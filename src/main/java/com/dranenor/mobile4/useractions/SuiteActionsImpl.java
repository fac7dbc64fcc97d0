/*
 * Passes each of the three test actions straight to the suite engine, one call each, keeping no
 * state; restart goes to the engine's own suite restart, not a cancel followed by a start.
 */
package com.dranenor.mobile4.useractions;

import com.dranenor.mobile4.app.UserSuiteEngine;

/**
 * The screen's test actions handed to the user's suite engine.
 */
public class SuiteActionsImpl implements SuiteActions {

    private final UserSuiteEngine mUserSuiteEngine;

    public SuiteActionsImpl(UserSuiteEngine userSuiteEngine) {
        mUserSuiteEngine = userSuiteEngine;
    }

    @Override
    public void startTest() {
        mUserSuiteEngine.onStartTestRequested();
    }

    @Override
    public void cancelTest() {
        mUserSuiteEngine.onCancelTestRequested();
    }

    @Override
    public void restartTest() {
        mUserSuiteEngine.restartSuite();
    }
}
