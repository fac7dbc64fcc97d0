/*
 * Drives the results list screen. attach wires the view's listeners to handlers that store
 * sorting, selection, the device-only filter and chart mode in the ResultsInteractor. It also
 * subscribes to the interactor's streams of account state, result rows, loading state, charts and
 * connection type, and each of these writes back to the view on the main thread. Every
 * subscription goes into one CompositeDisposable; detach unhooks the listeners, drops the view and
 * clears that composite, so attach must come before any listener or stream touches listView. The
 * optional details pane is set separately and is null-checked before use.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ConnectionTypeMapperKt;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.EventLogger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function5;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class ResultsListPresenter {

    /**
     * Maps list taps to details and selection; positions are turned into rows through
     * listView.getResultItem.
     */
    @VisibleForTesting
    ResultsListView.DetailsClickListener detailsClickListener = new ResultsListView.DetailsClickListener() {
        @Override
        public void onItemSelected(int position) {
            // Without a details pane a plain selection does nothing, and the list itself is left
            // as it is.
            if (detailsView == null) return;
            ResultsViewItem result = listView.getResultItem(position);
            detailsView.showDetailsForResult(result.getResultGuid());
        }

        @Override
        public void onItemHighlighted(int position) {
            ResultsViewItem result = listView.getResultItem(position);
            // Highlighting goes through highlightResult, which removes the row with this guid from
            // the list.
            highlightResult(result.getResultGuid());
        }

        @Override
        public void onItemOpened(int position) {
            ResultsViewItem result = listView.getResultItem(position);
            // Opening a row, by position or by guid, stores it as the selection and refreshes the
            // details pane and the selected flag of every shown row.
            selectResult(result.getResultGuid());
        }

        @Override
        public void onItemOpenedById(String resultGuid) {
            selectResult(resultGuid);
        }
    };

    @VisibleForTesting
    ResultsListView.SortHeaderListener sortHeaderListener = new ResultsListView.SortHeaderListener() {
        @Override
        public void onSortSelected(int column) {
            Pair<Integer, Boolean> order = resultsRepository.getSortOrder();
            // Clicking the current sort column flips its direction, and any other column starts
            // with true. With a stored (2, true), clicking 2 saves (2, false) and clicking 3 saves
            // (3, true).
            boolean newDirection = order.first == column ? !order.second : true;
            resultsRepository.saveSortOrder(Pair.create(column, newDirection));
            // Saving the order alone does not re-sort; reloadSortState reinitialises the charts
            // and applies it.
            reloadSortState();
        }
    };

    @VisibleForTesting
    ResultsListView.AccountActionListener accountActionListener = new ResultsListView.AccountActionListener() {
        @Override
        public void onSignIn() {
            // Both account actions open the sign-in flow. They differ only in the analytics event
            // sent and in whether the details pane is shown or hidden.
            analytics.sendResultsSignInClicked();
            resultsRepository.navigateToSignIn();
            if (detailsView != null) {
                detailsView.showCurrentDetails();
            }
        }

        @Override
        public void onSignOut() {
            analytics.sendResultsCreateAccountClicked();
            resultsRepository.navigateToSignIn();
            if (detailsView != null) {
                detailsView.hideCurrentDetails();
            }
        }
    };

    @VisibleForTesting
    ResultsListView.DeviceOnlyListener deviceOnlyListener = new ResultsListView.DeviceOnlyListener() {
        @Override
        public void onChanged(boolean checked) {
            // The choice is only logged and stored; nothing is redrawn directly here.
            analytics.sendDeviceResultsOnlyToggleState(checked);
            resultsRepository.setShowOnlyMine(checked);
        }
    };

    @VisibleForTesting
    ResultsListView.ChartModeListener chartModeListener = new ResultsListView.ChartModeListener() {
        @Override
        public void onUploadSelected() {
            // Chart mode is only stored in the interactor; the presenter redraws nothing itself
            // here.
            resultsRepository.setChartSelection(ChartMode.UPLOAD);
        }

        @Override
        public void onDownloadSelected() {
            resultsRepository.setChartSelection(ChartMode.DOWNLOAD);
        }
    };

    /**
     * Source of results, sort order, stored selection and filters; every handler reads and writes
     * through it.
     */
    private final ResultsInteractor resultsRepository;
    private final ResultItemMapper itemMapper;
    private final UserConfirmationPromptManager userPrompt;
    private final AccountAnalytics analytics;
    private final ChartsRepository chartsRepository;
    /**
     * Holds every subscription made while attached; detach clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by attach and nulled by detach; stream and listener callbacks dereference it without a
     * check.
     */
    private ResultsListView listView;
    /**
     * Optional details pane, set through setDetailsView; it may be null and is checked before each
     * use.
     */
    private ResultsDetailsView detailsView;

    public ResultsListPresenter(ResultsInteractor resultsRepository,
                                ResultItemMapper itemMapper,
                                UserConfirmationPromptManager userPrompt,
                                AccountAnalytics analytics,
                                ChartsRepository chartsRepository
    ) {
        this.resultsRepository = resultsRepository;
        this.itemMapper = itemMapper;
        this.userPrompt = userPrompt;
        this.analytics = analytics;
        this.chartsRepository = chartsRepository;
    }

    /**
     * Pairs each chart with the latest account state, so withLatestFrom drops charts that arrive
     * before the account stream has emitted once. Each chart then replaces the chart data, removes
     * the placeholder, moves the best-result marker and updates the sort and legend state.
     */
    private void bindChartUpdates() {
        disposables.add(
                resultsRepository.observeCharts()
                        .withLatestFrom(resultsRepository.observeAccountState(), new BiFunction<ChartItem, SignInState, ChartViewItem>() {
                            @Override
                            public ChartViewItem apply(ChartItem graph, SignInState accountState) throws Exception {
                                return chartsRepository.toChartViewItem(graph, accountState);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoggingMaybeObserver<ChartViewItem>() {
                            @Override
                            public void onNext(ChartViewItem chartModel) {
                                listView.setChartItems(chartModel);
                                listView.hideChartPlaceholder();
                                listView.setBestResultMarker(chartModel.getMaxIndicatorItem());
                                listView.setSortState(chartModel.getSignedIn(),
                                        chartModel.getDeviceTypeLegendStates());
                            }
                        }));
    }

    /**
     * Each value from observeDataAvailable is passed unchanged to setLoading.
     */
    private void bindDeviceOnly() {
        disposables.add(
                resultsRepository.observeDataAvailable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoggingMaybeObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean shown) {
                                listView.setLoading(shown);
                            }
                        })
        );
    }


    /**
     * combineLatest waits until all five sources have emitted once, then rebuilds every row on a
     * computation thread whenever any of them emits again. The result pairs the index of the
     * selected result with the rows.
     */
    private void bindResultItems() {
        disposables.add(
                Observable.combineLatest(
                        resultsRepository.observeResultList(),
                        resultsRepository.observePersonalBest(),
                        resultsRepository.observeBestLast(),
                        resultsRepository.observeDeviceSettings().toObservable(),
                        resultsRepository.observeFeatureFlag(),
                        new Function5<List<SpeedTestResult>, PersonalBestTestResults, PersonalBestTestResults, UserSettings, Boolean, Pair<Integer, List<ResultsViewItem>>>() {
                            @Override
                            public Pair<Integer, List<ResultsViewItem>> apply(List<SpeedTestResult> speedTestResults,
                                                                              PersonalBestTestResults nonMobilePersonalBest,
                                                                              PersonalBestTestResults mobilePersonalBest,
                                                                              UserSettings networkSettings,
                                                                              Boolean showPersonalBest) throws Exception {
                                ArrayList<ResultsViewItem> items = new ArrayList<>();
                                int selectedIndex = -1;
                                // The stored results title is the selection key. It is passed to
                                // each row as the selected id and compared with each result's
                                // guid.
                                String selectedId = resultsRepository.getResultsTitle();

                                for (int i = 0; i < speedTestResults.size(); i++) {
                                    SpeedTestResult speedTestResult = speedTestResults.get(i);
                                    boolean downloadPersonalBest;
                                    boolean uploadPersonalBest;
                                    // With the feature flag off, no row is marked as a personal
                                    // best.
                                    if (showPersonalBest) {
                                        // Non-mobile connections are compared with the
                                        // observePersonalBest values and all others with the
                                        // observeBestLast values, so each result competes only
                                        // within its own connection group.
                                        if (ConnectionTypeMapperKt.isNonMobile(speedTestResult.getConnectionType())) {
                                            downloadPersonalBest = speedTestResult.isBetterDownloadThan(nonMobilePersonalBest.getDownloadTest());
                                            uploadPersonalBest = speedTestResult.isBetterUploadThan(nonMobilePersonalBest.getUploadTest());
                                        } else {
                                            downloadPersonalBest = speedTestResult.isBetterDownloadThan(mobilePersonalBest.getDownloadTest());
                                            uploadPersonalBest = speedTestResult.isBetterUploadThan(mobilePersonalBest.getUploadTest());
                                        }
                                    } else {
                                        downloadPersonalBest = false;
                                        uploadPersonalBest = false;
                                    }

                                    items.add(itemMapper.createItem(
                                            speedTestResult,
                                            networkSettings.speedUnits(),
                                            selectedId,
                                            downloadPersonalBest,
                                            uploadPersonalBest));

                                    // This match is case-sensitive. Because the loop does not
                                    // stop, the last matching result sets the index, and -1
                                    // remains when nothing matches.
                                    if (selectedId.equals(speedTestResult.getResultGuid())) {
                                        selectedIndex = i;
                                    }
                                }
                                return Pair.create(selectedIndex, items);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoggingMaybeObserver<Pair<Integer, List<ResultsViewItem>>>() {
                            @Override
                            public void onNext(Pair<Integer, List<ResultsViewItem>> resultsListPresentationObject) {
                                // An empty list shows the empty state and skips setting rows,
                                // scrolling and the header highlight.
                                if (resultsListPresentationObject.second.isEmpty()) {
                                    listView.showEmptyState();
                                } else {
                                    Pair<Integer, Boolean> order = resultsRepository.getSortOrder();
                                    listView.setResultItems(resultsListPresentationObject.second);

                                    // When the stored selection is in the list, the view scrolls
                                    // there and the filters are reset; with -1 neither happens.
                                    if (resultsListPresentationObject.first != -1) {
                                        listView.scrollToPosition(resultsListPresentationObject.first);
                                        resultsRepository.resetFilters();
                                    }

                                    // order.first is the sort column saved by the sort header
                                    // listener.
                                    listView.setHeaderHighlight(order.first);
                                    listView.showResults();
                                }
                            }
                        })
        );
    }

    private void bindAccountState() {
        disposables.add(
                resultsRepository.observeAccountState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new LoggingMaybeObserver<SignInState>() {
                            @Override
                            public void onNext(SignInState signInState) {

                                // Only a SignInSuccess state, or a subclass of it, shows the
                                // account banner; every other state hides it.
                                if (signInState instanceof SignInState.SignInSuccess) {
                                    listView.showAccountBanner();
                                } else {
                                    listView.hideAccountBanner();
                                }
                            }
                        }));
    }

    /**
     * Stores the guid as the selection key that bindResultItems reads, then updates the details
     * pane and the rows currently shown.
     */
    private void selectResult(String resultGuid) {
        resultsRepository.setResultsTitle(resultGuid);
        if (detailsView != null) {
            detailsView.showSelectedDetails(resultGuid);
        }
        updateSelectedItems(resultGuid, listView.getCurrentResultList());
    }

    /**
     * Stops at the first row whose guid matches ignoring case and removes it from the view; with
     * no match nothing changes.
     */
    private void highlightResult(String resultGuid) {
        List<ResultsViewItem> results = listView.getCurrentResultList();
        for (int i = 0; i < results.size(); i++) {
            String currentGuid = results.get(i).getResultGuid();
            if (resultGuid.equalsIgnoreCase(currentGuid)) {
                listView.removeItem(i);
                return;
            }
        }
    }

    /**
     * Recomputes the selected flag of each row in the given snapshot on a computation thread and
     * hands the new list to the view on the main thread. A failure is only logged at info level,
     * and the shown rows stay as they were.
     */
    private void updateSelectedItems(String resultGuid, List<ResultsViewItem> results) {
        disposables.add(
                Single.create(new SingleOnSubscribe<List<ResultsViewItem>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<ResultsViewItem>> emitter) throws Exception {
                        List<ResultsViewItem> updatedList = new ArrayList<>();
                        for (ResultsViewItem result : results) {
                            updatedList.add(itemMapper.withSelection(result, resultGuid));
                        }
                        emitter.onSuccess(updatedList);
                    }
                })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<ResultsViewItem>>() {
                            @Override
                            public void onError(Throwable e) {
                                Timber.i(e, "Failed to update selected");
                            }

                            @Override
                            public void onSuccess(List<ResultsViewItem> resultsViewItems) {
                                listView.setResultItems(resultsViewItems);
                            }
                        }));
    }

    /**
     * listView is stored first because the listeners and subscriptions below read it.
     */
    public void attach(ResultsListView listView) {
        this.listView = listView;
        listView.setOnDetailsClickListener(detailsClickListener);
        listView.setOnSortHeaderClickListener(sortHeaderListener);
        listView.setOnAccountActionCLickListener(accountActionListener);
        listView.setShowDeviceOnlySwitchClickListener(deviceOnlyListener);
        listView.setOnChartModeClickListener(chartModeListener);
        bindAccountState();
        bindResultItems();
        bindDeviceOnly();
        bindChartUpdates();

        // The connection type is read once, as a Single, and its integer is used directly as the
        // view's selected index.
        disposables.add(
                resultsRepository.observeConnectionType()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Integer>() {
                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onSuccess(Integer position) {
                                ResultsListPresenter.this.listView.setSelectedIndex(position);
                            }
                        })
        );
    }

    /**
     * Must follow attach, since it dereferences listView. clear, unlike dispose, leaves the
     * composite usable, so a later attach can subscribe again.
     */
    public void detach() {
        listView.setOnDetailsClickListener(null);
        listView.setOnSortHeaderClickListener(null);
        listView.setOnAccountActionCLickListener(null);
        listView.setShowDeviceOnlySwitchClickListener(null);
        listView.setOnChartModeClickListener(null);
        listView = null;
        disposables.clear();
    }

    /**
     * Deletion waits for the user to confirm a queued prompt; rejecting or dismissing it does
     * nothing.
     */
    public void confirmDeleteResult(String resultGuid) {
        final UserConfirmationPromptManager.UserConfirmationPromptHandler deleteHandler = new UserConfirmationPromptManager.UserConfirmationPromptHandler() {
            @Override
            public void onUserConfirmed() {
                // After the delete completes, the sort state is reloaded on the main thread. Both
                // subscribe callbacks are empty, so a failed delete ends here with no reload.
                resultsRepository.deleteResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(ResultsListPresenter.this::reloadAfterDelete)
                        .subscribe(() -> { }, throwable -> { });
            }

            @Override
            public void onUserRejected() {
            }

            @Override
            public void onUserDismissed() {
                // Ignored
            }
        };

        // Title, message and both button labels are string resources, and the handler above
        // receives the user's choice.
        userPrompt.createAndEnqueueConfirmationPrompt(R.string.dranenor_speedtest_results_history_delete_single_request_title,
                null,
                R.string.dranenor_speedtest_result_details_delete_request_msg,
                R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                deleteHandler
                );
    }

    /**
     * Logs the deletion event, then reinitialises the charts and reapplies the stored sort order.
     */
    private void reloadAfterDelete() throws Exception {
        EventLogger.logEvent("deleteListViewResult");
        reloadSortState();
    }

    /**
     * Reads the stored order, reinitialises the charts, then reapplies the same column and
     * direction through setSortOrder.
     */
    public void reloadSortState() {
        Pair<Integer, Boolean> order = resultsRepository.getSortOrder();
        resultsRepository.initCharts();
        resultsRepository.setSortOrder(order.first, order.second);
    }

    public void setDetailsView(ResultsDetailsView view) {
        this.detailsView = view;
    }

    /**
     * Stops the charts before asking the interactor to refresh.
     */
    public void reset() {
        resultsRepository.stopCharts();
        resultsRepository.refresh();
    }

    /**
     * Callbacks the presenter uses to drive the separate details pane; each string is the guid of
     * the result to act on.
     */
    public interface ResultsDetailsView {
        void showSelectedDetails(String resultId);
        void showDetailsForResult(String resultId);
        void hideCurrentDetails();
        void showCurrentDetails();
    }
}
