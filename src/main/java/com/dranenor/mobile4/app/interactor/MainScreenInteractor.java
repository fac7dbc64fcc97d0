/*
 * Implements the main screen presenter by passing each call to one of the injected repositories or
 * managers, with no state of its own beyond those references. Most methods hand back the
 * collaborator's stream or value unchanged. The navigation methods do more work around the
 * Navigator: pushAndRegisterBackNavInterest navigates synchronously, then returns a Completable
 * that completes when the Navigator next reports that screen, and it can dismiss the screen when
 * the Completable is disposed. Logging goes straight to the static EventLogger.
 */
package com.dranenor.mobile4.app.interactor;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.SubscriptionRepository;
import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort;
import com.dranenor.mobile4.app.data.accounts.results.SpeedTestResultsRepository;
import com.dranenor.mobile4.app.homescreen.HomeScreenTab;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.screens.main.MainView;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.rx.RxObservers;
import com.dranenor.speedtest.app.AnalyticsOption;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.videostore.Result;
import com.dranenor.tools.logging.EventLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MainScreenInteractor implements MainView.MainPresenter {
  // Data repositories
  private final SpeedTestResultsRepository resultsRepository;
  /**
   * Package-private, unlike the other collaborators, so code in the same package can reach the
   * Navigator directly.
   */
  @Stable final Navigator sessionManager;
  private final VideoPrefsManager sideMenuSettings;
  private final TabSelectionStateObservable speedtestEventsRepository;
  private final ConsentManager testEngine;
  private final SignInSuccessActionRepository signInRepository;
  private final SideMenuRequestDataSource requestRepository;
  private final SubscriptionRepository subscriptionRepository;
  private final HomeScreenManager homeScreenRepository;
  private final TabBarNavigationManager navigationRepository;

  public MainScreenInteractor(
      Navigator sessionManager,
      SpeedTestResultsRepository resultsRepository,
      VideoPrefsManager sideMenuSettings,
      TabSelectionStateObservable speedtestEventsRepository,
      SubscriptionRepository subscriptionRepository,
      SideMenuRequestDataSource requestRepository,
      ConsentManager testEngine,
      HomeScreenManager homeScreenRepository,
      SignInSuccessActionRepository signInRepository,
      TabBarNavigationManager navigationRepository) {

    this.sessionManager = sessionManager;
    this.resultsRepository = resultsRepository;
    this.sideMenuSettings = sideMenuSettings;
    this.speedtestEventsRepository = speedtestEventsRepository;
    this.subscriptionRepository = subscriptionRepository;
    this.requestRepository = requestRepository;
    this.testEngine = testEngine;
    this.homeScreenRepository = homeScreenRepository;
    this.signInRepository = signInRepository;
    this.navigationRepository = navigationRepository;
  }

  /**
   * Blocks the calling thread until navigateTo completes. An error from it is thrown to the caller
   * here rather than delivered through the returned Completable.
   */
  @Override
  public Completable pushAndRegisterBackNavInterest(String screen, boolean logOutOnSuccess) {
    // navigateTo is called as soon as pushAndRegisterBackNavInterest runs, not when the returned Completable is
    // subscribed.
    sessionManager.navigateTo(screen).blockingAwait();
    // Waits for the first screen emission equal to screen (the empty array adds no other matches)
    // and turns it into completion. It errors if the stream ends without one. The chosen action
    // runs only when a subscriber disposes, not on normal completion or error.
    return sessionManager
        .observeScreens()
        .filter(RxObservers.equalsAny(screen, new String[0]))
        .firstOrError()
        .flatMapCompletable(RxObservers.ignoreResult())
        .doOnDispose(logOutOnSuccess ? logOutAction(screen) : RxObservers.emptyAction());
  }

  /**
   * Wraps the dismissal in a lambda so the screen name is captured and nothing is dismissed until
   * the Action actually runs.
   */
  private Action logOutAction(String screen) {
    return () -> logOutAccount(screen);
  }

  /**
   * Blocks until the Navigator finishes dismissing. Because this runs inside doOnDispose, an
   * exception from it goes to RxJava's global error handler, not to the subscriber.
   */
  private void logOutAccount(String screen) throws Exception {
    sessionManager.dismissScreen(screen).blockingAwait();
  }

  @Override
  public void logWithExtras(String value, Map<String, String> extras) {
    // A null map becomes an immutable empty map, so EventLogger always gets a non-null extras
    // argument.
    if (extras == null) {
      extras = Collections.emptyMap();
    }

    EventLogger.logEventWithExtras(value, extras);
  }

  @Override
  public Observable<Boolean> observeIsLoading() {
    return subscriptionRepository.observeLoading();
  }

  @Override
  public Observable<AnalyticsOption> observeServerSelection() {
    return navigationRepository.observeSelectedTab();
  }

  @Override
  public Observable<AnalyticsOption> observeServerList() {
    return speedtestEventsRepository.observeTabSelection();
  }

  @Override
  public Single<String> requestBackNav() {
    return sessionManager.popScreenSingle();
  }

  @Override
  public boolean isBackEnabled() {
    return testEngine.isTargetingConsented();
  }

  @Override
  public HomeScreenTab getHomeScreenState() {
    return homeScreenRepository.getHomeScreenOption();
  }

  @Override
  public Observable<SideMenuRequest> observeRequests() {
    return requestRepository.observeSideMenuRequests();
  }

  @Override
  public Boolean isLabModeEnabled() {
    return sideMenuSettings.wasVideoTabVisited();
  }

  @Override
  public Observable<VideoPrefsManager.VideoTabBadgeEnticementState> observeNavigationEvents() {
    // getVideoTabBadgeEnticement is read once per call. Later changes reach a subscriber only through a new
    // call to this method.
    return Observable.just(sideMenuSettings.getVideoTabBadgeEnticement());
  }

  @Override
  public void setSideMenuOpen(boolean value) {
    // Passes the flag unchanged to the badge enticement state, which observeNavigationEvents reads
    // back on its next call.
    sideMenuSettings.updateVideoTabBadgeEnticement(value);
  }

  @Override
  public void openSideMenu() {
    sideMenuSettings.markVideoTabVisited();
  }

  @Override
  public Observable<ConsentManager.ConsentState> observeTestProgress() {
    return testEngine.getConsentStateStream();
  }

  @Override
  public void logEvent(String category, String value) {
    EventLogger.log(category, value);
  }

  @Override
  public Observable<List<Result>> observeVideos() {
    // Both list streams come from the same results repository. Among the methods here, only
    // dismissDialogs asks that repository to fetch.
    return resultsRepository.getVideoResults();
  }

  @Override
  public Observable<List<SpeedTestResult>> observeTestServers() {
    return resultsRepository.getSpeedTestResults();
  }

  @Override
  public void dismissDialogs() {
    // Only starts a video results fetch ordered by VideoTestResultsSort.Date.
    resultsRepository.fetchVideotestResults(VideoTestResultsSort.Date, true);
  }

  @Override
  public Observable<ConsentManager.ConsentEvent> observeTestEvents() {
    return testEngine.consentEvents();
  }
}
