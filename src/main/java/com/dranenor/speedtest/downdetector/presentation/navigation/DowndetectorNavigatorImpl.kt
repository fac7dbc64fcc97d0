/*
 * Routes navigation requests to a platform NavigatorDelegate that can be attached and detached,
 * and publishes the resulting destination as a stream. Requests made while no delegate is present,
 * or while older requests still wait, are queued and replayed in order on attach. The last
 * manually chosen site is remembered. When the layout drops from tablet to non-tablet, details for
 * that site open again, or the site list opens if no site is remembered.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.log.Logger
import com.dranenor.kmm.framework.reaktive.disposableObserver
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

class DowndetectorNavigatorImpl(
    private val factory: NavigatorDelegate.Factory,
    private val displayLayout: DisplayLayout,
) : DowndetectorNavigator {

    private val logger = Logger("DowndetectorNavigator")

    /**
     * Null before attach and after detach; while it is null, every request goes to pendingActions.
     */
    private var delegate: NavigatorDelegate? = null
    /**
     * Set by a non-automatic navigateToDetails, cleared by showSiteList, and read when the layout
     * leaves tablet mode.
     */
    private var pendingSite: UserSelectedSite? = null

    /**
     * Starts at SiteList, so subscribers always get a value; setDestination keeps consecutive
     * values distinct.
     */
    private val destination = BehaviorSubject<NavigationDestination>(NavigationDestination.SiteList)

    private val pendingActions = ArrayDeque<(NavigatorDelegate) -> Unit>()

    private val disposables = CompositeDisposable()

    init {
        // The subscription starts at construction, so layout changes are tracked even before the
        // first attach.
        observeSiteSelection()
    }

    /**
     * Runs the action at once only if a delegate exists and nothing is queued; otherwise it
     * appends the action. Checking the queue keeps order, so a new request never overtakes older
     * ones that are still waiting.
     */
    private fun whenDelegateAvailable(action: (NavigatorDelegate) -> Unit) {
        val safeDelegate = delegate
        if (safeDelegate != null && pendingActions.isEmpty()) {
            action(safeDelegate)
        } else {
            pendingActions.addLast(action)
        }
    }

    override fun attach() {
        // Each attach creates a fresh delegate, and queued requests then run on it in order.
        delegate = factory.create()
        flushPendingActions()
    }

    override fun detach() {
        // The old delegate is cleared before it is dropped; later requests queue until the next
        // attach.
        delegate?.clear()
        delegate = null
    }

    override fun showSiteList() {
        logger.debug("To Site List")
        // With no remembered site, a later tablet-to-phone switch falls back to the list instead
        // of reopening details.
        pendingSite = null
        whenDelegateAvailable { applyShowSiteList(it) }
    }

    //We are not losing the selected site so we should not clear the selection
    override fun dismissDetails() {
        // Only the delegate is told; the published destination stays as it was.
        whenDelegateAvailable { applyDismiss(it) }
    }

    override fun navigateToDetails(
        siteItem: SiteItem,
        origin: NavigationOrigin,
        isAutoSelected: kotlin.Boolean
    ) {
        logger.debug("To Details")

        if (!isAutoSelected) {
            //Only manually selected sites can be restored as selected
            pendingSite = UserSelectedSite(siteItem, origin)
        }
        // Navigation happens either way; only the remembering above depends on isAutoSelected.
        whenDelegateAvailable {
            applyShowDetails(siteItem, origin, it)
        }
    }

    override fun showTooltip(tooltip: Tooltip) {
        whenDelegateAvailable { applyShowTooltip(tooltip, it) }
    }

    override fun observeDestination(): Observable<NavigationDestination> {
        return destination
    }

    override fun navigateTo(destination: NavigationDestination) {
        // Only the published destination changes; no delegate call is made.
        setDestination(destination)
    }

    private fun flushPendingActions() {
        // Does nothing without a delegate. If a running action issues another request while
        // entries remain, that request is appended and runs in the same loop.
        delegate?.let { safeDelegate ->
            while (pendingActions.isNotEmpty()) {
                pendingActions.removeFirst().invoke(safeDelegate)
            }
        }
    }

    private fun applyShowSiteList(delegate: NavigatorDelegate) {
        delegate.showSiteList()
        // The destination is published only after the delegate has been asked to show the list.
        setDestination(NavigationDestination.SiteList)
    }

    private fun applyDismiss(delegate: NavigatorDelegate) {
        delegate.dismiss()
    }

    private fun applyShowDetails(siteItem: SiteItem, origin: NavigationOrigin, delegate: NavigatorDelegate) {
        delegate.showDetails(siteItem, origin)
        setDestination(NavigationDestination.SiteDetails)
    }

    private fun applyShowTooltip(tooltip: Tooltip, delegate: NavigatorDelegate) {
        delegate.showTooltip(tooltip)
    }

    // Reacts when the layout switches from tablet to non-tablet
    private fun observeSiteSelection() {
        // scan pairs each value with the previous one. Emissions true then false give (null, true)
        // and then (true, false), which passes the filter. A first value of false gives (null,
        // false) and is dropped.
        displayLayout.observeTablet()
            .scan(Pair<Boolean?, Boolean?>(first = null, second = null)) { wasTablet, isTablet ->
                wasTablet.second to isTablet
            }
            .filter { (wasTablet, isTablet) -> wasTablet == true && isTablet == false }
            .subscribe(disposableObserver(disposables) {
                // Restores the remembered site if there is one; otherwise it shows the list, which
                // is queued like any other request.
                pendingSite?.let {
                    navigateToSelectedSite(it)
                } ?: run {
                    showSiteList()
                }
            })
    }

    private fun navigateToSelectedSite(
        navigation: UserSelectedSite
    ) {
        whenDelegateAvailable { applySelectedSite(navigation, it) }
    }

    private fun applySelectedSite(
        navigation: UserSelectedSite,
        delegate: NavigatorDelegate
    ) {
        // If the delegate already shows details, only the published destination is synced.
        // Otherwise navigateToDetails runs with isAutoSelected false, which stores the same site
        // again and requests the details screen.
        if (delegate.destination == NavigationDestination.SiteDetails){
            setDestination(NavigationDestination.SiteDetails)
        } else {
            navigateToDetails(navigation.siteItem, navigation.origin)
        }
    }

    private fun setDestination(newDestination: NavigationDestination) {
        // Skips equal values, so SiteDetails followed by SiteDetails emits only once.
        if (newDestination != destination.value) {
            destination.onNext(newDestination)
        }
    }

    /**
     * Keeps the origin with the site, so a restore reopens details with the same origin.
     */
    private data class UserSelectedSite(
        val siteItem: SiteItem,
        val origin: NavigationOrigin
    )
}
