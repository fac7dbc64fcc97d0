/*
 * Combines sign-in state, the delegate's storage and a local id cache into one stream of favorites
 * states. Signing in sets the user id and triggers a fetch whose results arrive through onPublish;
 * signing out clears everything and disables favorites. Toggling a site either removes it through
 * the delegate, or caches and publishes the addition at once before asking the delegate to save
 * it, within the max favorites limit.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.signin.DdSignInState
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import java.util.concurrent.atomic.AtomicReference

class DowndetectorFavoritesManagerImpl(
    val signInManager: DowndetectorSignInManager,
    val delegate: DowndetectorFavoritesManagerDelegate,
    val cache: DowndetectorFavoritesSiteIdsCache,
    val constants: DowndetectorConstants,
) : FavoritesController, DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener {
    private val compositeDisposable = CompositeDisposable()
    private val subject = BehaviorSubject<FavoriteSitesState>(FavoriteSitesState.FavoritesDisabledState)
    /**
     * Stays true until the first publish that reports an addition, so only that publish carries
     * added = true from onPublish.
     */
    private var isFirstPublish = AtomicReference(true)

    init {
        // Registered first so storage publishes reach onPublish from the start; the sign-in
        // subscription below only sends a favorites count analytic, using user id "0" when signed
        // out.
        delegate.setListener(this)
        signInManager.observeSignInState()
            .subscribeOn(ioScheduler)
            .subscribe(
                onNext = { signInState ->
                    delegate.sendFavoritesCountAnalytic(
                        signInState is DdSignInState.SignedIn,
                        (signInState as? DdSignInState.SignedIn)?.userId ?: "0",
                    )
                },
            )
    }
    override fun cancel() {
        // Clearing ends every subscription made by fetchFavorites while leaving the disposable
        // usable for a later fetch.
        compositeDisposable.clear()
        delegate.clearDataSourceObservables()
    }

    override fun fetchFavorites() {
        signInManager.observeSignInState()
            .subscribe(
                alarmingObserverOf(
                    compositeDisposable = compositeDisposable,
                    onNext = { signInState ->
                        if (signInState is DdSignInState.SignedIn) {
                            delegate.setUserId(signInState.userId)
                            delegate.fetchFavoriteSites()
                        } else {
                            // Signed out: storage observers are dropped, the cache is emptied, and
                            // the Disabled state makes any later updateFavoriteSite call do
                            // nothing.
                            delegate.clearDataSourceObservables()
                            delegate.setUserId("0")
                            cache.save(emptyList())
                            subject.onNext(FavoriteSitesState.FavoritesDisabledState)
                        }
                    },
                ),
            )
    }

    override fun observeFavorites(): Observable<FavoriteSitesState> {
        // The behavior subject hands each new observer the latest state (Disabled until a fetch or
        // publish) delivered on the main scheduler.
        return subject.observeOn(mainScheduler)
    }

    /**
     * Each time a site is favorited / unfavorited and published by storage,
     * we update cache and publish downstream
     */
    override fun onPublish(siteIds: List<Int>) {
        // Example: a first publish of [] gives added false and keeps the flag; then [5] gives true
        // and clears it; then [5, 7] gives false.
        val added = siteIds.size > 0 && isFirstPublish.get()
        cache.save(siteIds)
        subject.onNext(
            FavoriteSitesState.FavoritesAllowedState(
                currentFavorites = siteIds,
                added = added,
                maxFavorites = constants.getMaxFavorites(),
            ),
        )
        if (added) {
            isFirstPublish.set(false)
        }
    }

    override fun updateFavoriteSite(siteId: Int, added: Boolean) {
        if (subject.value !is FavoriteSitesState.FavoritesDisabledState) {
            // A site already in the cache means a toggle off: removal goes to the delegate and the
            // added argument is not used.
            if (cache.favoriteSiteIds.contains(siteId)) {
                delegate.removeFavoriteSite(siteId)
            } else {
                // Capacity is judged by the published list; with max 3 and [1, 2], adding 4
                // publishes [1, 2, 4], and adding 5 next yields TooManyFavoritesState. A current
                // TooMany state also falls to the else branch.
                if (subject.value is FavoriteSitesState.FavoritesAllowedState &&
                    (subject.value as FavoriteSitesState.FavoritesAllowedState).currentFavorites.size < constants.getMaxFavorites()
                ) {
                    if (!cache.favoriteSiteIds.contains(siteId) &&
                        cache.favoriteSiteIds.size < constants.getMaxFavorites()
                    ) {
                        val favoriteSiteIds = cache.favoriteSiteIds.toMutableList()
                        favoriteSiteIds.add(siteId)
                        cache.save(favoriteSiteIds)
                        subject.onNext(
                            FavoriteSitesState.FavoritesAllowedState(
                                currentFavorites = favoriteSiteIds,
                                added = added,
                                maxFavorites = constants.getMaxFavorites(),
                            ),
                        )
                        isFirstPublish.set(false)
                    }
                    // Saving runs even when the cache was already full and the immediate cache
                    // update was skipped.
                    delegate.saveFavoriteSite(siteId)
                } else {
                    subject.onNext(FavoriteSitesState.TooManyFavoritesState(cache.favoriteSiteIds, constants.getMaxFavorites()))
                }
            }
        }
    }
}
