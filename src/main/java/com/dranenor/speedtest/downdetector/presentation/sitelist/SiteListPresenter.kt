/*
 * Turns site-list screen events into calls on core use cases, navigation and analytics; none of
 * its methods returns data. The only state it keeps is the latest search query, which it debounces
 * before searching. onStart starts the initial load and the favorites fetch, and onStop cancels
 * the favorites work. The query subscription is handed the supplied scope's disposable instead of
 * following those lifecycle calls.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import kotlin.time.Duration.Companion.milliseconds

@SuppressWarnings("LongParameterList")
class SiteListPresenter(
    private val getSiteListUseCase: SiteListLoader,
    private val refreshSiteListUseCase: SiteRefresher,
    private val searchInSiteListUseCase: SiteSearch,
    private val displayLayout: DisplayLayout,
    private val navigator: DowndetectorNavigator,
    private val analytics: DowndetectorAnalytics,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val downdetectorDialogManager: FavoritesDialogManager,
    private val pushNotificationUseCase: PushNotificationUseCase,
    private val userPreferencesManager: ExtrasSource,
    scope: DisposableScope
) : SiteListActions {

    /**
     * Starts with an initial value, which a BehaviorSubject replays to the debounce subscriber. A
     * search therefore runs with that value 200 ms after construction, unless a newer query
     * arrives first.
     */
    private val querySubject = BehaviorSubject("")

    /**
     * Example: queries "a" at 0 ms and "ab" at 100 ms produce a single search for "ab" at about
     * 300 ms on the computation scheduler.
     */
    init {
        // Search only after the query has been stable for a short while
        querySubject
            .debounce(
                timeout = 200.milliseconds,
                scheduler = computationScheduler
            ).subscribe(
                alarmingObserverOf(scope.compositeDisposable) { debouncedQuery: String ->
                    searchInSiteListUseCase.execute(debouncedQuery)
                }
            )
    }

    /**
     * Navigation to SiteList is issued before loading. Then the list load and the favorites fetch
     * start and the screen view is logged; all four calls repeat on every onStart.
     */
    override fun onStart() {
        navigator.navigateTo(NavigationDestination.SiteList)
        getSiteListUseCase.execute()
        favoritesManager.fetchFavorites()
        analytics.logMainScreenViewed()
    }

    /**
     * Cancels only the favorites manager; nothing here touches the list loader or the query
     * subscription.
     */
    override fun onStop() {
        favoritesManager.cancel()
    }

    /**
     * Hands the whole SiteItem to the navigator, with SITE_LIST as the origin.
     */
    override fun onSiteClicked(siteItem: SiteItem) {
        navigator.navigateToDetails(siteItem, NavigationOrigin.SITE_LIST)
    }

    /**
     * Only feeds the subject; the search itself runs after the debounce set up in init.
     */
    override fun onQueryChanged(query: String) {
        querySubject.onNext(query)
    }

    override fun onFavoriteClicked(
        siteId: Int,
        siteName: String,
        slug: String,
        favoriteState: FavoriteState
    ) {
        // Only UNSELECTED means add. UNSELECTED adds and logs logSiteSelected, while SELECTED
        // removes and logs logSiteFavoriteToggled. DISABLED, HIDDEN or SIGNEDOUT still call
        // updateFavoriteSite with added = false but log nothing.
        val isSelected = favoriteState == FavoriteState.UNSELECTED
        favoritesManager.updateFavoriteSite(siteId, added = isSelected)
        when {
            isSelected -> analytics.logSiteSelected(siteName, slug, siteId)
            favoriteState == FavoriteState.SELECTED -> analytics.logSiteFavoriteToggled(
                siteName,
                slug,
                siteId
            )
        }
    }

    override fun onProBannerDismissed() {
        userPreferencesManager.dismissProBanner()
    }

    /**
     * Reads the tablet flag synchronously at call time and passes it to the refresher.
     */
    override fun onRefresh() {
        refreshSiteListUseCase.execute(displayLayout.isTablet())
    }

    override fun showFavoritesDialog() {
        downdetectorDialogManager.onIntroRequested()
    }

    override fun togglePushNotification(siteId: Int, companyName: String) {
        pushNotificationUseCase.execute(siteId, companyName)
    }
}
