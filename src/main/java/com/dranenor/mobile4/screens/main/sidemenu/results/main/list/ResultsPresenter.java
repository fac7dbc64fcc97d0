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
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItemFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtestengine.TestResult;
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

/**
 * Presenter for the results list. It wires view listeners to the interactor while a view is
 * attached, and delivers list, chart, sign-in and filter updates to the view on the main thread.
 */
public class ResultsPresenter {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final ResultsInteractor mResultsInteractor;
    private final ResultsViewItemFactory mResultsViewItemFactory;
    private final UserConfirmationPromptManager mUserConfirmationPromptManager;
    private final AccountAnalytics mAccountAnalytics;
    private final ChartViewItemFactory mChartViewItemFactory;
    private ResultsView mResultsView;
    private ResultsPresenterDelegate mDelegate;
    /**
     * The position-based callbacks look up the row in the view's current list, so the position
     * must index that list.
     */
    @VisibleForTesting
    ResultsView.OnDetailsClickListener mDetailsClickListener = new ResultsView.OnDetailsClickListener() {

        @Override
        public void onDeleteClicked(int position) {
            // Without a delegate there is nothing to show the delete dialog, so the click is
            // dropped.
            if (mDelegate == null) {
                return;
            }

            ResultsViewItem resultsViewItem = mResultsView.getResultItemAt(position);
            mDelegate.onPresentDeleteResultsDialog(resultsViewItem.resultGuid());
        }

        @Override
        public void onDetailsClicked(int position) {
            ResultsViewItem resultsViewItem = mResultsView.getResultItemAt(position);
            processItemSelected(resultsViewItem.resultGuid());
        }

        @Override
        public void onDetailsLongPress(int position) {
            ResultsViewItem resultsViewItem = mResultsView.getResultItemAt(position);
            processLongPressOnItem(resultsViewItem.resultGuid());
        }

        // This overload already has the GUID, so it skips the row lookup and goes straight to
        // selection.
        @Override
        public void onDetailsClicked(String resultGuid) {
            processItemSelected(resultGuid);
        }
    };
    @VisibleForTesting
    ResultsView.OnSortHeaderClickListener mOnSortOrderChangedListener =
            new ResultsView.OnSortHeaderClickListener() {
                @Override
                public void onSortHeaderClicked(int selectedSortOrder) {
                    // Clicking the active header flips its direction, and clicking another header
                    // starts descending. For example, with (2, true) stored, clicking 2 gives (2,
                    // false) and clicking 3 gives (3, true).
                    Pair<Integer, Boolean> previousOrder = mResultsInteractor.getSortOrder();
                    boolean sortDescending;
                    if (previousOrder.first == selectedSortOrder) {
                        sortDescending = !previousOrder.second;
                    } else {
                        sortDescending = true;
                    }
                    // The order is stored before loadData because loadData reads it back from the
                    // interactor.
                    mResultsInteractor.setSortOrder(Pair.create(selectedSortOrder, sortDescending));
                    loadData();
                }
            };
    @VisibleForTesting
    ResultsView.OnAccountActionClickListener mOnAccountActionClickListener =
            new ResultsView.OnAccountActionClickListener() {
                @Override
                public void onCreateAccountClicked() {
                    mAccountAnalytics.sendResultsCreateAccountClicked();
                    // The return-to-results flag is set before the delegate leaves for the account
                    // flow.
                    mResultsInteractor.setReturnToResultPage();
                    mDelegate.onCreateAccount();
                }

                @Override
                public void onSignInClicked() {
                    mAccountAnalytics.sendResultsSignInClicked();
                    mResultsInteractor.setReturnToResultPage();
                    mDelegate.onSignIn();
                }
            };
    @VisibleForTesting
    ResultsView.OnShowDeviceOnlyClickListener mOnShowDeviceOnlySwitchedListener =
            new ResultsView.OnShowDeviceOnlyClickListener() {
                @Override
                public void onShowDeviceOnly(boolean show) {
                    // Only the stored filter changes here. The switch is updated from
                    // observeFilterByDevice.
                    mAccountAnalytics.sendDeviceResultsOnlyToggleState(show);
                    mResultsInteractor.setFilterByDevice(show);
                }
            };
    @VisibleForTesting
    ResultsView.OnChartModeClickListener mOnChartModeClickListener =
            new ResultsView.OnChartModeClickListener() {
                @Override
                public void onDownloadClicked() {
                    // The chart is not touched here. Chart updates arrive only through
                    // observerChartItem.
                    mResultsInteractor.setChartMode(ChartMode.DOWNLOAD);
                }

                @Override
                public void onUploadClicked() {
                    mResultsInteractor.setChartMode(ChartMode.UPLOAD);
                }
            };

    public ResultsPresenter(ResultsInteractor resultsInteractor,
            ResultsViewItemFactory resultsViewItemFactory,
            UserConfirmationPromptManager userConfirmationPromptManager,
            AccountAnalytics accountAnalytics,
            ChartViewItemFactory chartViewItemFactory) {

        mResultsInteractor = resultsInteractor;
        mResultsViewItemFactory = resultsViewItemFactory;
        mUserConfirmationPromptManager = userConfirmationPromptManager;
        mAccountAnalytics = accountAnalytics;
        mChartViewItemFactory = chartViewItemFactory;
    }

    /**
     * withLatestFrom drops chart items emitted before sign-in state has produced a value. The
     * chart section appears only when the first combined item arrives.
     */
    private void observerChartItem() {
        mDisposables.b(mResultsInteractor
                .observeChartItem()
                .withLatestFrom(mResultsInteractor.observeSignInState(),
                        new BiFunction<ChartItem, SignInState, ChartViewItem>() {
                            @Override
                            public ChartViewItem apply(
                                    ChartItem chartItem,
                                    SignInState signInState)
                                    throws Exception {
                                return mChartViewItemFactory.from(chartItem, signInState);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<ChartViewItem>() {
                    @Override
                    public void onNext(ChartViewItem viewItem) {
                        mResultsView.setChartItems(viewItem);
                        mResultsView.showChartSection();
                        mResultsView.setBestResultMarker(viewItem.getMaxIndicatorItem());

                        // The legend depends on sign-in, so it is set from the item's own
                        // signed-in flag and not from a separate source.
                        mResultsView.setDeviceTypesLegend(
                                viewItem.getSignedIn(),
                                viewItem.getDeviceTypeLegendStates());
                    }
                }));
    }

    /**
     * Keeps the device-only switch in step with the stored filter, whatever changed it.
     */
    private void observerFilterByDevice() {
        mDisposables.b(mResultsInteractor
                .observeFilterByDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean selected) {
                        mResultsView.updateDeviceOnlyFilter(selected);
                    }
                }));
    }

    /**
     * combineLatest emits nothing until all five sources have emitted once. After that, a change
     * in any of them rebuilds the whole list.
     */
    private void observerResultsUpdates() {
        mDisposables.b(Observable.combineLatest(
                mResultsInteractor.observeTestResults(),
                mResultsInteractor.observeFixedPersonalBestResults(),
                mResultsInteractor.observeMobilePersonalBestResults(),
                mResultsInteractor.getUserSettings().R(),
                mResultsInteractor.getEnablePersonalBest(),
                new Function5<List<TestResult>,
                        PersonalBestTestResults,
                        PersonalBestTestResults,
                        UserSettings,
                        Boolean,
                        Pair<Integer, List<ResultsViewItem>>>() {
                    @Override
                    public Pair<Integer, List<ResultsViewItem>> apply(
                            List<TestResult> testResults,
                            PersonalBestTestResults fixedPersonalBestTestResults,
                            PersonalBestTestResults mobilePersonalBestTestResults,
                            UserSettings userSettings,
                            Boolean personalBestEnabled) throws Exception {

                        List<ResultsViewItem> resultsViewItems = new ArrayList<>();
                        // The current GUID marks the selected row and finds the scroll target.
                        // equals is called on it, so it must not be null.
                        String currentResultGuid = mResultsInteractor.getResultGuid();
                        // A value of -1 means the current result is not in the list. If GUIDs
                        // repeat, the last match wins.
                        int scrollPosition = -1;
                        for (int i = 0; i < testResults.size(); i++) {
                            TestResult result = testResults.get(i);
                            boolean isDownloadPersonalBest = false;
                            boolean isUploadPersonalBest = false;
                            // With personal best disabled both flags stay false. Fixed connections
                            // are checked against the fixed bests, and every other type against
                            // the mobile bests.
                            if (personalBestEnabled) {
                                if (ConnectionTypeExtensionsKt.isFixed(result.getConnectionType())) {
                                    isDownloadPersonalBest =
                                            result.isPersonalBestDownload(
                                                    fixedPersonalBestTestResults
                                                            .getDownloadTest());
                                    isUploadPersonalBest =
                                            result.isPersonalBestUpload(
                                                    fixedPersonalBestTestResults
                                                            .getUploadTest());
                                } else {
                                    isDownloadPersonalBest =
                                            result.isPersonalBestDownload(
                                                    mobilePersonalBestTestResults
                                                            .getDownloadTest());
                                    isUploadPersonalBest =
                                            result.isPersonalBestUpload(
                                                    mobilePersonalBestTestResults.getUploadTest());
                                }
                            }
                            resultsViewItems.add(
                                    mResultsViewItemFactory.from(
                                            result, userSettings.speedUnits(), currentResultGuid,
                                            isDownloadPersonalBest, isUploadPersonalBest));

                            if (currentResultGuid.equals(result.getGuid())) {
                                scrollPosition = i;
                            }
                        }
                        return Pair.create(scrollPosition, resultsViewItems);
                    }
                })
                .subscribeOn(Schedulers.a())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<Pair<Integer, List<ResultsViewItem>>>() {
                    @Override
                    public void onNext(Pair<Integer, List<ResultsViewItem>> integerListPair) {
                        // An empty list shows the no-results state and leaves the previous rows
                        // and the header highlight as they were.
                        if (integerListPair.second.isEmpty()) {
                            mResultsView.showNoResults();
                            return;
                        }
                        Pair<Integer, Boolean> sortOrder = mResultsInteractor.getSortOrder();
                        mResultsView.setResultItems(integerListPair.second);
                        // The list scrolls only when the current result was found, and only then
                        // is the interactor's result-list model cleared.
                        if (integerListPair.first != -1) {
                            mResultsView.scrollToPosition(integerListPair.first);
                            mResultsInteractor.clearResultListModel();
                        }
                        mResultsView.setHeaderHighlight(sortOrder.first);

                        mResultsView.showContent();
                    }
                }));
    }

    private void observerSignInState() {
        mDisposables.b(mResultsInteractor.observeSignInState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AlarmingObserver<SignInState>() {
                    @Override
                    public void onNext(SignInState signInState) {
                        // Only a successful sign-in shows the device filter. Every other state
                        // shows the create-account and sign-in actions.
                        if (signInState instanceof SignInState.SignInSuccess) {
                            mResultsView.showFilterByDevice();
                        } else {
                            mResultsView.showAccountAction();
                        }
                    }
                }));
    }

    /**
     * The selection is stored before navigating. The highlight is then rebuilt from the view's
     * list, so a view must be attached.
     */
    private void processItemSelected(String resultGuid) {
        mResultsInteractor.setResultsGuid(resultGuid);

        if (mDelegate != null) {
            mDelegate.onNavigateToDetails(resultGuid);
        }
        updateSelectedItem(resultGuid, mResultsView.getCurrentResultList());
    }

    /**
     * The match ignores case and opens the menu for the first match. An unknown GUID does nothing.
     */
    private void processLongPressOnItem(String resultGuid) {
        List<ResultsViewItem> resultsViewItems = mResultsView.getCurrentResultList();
        for (int i = 0; i < resultsViewItems.size(); i++) {
            if (resultGuid.equalsIgnoreCase(resultsViewItems.get(i).resultGuid())) {
                mResultsView.showContextMenu(i);
                return;
            }
        }

    }

    /**
     * Copies each row with only its selected flag recomputed, so the highlight moves without
     * fetching results again. The new list is set on the main thread.
     */
    private void updateSelectedItem(final String localResultGuid,
            final List<ResultsViewItem> originalList) {
        mDisposables
                .b(Single.create(new SingleOnSubscribe<List<ResultsViewItem>>() {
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
                        .N(Schedulers.a())
                        .C(AndroidSchedulers.mainThread())
                        .O(new DisposableSingleObserver<List<ResultsViewItem>>() {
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
     * Must be paired with detachView. The subscriptions made here use mResultsView until then.
     * Unit labels are read once per attach.
     */
    public void attachView(ResultsView resultsView) {
        mResultsView = resultsView;
        mResultsView.setOnDetailsClickListener(mDetailsClickListener);
        mResultsView.setOnSortHeaderClickListener(mOnSortOrderChangedListener);
        mResultsView.setOnAccountActionCLickListener(mOnAccountActionClickListener);
        mResultsView.setShowDeviceOnlySwitchClickListener(mOnShowDeviceOnlySwitchedListener);
        mResultsView.setOnChartModeClickListener(mOnChartModeClickListener);

        // Subscriptions start only after every listener is installed on the view.
        observerSignInState();
        observerResultsUpdates();
        observerFilterByDevice();
        observerChartItem();

        mDisposables.b(mResultsInteractor.getUnitPref()
                .C(AndroidSchedulers.mainThread())
                .O(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer value) {
                        mResultsView.updateUnitLabels(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Clears every listener so the view keeps no reference back to this presenter. mResultsView is
     * dereferenced, so this must follow attachView.
     */
    public void detachView() {
        mResultsView.setOnDetailsClickListener(null);
        mResultsView.setOnSortHeaderClickListener(null);
        mResultsView.setOnAccountActionCLickListener(null);
        mResultsView.setShowDeviceOnlySwitchClickListener(null);
        mResultsView.setOnChartModeClickListener(null);
        mResultsView = null;

        mDisposables.e();
    }

    /**
     * Nothing is deleted until the user confirms; dismissing or rejecting the prompt does nothing.
     * After the delete completes, an event is logged and the data is reloaded on the main thread.
     */
    public void executeDeleteResult(final String resultGuid) {
        final UserConfirmationPromptManager.UserConfirmationPromptHandler promptHandler =
                new UserConfirmationPromptManager.UserConfirmationPromptHandler() {
            private void reloadDataAfterDelete() throws Exception {
                O2EventLog.addEvent("deleteListViewResult");
                loadData();
            }

            @Override
            public void onUserConfirmed() {
                mResultsInteractor
                        .deleteResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(this::reloadDataAfterDelete)
                        .subscribe();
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
     * Always fetches with the stored sort order. Charts are initialized before the fetch.
     */
    public void loadData() {
        Pair<Integer, Boolean> sortOrder = mResultsInteractor.getSortOrder();
        mResultsInteractor.initializeCharts();
        mResultsInteractor.fetchResults(sortOrder.first, sortOrder.second);
    }

    public void setDelegate(ResultsPresenterDelegate delegate) {
        mDelegate = delegate;
    }

    public void stopView() {
        mResultsInteractor.stopCharts();
        mResultsInteractor.cancelRealTimeObservables();
    }

    /**
     * Callbacks implemented by the host screen for navigation and dialogs.
     */
    public interface ResultsPresenterDelegate {

        void onNavigateToDetails(String resultGuid);

        void onPresentDeleteResultsDialog(String resultGuid);

        void onCreateAccount();

        void onSignIn();
    }
}
