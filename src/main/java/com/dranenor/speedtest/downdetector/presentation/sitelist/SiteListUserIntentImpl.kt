package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implementation of site list user intent
 * Handles all user interactions with the site list screen
 * 
 * @param getSiteListUseCase Use case for fetching the complete site list
 * @param refreshSiteListUseCase Use case for refreshing site list data
 * @param searchInSiteListUseCase Use case for filtering site list by search query
 * @param displayLayout Layout configuration for handling tablet vs phone differences
 * @param navigator Navigation interface for moving between different screens
 * @param analytics Service for tracking user interactions and screen views
 * @param favoritesManager Manager for handling user's favorite sites
 * @param downdetectorDialogManager Manager for handling onboarding dialogs
 * @param pushNotificationUseCase Use case for handling push notification events
 * @param scope Scope whose disposables hold the search subscription
 */
class SiteListUserIntentImpl(
    private val getSiteListUseCase: GetSiteListUseCase,
    private val refreshSiteListUseCase: RefreshSiteListUseCase,
    private val searchInSiteListUseCase: SearchInSiteListUseCase,
    private val displayLayout: DowndetectorDisplayLayout,
    private val navigator: DowndetectorNavigator,
    private val analytics: DowndetectorAnalytics,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val downdetectorDialogManager: DowndetectorDialogManager,
    private val pushNotificationUseCase: PushNotificationUseCase,
    scope: DisposableScope,
) : SiteListUserIntent {

    /**
     * Subject that emits search query changes from the UI
     * Uses BehaviorSubject to emit the latest query to new subscribers
     */
    private val searchQueries: BehaviorSubject<String> = BehaviorSubject("")

    /**
     * The subscription is made once per instance and added to the scope's composite disposable, so
     * it stays active until that scope is disposed, not until the screen closes.
     */
    init {
        // Debounce search input so the search runs only after typing pauses
        searchQueries.debounce(200.toDuration(DurationUnit.MILLISECONDS), mainScheduler)
            .subscribe(
                alarmingObserverOf(scope.compositeDisposable) { debouncedQuery: String ->
                    searchInSiteListUseCase.execute(debouncedQuery)
                }
            )
    }

    /**
     * Handles when a user taps on a site item in the list
     * Navigates to the site details screen
     * @param siteItem The site item that was selected
     */
    override fun onSiteSelected(siteItem: SiteItem) {
        navigator.navigateToDetails(siteItem, NavigationOrigin.SITE_LIST)
    }

    /**
     * Handles pull-to-refresh functionality
     * Triggers a refresh of the site list data
     */
    override fun onRefreshSiteListSelected() {
        // The refresh receives the current layout's tablet flag, so phone and tablet can refresh
        // differently.
        refreshSiteListUseCase.execute(displayLayout.isTablet())
    }

    /**
     * Handles search query input from the user
     * Emits the query to the searchQueries subject for debounced filtering
     * @param query The search string to filter sites by
     */
    override fun onSearch(query: String) {
        // This only feeds the subject. The search runs later from the subscription set up in init,
        // so several quick calls here need not each trigger a search.
        searchQueries.onNext(query)
    }

    /**
     * Handles when a user taps the favorite button on a site
     * Updates the favorites state and tracks the action in analytics
     * @param siteId The unique identifier of the site
     * @param siteName The name of the site being favorited/unfavorited
     * @param slug The URL-friendly identifier of the site
     * @param added True if adding to favorites, false if removing
     */
    override fun onFavoriteSelected(siteId: Int, siteName: String, slug: String, added: Boolean) {
        // The favorite is updated before analytics, and the event chosen below follows the
        // caller's added flag, not any result of this update.
        favoritesManager.updateFavoriteSite(siteId, added)
        if (added) {
            analytics.logSiteFavoriteToggled(
                siteName,
                slug,
                siteId
            )
        } else {
            analytics.logSiteFavoriteToggled(
                siteName,
                slug,
                siteId
            )
        }
    }

    /**
     * Handles when a signed-out user taps on the favorite sign-in CTA
     * Displays the push notification onboarding dialog
     */
    override fun onFavoriteSignedOutClicked() {
        downdetectorDialogManager.displayPushOnboardingDialogState()
    }

    /**
     * Handles when a user taps on a push notification
     * Passes the notification on to the push notification use case
     * @param siteId The ID of the site associated with the notification
     * @param companyName The name of the company associated with the notification
     */
    override fun onPushNotificationTapped(siteId: Int, companyName: String) {
        // Both values go to the use case unchanged; this screen does no navigation itself for a
        // tapped notification.
        pushNotificationUseCase.execute(siteId, companyName)
    }

    /**
     * Called when the user opens the site list screen
     * Navigates to the site list screen, fetches the site list and favorites, and sends analytics
     */
    override fun onScreenOpen() {
        // The navigator learns this screen is the destination before any loading begins.
        navigator.navigateTo(NavigationDestination.SiteList)
        getSiteListUseCase.execute()
        // Favorites are fetched on every open; onScreenClose cancels this work, so an open and
        // close pair leaves no favorites request running.
        favoritesManager.fetchFavorites()
        analytics.logMainScreenViewed()
    }

    /**
     * Called when the user closes the site list screen
     * Clear any cancelable processes here
     */
    override fun onScreenClose() {
        // Only favorites work is cancelled here. The site list fetch and the search subscription
        // are left running; the search subscription ends only when the scope is disposed.
        favoritesManager.cancel()
    }
}
