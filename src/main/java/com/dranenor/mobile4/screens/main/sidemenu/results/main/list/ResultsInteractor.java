/*
 * Collects the data sources behind the results list into one object that the presenter calls. Most
 * methods forward to the results repository, the chart controller, the sign-in manager, the
 * personal-best manager or remote config, and return their streams. Its own logic is the sort
 * order. One signed int is kept under a single preference key: its absolute value is the sort id
 * (1 to 4), a negative sign means reversed, and 0 means nothing saved. saveSortOrder writes that
 * value and getSortOrder decodes it. setSortOrder maps the id to a SpeedTestResultsSort and asks
 * the repository to fetch in that order.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsSort;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * Manages the state required to display the results list
 */
public class ResultsInteractor {

    /**
     * Holds the signed value written by saveSortOrder and decoded by getSortOrder.
     */
    private static final String SORT_ORDER_PREF_KEY = "resultsSortOrder";

    private final ResultsManager repository;
    private final SettingsDb preferences;
    private final UserPrefs deviceRepository;
    private final AccountSignInManager signInManager;
    private final ChartsController chartsController;
    private final ResultListModel resultsSummary;
    private final SignInSuccessActionRepository navigator;
    private final PersonalBestResultManager personalBestRepository;
    private final FirebaseRemoteConfigManager firebaseConfig;

    public ResultsInteractor(ResultsManager repository,
            SettingsDb preferences,
            UserPrefs deviceSettingsRepository,
            AccountSignInManager signInManager,
            ChartsController chartsController,
            ResultListModel resultsSummary,
            SignInSuccessActionRepository navigator,
            PersonalBestResultManager personalBestRepository,
            FirebaseRemoteConfigManager firebaseConfig) {
        this.repository = repository;
        this.preferences = preferences;
        this.deviceRepository = deviceSettingsRepository;
        this.signInManager = signInManager;
        this.chartsController = chartsController;
        this.resultsSummary = resultsSummary;
        this.navigator = navigator;
        this.personalBestRepository = personalBestRepository;
        this.firebaseConfig = firebaseConfig;
    }

    public void refresh() {
        // Refresh only cancels the repository's real-time observables; no fetch is started here.
        repository.cancelRealTimeObservables();
    }

    public void resetFilters() {
        resultsSummary.clearResultGuid();
    }

    /**
     * Maps a stored sort order id to its sort key
     */
    @VisibleForTesting
    SpeedTestResultsSort toSortOrder(int id) {
        // Ids 1 to 4 are the ones getSortOrder can return. Any other id, including 0 or a negative
        // number, logs a warning and sorts by date.
        switch (id) {
            case 1:
                return SpeedTestResultsSort.ConnectionType;
            case 2:
                return SpeedTestResultsSort.Date;
            case 3:
                return SpeedTestResultsSort.Download;
            case 4:
                return SpeedTestResultsSort.Upload;
            default:
                Timber.w("Invalid sort order, falling back to DATE: " + id);
                return SpeedTestResultsSort.Date;
        }
    }

    public Completable deleteResult(String resultUUID) {
        return repository.deleteSpeedTestResult(resultUUID);
    }

    public void setSortOrder(int order, boolean reversed) {
        SpeedTestResultsSort key = toSortOrder(order);
        // An unknown id still triggers a fetch, sorted by date. Nothing is persisted here;
        // saveSortOrder stores the choice separately.
        repository.fetchSpeedTestResults(key, reversed);
    }

    public Observable<Boolean> observeFeatureFlag() {
        return firebaseConfig.getEnablePersonalBest();
    }

    public String getResultsTitle() {
        // Returns what setResultsTitle stored through resultsSummary; resetFilters clears it.
        return resultsSummary.getCurrentGuid();
    }

    /**
     * Loads the last sort order chosen by the user
     *
     * @return a pair with the sort order and if it is reverted; date, reverted, if no previous sort
     * order is found
     */
    public Pair<Integer, Boolean> getSortOrder() {
        // load the saved preference
        int selectedId;
        boolean reverted;
        // 0 is also the fallback when the key is absent, so a stored 0 cannot be told apart from
        // nothing saved.
        int sortOrder = preferences.getInt(SORT_ORDER_PREF_KEY, 0);
        if (sortOrder == 0) { // nothing saved
            // use a default value
            sortOrder = 2; // default to date
            // With nothing saved, the result is (2, true): date order, reversed.
            reverted = true;
        } else {
            // For example, a stored -3 decodes to id 3 (Download) with reverted true, and a stored
            // 4 decodes to id 4 with reverted false.
            selectedId = Math.abs(sortOrder);
            reverted = sortOrder < 0;
            sortOrder = selectedId;
        }
        return Pair.create(sortOrder, reverted);
    }

    public Single<Integer> observeConnectionType() {
        // Only subscribeOn is applied, so the work runs on the io scheduler and the caller must
        // pick the thread that receives the value.
        return deviceRepository.getSpeedUnits()
                .subscribeOn(Schedulers.io());
    }

    public Single<UserSettings> observeDeviceSettings() {
        return deviceRepository.getAll()
                .subscribeOn(Schedulers.io());
    }

    public void initCharts() {
        chartsController.initialize();
    }

    public Observable<ChartItem> observeCharts() {
        return chartsController.observeCharts();
    }

    public Observable<Boolean> observeDataAvailable() {
        return repository.getFilterByDevice();
    }

    public Observable<PersonalBestTestResults> observePersonalBest() {
        return personalBestRepository.observeFixedPersonalBest();
    }

    public Observable<PersonalBestTestResults> observeBestLast() {
        return personalBestRepository.observeMobilePersonalBest();
    }

    public Observable<SignInState> observeAccountState() {
        return signInManager.observeSignInState();
    }

    public Observable<List<SpeedTestResult>> observeResultList() {
        return repository.getAllSpeedTestResults();
    }

    public void setChartSelection(ChartMode chartType) {
        chartsController.setChartMode(chartType);
    }

    public void setShowOnlyMine(boolean myResults) {
        // The call returns without waiting for the filter write, and the caller gets no completion
        // or error signal.
        repository.setFilterByDevice(myResults)
                .subscribe(); // fire and forget
    }

    public void setResultsTitle(String resultsTitle) {
        resultsSummary.saveResultGuid(resultsTitle);
    }

    public void navigateToSignIn() {
        // Records a ReturnToPage action for the HistoryList destination with the sign-in success
        // repository; nothing is navigated to here.
        navigator.setSignInSuccessAction(
                new SignInSuccessAction.ReturnToPage(SideMenuView.Destination.History.HistoryList.INSTANCE));
    }

    public void saveSortOrder(Pair<Integer, Boolean> sortOrder) {
        // For example, (3, true) is stored as -3 and (2, false) as 2. An id of 0 is stored as 0,
        // which getSortOrder reads back as the default.
        int order = sortOrder.first * (sortOrder.second ? -1 : 1);
        preferences.putInt(SORT_ORDER_PREF_KEY, order);
    }

    public void stopCharts() {
        chartsController.stop();
    }
}
