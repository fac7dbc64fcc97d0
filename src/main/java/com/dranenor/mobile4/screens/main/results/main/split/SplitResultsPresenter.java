package com.dranenor.mobile4.screens.main.results.main.split;

import io.reactivex.Observable;

/**
 * The split results page's actions: the user's share, delete and history-item requests come in,
 * and each comes back as SplitActionEvents (action, state) for SplitResultsFragment to show.
 */
public interface SplitResultsPresenter {

    void start();

    void stop();

    Observable<SplitActionEvent> observeActions();

    void onShareClicked();

    void onTrashClicked();

    void onShareSingleResultClicked();

    void onShareAllResultsClicked();

    void onShareHistoryItemClicked(long resultId);

    void onDeleteSingleResultClicked();

    void onDeleteAllResultsClicked();

    void onPacketLossClicked();

    void deleteResult(long resultId);

    void deleteAllResults();

    void deleteHistory();
}
