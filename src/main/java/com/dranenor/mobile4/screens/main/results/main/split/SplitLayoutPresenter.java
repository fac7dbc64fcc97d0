package com.dranenor.mobile4.screens.main.results.main.split;

import com.dranenor.mobile4.screens.main.results.main.list.ResultsView;

/**
 * Drives the list half of the split results page.
 */
public interface SplitLayoutPresenter {

    void attachView(ResultsView view);

    void detachView();

    void onResume();

    /** A share or delete the user asked for is under way. */
    void onActionInProgress();
}
