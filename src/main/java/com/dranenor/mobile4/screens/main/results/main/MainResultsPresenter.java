package com.dranenor.mobile4.screens.main.results.main;

import io.reactivex.Observable;

/**
 * Drives MainResultsFragment: the results page's state (see MainResultsState), observed while
 * the fragment is started.
 */
public interface MainResultsPresenter {

    Observable<MainResultsState> observeState();

    void onStart();

    void onStop();
}
