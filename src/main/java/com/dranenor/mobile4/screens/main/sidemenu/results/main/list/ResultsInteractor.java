package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.util.Pair;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.accounts.results.ResultSortKey;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResults;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.SignInState;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartMode;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultsSummary;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInNavigationEvent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.B;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * Manages the state required to display the results list
 */
public class ResultsInteractor {

    /**
     * The stored value is signed. Its magnitude is the sort id (1 to 4), a negative sign means
     * reversed, and 0 means nothing saved. For example, Download reversed is stored as -3.
     */
    private static final String SORT_ORDER_PREF_KEY = "resultsSortOrder";

    private final ResultsRepository repository;
    private final SettingsDb preferences;
    private final AppStateStore deviceRepository;
    private final AccountSignInManager signInManager;
    private final ChartsController chartsController;
    private final ResultsSummary resultsSummary;
    private final SignInSuccessActionRepository navigator;
    private final PersonalBestSource personalBestRepository;
    private final FirebaseRemoteConfigManager firebaseConfig;

    public ResultsInteractor(ResultsRepository repository,
            SettingsDb preferences,
            AppStateStore deviceSettingsRepository,
            AccountSignInManager signInManager,
            ChartsController chartsController,
            ResultsSummary resultsSummary,
            SignInSuccessActionRepository navigator,
            PersonalBestSource personalBestRepository,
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
        repository.reload();
    }

    public void resetFilters() {
        resultsSummary.reset();
    }

    /**
     * Maps a stored sort order id to its sort key
     */
    @VisibleForTesting
    ResultSortKey toSortOrder(int id) {
        // These ids must match the values stored under SORT_ORDER_PREF_KEY, so renumbering them
        // would misread saved preferences.
        switch (id) {
            case 1:
                return ResultSortKey.ConnectionType;
            case 2:
                return ResultSortKey.Date;
            case 3:
                return ResultSortKey.Download;
            case 4:
                return ResultSortKey.Upload;
            default:
                // Any other id, including 0 or a negative value, sorts by Date instead of failing.
                Timber.n("Invalid sort order, falling back to DATE: " + id);
                return ResultSortKey.Date;
        }
    }

    public Completable deleteResult(String resultUUID) {
        return repository.deleteSpeedTestResult(resultUUID);
    }

    public void setSortOrder(int order, boolean reversed) {
        ResultSortKey key = toSortOrder(order);
        repository.refreshSpeedTestResults(key, reversed);
    }

    public Observable<Boolean> observeFeatureFlag() {
        return firebaseConfig.observeFeatureFlag();
    }

    public String getResultsTitle() {
        return resultsSummary.getTitle();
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
        // 0 is returned when the key is absent. saveSortOrder cannot write 0 for a valid id, since
        // ids start at 1.
        int sortOrder = preferences.getInt(SORT_ORDER_PREF_KEY, 0);
        if (sortOrder == 0) { // nothing saved
            // use a default value
            sortOrder = 2; // default to date
            reverted = true;
        } else {
            // For example, a stored -3 gives (3, true) and a stored 4 gives (4, false).
            selectedId = Math.abs(sortOrder);
            reverted = sortOrder < 0;
            sortOrder = selectedId;
        }
        return Pair.create(sortOrder, reverted);
    }

    public B<Integer> observeConnectionType() {
        return deviceRepository.getCount()
                .N(Schedulers.c());
    }

    public B<NetworkSettings> observeDeviceSettings() {
        return deviceRepository.getAll()
                .N(Schedulers.c());
    }

    public void initCharts() {
        chartsController.initialize();
    }

    public Observable<ChartItem> observeCharts() {
        return chartsController.observeCharts();
    }

    public Observable<Boolean> observeDataAvailable() {
        return repository.observeSyncStatus();
    }

    public Observable<PersonalBestResults> observePersonalBest() {
        return personalBestRepository.observePersonalBest();
    }

    public Observable<PersonalBestResults> observeBestLast() {
        return personalBestRepository.observeBestLast();
    }

    public Observable<SignInState> observeAccountState() {
        return signInManager.observeSignInState();
    }

    public Observable<List<SpeedTestResult>> observeResultList() {
        return repository.observeSpeedTestResults();
    }

    public void setChartSelection(ChartMode chartType) {
        chartsController.setChartMode(chartType);
    }

    public void setShowOnlyMine(boolean myResults) {
        repository.setSyncEnabled(myResults)
                .E0(); // fire and forget
    }

    public void setResultsTitle(String resultsTitle) {
        resultsSummary.setTitle(resultsTitle);
    }

    public void navigateToSignIn() {
        // After a successful sign-in, the user returns to the history list.
        SignInNavigationEvent.ReturnToPageEvent event =
                new SignInNavigationEvent.ReturnToPageEvent(SideMenuView.Destination.History.HistoryList);
        navigator.setSuccessAction(event);
    }

    public void saveSortOrder(Pair<Integer, Boolean> sortOrder) {
        // For example, (3, true) is stored as -3 and (2, false) as 2. A null flag throws on
        // unboxing, and an order of 0 reads back as "nothing saved".
        int order = sortOrder.first * (sortOrder.second ? -1 : 1);
        preferences.putInt(SORT_ORDER_PREF_KEY, order);
    }

    public void stopCharts() {
        chartsController.stop();
    }
}
