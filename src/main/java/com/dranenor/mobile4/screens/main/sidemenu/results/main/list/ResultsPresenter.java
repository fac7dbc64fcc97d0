/*
 * Drives the results history screen by binding a ResultsListView to a ResultsInteractor.
 * Interactor streams (results, personal bests, settings, feature flag, charts, sign-in state)
 * become view items, built on a computation thread and pushed to the view on the Android main
 * thread. attachView must be called first: it registers the view listeners and starts its
 * subscriptions in one CompositeDisposable, which detachView clears after nulling the view. User
 * actions flow through the listener fields into the interactor (sort order, device filter, chart
 * mode) and out through ResultsPresenterDelegate for navigation and dialogs. loadData re-applies
 * the saved sort order and restarts charts, and runs after sort changes and confirmed deletions.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ConnectionTypeExtensionsKt;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.O2EventLog;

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

public class ResultsPresenter {

    /**
     * Holds the subscriptions started by attachView and updateSelectedItem. detachView calls clear
     * rather than dispose, so the same container accepts new subscriptions when a view is attached
     * again. The deletion subscription in executeDeleteResult is not added here, so detachView
     * does not cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final ResultsInteractor mResultsInteractor;
    private final ResultsViewItemFactory mResultsViewItemFactory;
    private final UserConfirmationPromptManager mUserConfirmationPromptManager;
    private final AccountAnalytics mAccountAnalytics;
    /**
     * Used only in observerChartItem, to turn a ChartItem plus the current sign-in state into a
     * ChartViewItem.
     */
    private final ChartsRepository mChartViewItemFactory;
    /**
     * Null before attachView and after detachView; the listeners and observers dereference it
     * without a check, so they rely on the view being attached.
     */
    private ResultsListView mResultsView;
    /**
     * May be null; the item callbacks and processItemSelected check it, but the account-action
     * callbacks call it directly.
     */
    private ResultsPresenterDelegate mDelegate;
    /**
     * Positions passed to these callbacks are indices into the view's current list, resolved to
     * guids through getResultItem.
     */
    @VisibleForTesting
    ResultsListView.DetailsClickListener mDetailsClickListener = new ResultsListView.DetailsClickListener() {

        @Override
        public void onItemSelected(int position) {
            // Without a delegate nothing can show the delete dialog, so the tap is ignored before
            // any list lookup.
            if (mDelegate == null) {
                return;
            }

            ResultsViewItem resultsViewItem = mResultsView.getResultItem(position);
            mDelegate.onPresentDeleteResultsDialog(resultsViewItem.getResultGuid());
        }

        @Override
        public void onItemOpened(int position) {
            // Opening an item and opening by guid both end in processItemSelected; only the way
            // the guid is obtained differs.
            ResultsViewItem resultsViewItem = mResultsView.getResultItem(position);
            processItemSelected(resultsViewItem.getResultGuid());
        }

        @Override
        public void onItemHighlighted(int position) {
            // Highlighting passes the guid to processLongPressOnItem, which removes the row from
            // the view's list only and deletes nothing from storage.
            ResultsViewItem resultsViewItem = mResultsView.getResultItem(position);
            processLongPressOnItem(resultsViewItem.getResultGuid());
        }

        @Override
        public void onItemOpenedById(String resultGuid) {
            processItemSelected(resultGuid);
        }
    };
    @VisibleForTesting
    ResultsListView.SortHeaderListener mOnSortOrderChangedListener =
            new ResultsListView.SortHeaderListener() {
                @Override
                public void onSortSelected(int selectedSortOrder) {
                    // Tapping the active column flips the direction, and tapping a new column
                    // starts descending. Example: saved (2, true) and tap 2 gives (2, false); tap
                    // 3 gives (3, true). The Integer is unboxed, so == compares values.
                    Pair<Integer, Boolean> previousOrder = mResultsInteractor.getSortOrder();
                    boolean sortDescending;
                    if (previousOrder.first == selectedSortOrder) {
                        sortDescending = !previousOrder.second;
                    } else {
                        sortDescending = true;
                    }
                    // The new order is saved before loadData because loadData reads it back
                    // through getSortOrder.
                    mResultsInteractor.saveSortOrder(Pair.create(selectedSortOrder, sortDescending));
                    loadData();
                }
            };
    @VisibleForTesting
    ResultsListView.AccountActionListener mOnAccountActionClickListener =
            new ResultsListView.AccountActionListener() {
                // Both account actions send their own analytics event and call navigateToSignIn
                // before telling the delegate, and neither checks mDelegate for null.
                @Override
                public void onSignOut() {
                    mAccountAnalytics.sendResultsCreateAccountClicked();
                    mResultsInteractor.navigateToSignIn();
                    mDelegate.onCreateAccount();
                }

                @Override
                public void onSignIn() {
                    mAccountAnalytics.sendResultsSignInClicked();
                    mResultsInteractor.navigateToSignIn();
                    mDelegate.onSignIn();
                }
            };
    @VisibleForTesting
    ResultsListView.DeviceOnlyListener mOnShowDeviceOnlySwitchedListener =
            new ResultsListView.DeviceOnlyListener() {
                @Override
                public void onChanged(boolean show) {
                    // Only records analytics and stores the flag. The presenter does not reload
                    // here, so any change to the list reaches the view through the interactor
                    // streams observed in attachView.
                    mAccountAnalytics.sendDeviceResultsOnlyToggleState(show);
                    mResultsInteractor.setShowOnlyMine(show);
                }
            };
    @VisibleForTesting
    ResultsListView.ChartModeListener mOnChartModeClickListener =
            new ResultsListView.ChartModeListener() {
                @Override
                public void onDownloadSelected() {
                    // Only the selection is stored; redrawn charts come back through observeCharts
                    // in observerChartItem.
                    mResultsInteractor.setChartSelection(ChartMode.DOWNLOAD);
                }

                @Override
                public void onUploadSelected() {
                    mResultsInteractor.setChartSelection(ChartMode.UPLOAD);
                }
            };

    public ResultsPresenter(ResultsInteractor resultsInteractor,
            ResultsViewItemFactory resultsViewItemFactory,
            UserConfirmationPromptManager userConfirmationPromptManager,
            AccountAnalytics accountAnalytics,
            ChartsRepository chartViewItemFactory) {

        mResultsInteractor = resultsInteractor;
        mResultsViewItemFactory = resultsViewItemFactory;
        mUserConfirmationPromptManager = userConfirmationPromptManager;
        mAccountAnalytics = accountAnalytics;
        mChartViewItemFactory = chartViewItemFactory;
    }

    /**
     * Pairs each chart emission with the latest sign-in state. withLatestFrom drops chart items
     * that arrive before the account stream has emitted once. The result is rendered on the main
     * thread.
     */
    private void observerChartItem() {
        mDisposables.add(mResultsInteractor
                .observeCharts()
                .withLatestFrom(mResultsInteractor.observeAccountState(),
                        new BiFunction<ChartItem, SignInState, ChartViewItem>() {
                            @Override
                            public ChartViewItem apply(
                                    ChartItem chartItem,
                                    SignInState signInState)
                                    throws Exception {
                                return mChartViewItemFactory.toChartViewItem(chartItem, signInState);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<ChartViewItem>() {
                    @Override
                    public void onNext(ChartViewItem viewItem) {
                        // Chart data is set before the placeholder is hidden; the best-result
                        // marker and legend states then come from the same ChartViewItem.
                        mResultsView.setChartItems(viewItem);
                        mResultsView.hideChartPlaceholder();
                        mResultsView.setBestResultMarker(viewItem.getMaxIndicatorItem());

                        mResultsView.setSortState(
                                viewItem.getSignedIn(),
                                viewItem.getDeviceTypeLegendStates());
                    }
                }));
    }

    /**
     * Passes each value of observeDataAvailable straight to setLoading on the main thread.
     */
    private void observerFilterByDevice() {
        mDisposables.add(mResultsInteractor
                .observeDataAvailable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean selected) {
                        mResultsView.setLoading(selected);
                    }
                }));
    }

    /**
     * combineLatest waits until all five sources have emitted once, then rebuilds the whole list
     * whenever any of them changes. The device settings Single becomes an Observable so it can
     * take part, and it contributes a single value. The output pairs the scroll index (or -1) with
     * the built items.
     */
    private void observerResultsUpdates() {
        mDisposables.add(Observable.combineLatest(
                mResultsInteractor.observeResultList(),
                mResultsInteractor.observePersonalBest(),
                mResultsInteractor.observeBestLast(),
                mResultsInteractor.observeDeviceSettings().toObservable(),
                mResultsInteractor.observeFeatureFlag(),
                new Function5<List<SpeedTestResult>,
                        PersonalBestTestResults,
                        PersonalBestTestResults,
                        UserSettings,
                        Boolean,
                        Pair<Integer, List<ResultsViewItem>>>() {
                    @Override
                    public Pair<Integer, List<ResultsViewItem>> apply(
                            List<SpeedTestResult> testResults,
                            PersonalBestTestResults fixedPersonalBestTestResults,
                            PersonalBestTestResults mobilePersonalBestTestResults,
                            UserSettings userSettings,
                            Boolean personalBestEnabled) throws Exception {

                        List<ResultsViewItem> resultsViewItems = new ArrayList<>();
                        // The stored results title serves as the guid of the selected result: it
                        // marks the matching item as selected and sets the scroll target.
                        String currentResultGuid = mResultsInteractor.getResultsTitle();
                        // Stays -1 when no result matches the stored guid, which tells onNext to
                        // skip scrolling and resetFilters.
                        int scrollPosition = -1;
                        for (int i = 0; i < testResults.size(); i++) {
                            SpeedTestResult result = testResults.get(i);
                            boolean isDownloadPersonalBest = false;
                            boolean isUploadPersonalBest = false;
                            // When the personal-best flag is off, both flags stay false. Fixed
                            // connections are compared against the fixed bests, and every other
                            // connection type against the mobile bests.
                            if (personalBestEnabled) {
                                if (ConnectionTypeExtensionsKt.isFixed(result.getConnectionType())) {
                                    isDownloadPersonalBest =
                                            result.isBetterDownloadThan(
                                                    fixedPersonalBestTestResults
                                                            .getDownloadTest());
                                    isUploadPersonalBest =
                                            result.isBetterUploadThan(
                                                    fixedPersonalBestTestResults
                                                            .getUploadTest());
                                } else {
                                    isDownloadPersonalBest =
                                            result.isBetterDownloadThan(
                                                    mobilePersonalBestTestResults
                                                            .getDownloadTest());
                                    isUploadPersonalBest =
                                            result.isBetterUploadThan(
                                                    mobilePersonalBestTestResults.getUploadTest());
                                }
                            }
                            resultsViewItems.add(
                                    mResultsViewItemFactory.from(
                                            result, userSettings.speedUnits(), currentResultGuid,
                                            isDownloadPersonalBest, isUploadPersonalBest));

                            // If several results share the guid, the last match sets the scroll
                            // position.
                            if (currentResultGuid.equals(result.getResultGuid())) {
                                scrollPosition = i;
                            }
                        }
                        return Pair.create(scrollPosition, resultsViewItems);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<Pair<Integer, List<ResultsViewItem>>>() {
                    @Override
                    public void onNext(Pair<Integer, List<ResultsViewItem>> integerListPair) {
                        // An empty list shows the empty state and returns before the header
                        // highlight and showResults.
                        if (integerListPair.second.isEmpty()) {
                            mResultsView.showEmptyState();
                            return;
                        }
                        Pair<Integer, Boolean> sortOrder = mResultsInteractor.getSortOrder();
                        mResultsView.setResultItems(integerListPair.second);
                        // The view scrolls to the selected item and resetFilters runs only when a
                        // matching item was found.
                        if (integerListPair.first != -1) {
                            mResultsView.scrollToPosition(integerListPair.first);
                            mResultsInteractor.resetFilters();
                        }
                        // The header highlight uses the sort column read at the time of this
                        // emission, not when the list was built.
                        mResultsView.setHeaderHighlight(sortOrder.first);

                        mResultsView.showResults();
                    }
                }));
    }

    private void observerSignInState() {
        mDisposables.add(mResultsInteractor.observeAccountState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<SignInState>() {
                    @Override
                    public void onNext(SignInState signInState) {
                        // Only SignInSuccess shows the banner; every other state hides it.
                        if (signInState instanceof SignInState.SignInSuccess) {
                            mResultsView.showAccountBanner();
                        } else {
                            mResultsView.hideAccountBanner();
                        }
                    }
                }));
    }

    /**
     * Stores the guid as the selection and notifies the delegate. It then re-marks the view's
     * current list, so the highlight moves without waiting for the result streams to emit again.
     */
    private void processItemSelected(String resultGuid) {
        mResultsInteractor.setResultsTitle(resultGuid);

        if (mDelegate != null) {
            mDelegate.onNavigateToDetails(resultGuid);
        }
        updateSelectedItem(resultGuid, mResultsView.getCurrentResultList());
    }

    /**
     * Matches guids ignoring case and removes only the first matching row; with no match it does
     * nothing.
     */
    private void processLongPressOnItem(String resultGuid) {
        List<ResultsViewItem> resultsViewItems = mResultsView.getCurrentResultList();
        for (int i = 0; i < resultsViewItems.size(); i++) {
            if (resultGuid.equalsIgnoreCase(resultsViewItems.get(i).getResultGuid())) {
                mResultsView.removeItem(i);
                return;
            }
        }

    }

    /**
     * Rebuilds every item with the copy overload of the factory on a computation thread,
     * recomputing only the selected flag. It then replaces the view's list on the main thread.
     * Errors are ignored, leaving the old list in place.
     */
    private void updateSelectedItem(final String localResultGuid,
            final List<ResultsViewItem> originalList) {
        mDisposables
                .add(Single.create(new SingleOnSubscribe<List<ResultsViewItem>>() {
                    @Override
                    public void subscribe(
                            SingleEmitter<List<ResultsViewItem>> singleEmitter)
                            throws Exception {
                        List<ResultsViewItem> resultsViewItems = new ArrayList<>();
                        for (ResultsViewItem item : originalList) {
                            resultsViewItems.add(
                                    mResultsViewItemFactory.from(item, localResultGuid));
                        }
                        singleEmitter.onSuccess(resultsViewItems);
                    }
                })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<ResultsViewItem>>() {
                            @Override
                            public void onSuccess(List<ResultsViewItem> value) {
                                mResultsView.setResultItems(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
    }

    /**
     * Listeners are registered before the observers start, so user input is handled as soon as
     * data appears.
     */
    public void attachView(ResultsListView resultsView) {
        mResultsView = resultsView;
        mResultsView.setOnDetailsClickListener(mDetailsClickListener);
        mResultsView.setOnSortHeaderClickListener(mOnSortOrderChangedListener);
        mResultsView.setOnAccountActionCLickListener(mOnAccountActionClickListener);
        mResultsView.setShowDeviceOnlySwitchClickListener(mOnShowDeviceOnlySwitchedListener);
        mResultsView.setOnChartModeClickListener(mOnChartModeClickListener);

        observerSignInState();
        observerResultsUpdates();
        observerFilterByDevice();
        observerChartItem();

        // The connection type is read once as a Single and sets the view's selected index; an
        // error leaves the index unchanged.
        mDisposables.add(mResultsInteractor.observeConnectionType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer value) {
                        mResultsView.setSelectedIndex(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Must follow attachView because it dereferences mResultsView. Clearing the disposables stops
     * pending main-thread callbacks from touching the nulled view.
     */
    public void detachView() {
        mResultsView.setOnDetailsClickListener(null);
        mResultsView.setOnSortHeaderClickListener(null);
        mResultsView.setOnAccountActionCLickListener(null);
        mResultsView.setShowDeviceOnlySwitchClickListener(null);
        mResultsView.setOnChartModeClickListener(null);
        mResultsView = null;

        mDisposables.clear();
    }

    /**
     * Does not delete immediately: it enqueues a confirmation prompt. Only onUserConfirmed
     * deletes, and dismissing or rejecting the prompt does nothing.
     */
    public void executeDeleteResult(final String resultGuid) {
        final UserConfirmationPromptManager.UserConfirmationPromptHandler promptHandler =
                new UserConfirmationPromptManager.UserConfirmationPromptHandler() {
            // Declared with throws Exception so it can serve as the Action for doOnComplete.
            private void reloadDataAfterDelete() throws Exception {
                O2EventLog.addEvent("deleteListViewResult");
                loadData();
            }

            @Override
            public void onUserConfirmed() {
                // After a successful delete, an event is logged and the list is reloaded on the
                // main thread. Failures are swallowed by the empty error consumer, and no reload
                // happens.
                mResultsInteractor
                        .deleteResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(this::reloadDataAfterDelete)
                        .subscribe(() -> { }, throwable -> { });
            }

            @Override
            public void onUserDismissed() {
            }

            @Override
            public void onUserRejected() {
            }
        };

        mUserConfirmationPromptManager.createAndEnqueueConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_delete_single_request_title,
                null,
                R.string.dranenor_speedtest_result_details_delete_request_msg,
                R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                promptHandler);
    }

    /**
     * Re-applies the saved order through setSortOrder after initCharts. Nothing is returned to the
     * view; the view changes only through the streams subscribed in attachView.
     */
    public void loadData() {
        Pair<Integer, Boolean> sortOrder = mResultsInteractor.getSortOrder();
        mResultsInteractor.initCharts();
        mResultsInteractor.setSortOrder(sortOrder.first, sortOrder.second);
    }

    public void setDelegate(ResultsPresenterDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Stops charts and refreshes the interactor but, unlike detachView, leaves subscriptions and
     * listeners in place.
     */
    public void stopView() {
        mResultsInteractor.stopCharts();
        mResultsInteractor.refresh();
    }

    /**
     * Callbacks to the hosting screen for navigation and dialogs. onCreateAccount and onSignIn are
     * called without a null check on the delegate.
     */
    public interface ResultsPresenterDelegate {

        void onNavigateToDetails(String resultGuid);

        void onPresentDeleteResultsDialog(String resultGuid);

        void onCreateAccount();

        void onSignIn();
    }
}
