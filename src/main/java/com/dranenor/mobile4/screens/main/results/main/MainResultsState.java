package com.dranenor.mobile4.screens.main.results.main;

/**
 * One state of the results page: 1 shows the results (split or list), 2 the no-results text,
 * 3 the results content as it is.
 */
public final class MainResultsState {
    public static final int SHOW_RESULTS_FRAGMENT = 1;
    public static final int NO_RESULTS = 2;
    public static final int SHOW_RESULTS = 3;

    private final int state;
    private final boolean splitResults;

    public MainResultsState(int state, boolean splitResults) {
        this.state = state;
        this.splitResults = splitResults;
    }

    public int getState() {
        return state;
    }

    /** Whether the results are shown as list and details side by side. */
    public boolean isSplitResults() {
        return splitResults;
    }
}
