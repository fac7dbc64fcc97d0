/*
 * Keeps the user's favorite site ids in a local cache and publishes them as a FavoriteSitesState,
 * while a delegate carries out the add, remove and sync work. Sign-in changes are forwarded to the
 * delegate. Subscription updates switch the state between disabled and allowed and pass the limit
 * and tier value on. updateFavoriteSite toggles a site: a cached id is removed through the
 * delegate; otherwise the site is added while under the limit, or TooManyFavoritesState is
 * published. replaceFavorites overwrites the cache and state with a given list. fetchFavorites
 * starts or stops sync on each sign-in change, and cancel ends it.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.signin.SignInState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import java.util.concurrent.atomic.AtomicReference

internal class SiteFavoritesManager(
    val signInManager: SignInStateSource,
    val delegate: FavoritesDelegate,
    val cache: DowndetectorFavoritesSiteIdsCache,
    val userInfo: ExtrasKeyStore,
) : FavoritesController, FavoritesDelegate.Listener {

    /**
     * Holds the subscriptions made by fetchFavorites; cancel clears them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts disabled until the first subscription update arrives.
     */
    private val favoritesState: BehaviorSubject<FavoriteSitesState> =
        BehaviorSubject(FavoriteSitesState.FavoritesDisabledState)

    /*
     * Tracks whether any site was added previously; once one was, later favorites lists are no longer reported as added.
     */
    private var autoAddAllowed = AtomicReference(true)

    init {
        delegate.setListener(this)
        signInManager.getState().subscribeOn(ioScheduler).subscribe(onNext = this::applySignInState)

        userInfo.observeSubscription().subscribeOn(ioScheduler).subscribe(onNext = this::applyAccountTier)
    }

    private fun applySignInState(signInState: SignInState) {
        val loggedIn = signInState is SignInState.SignedIn
        // A signed-out state passes "0" as the user id. The cast runs only when loggedIn is true.
        delegate.onSignInStateChanged(loggedIn, if (loggedIn) (signInState as SignInState.SignedIn).userId else "0")
    }

    private fun applyAccountTier(pair: Pair<SubscriptionType, Int>) {
        val tier = pair.first
        val limit = pair.second

        // NONE disables favorites and sends a limit of 0. Other tiers publish the cached ids with
        // added false. For example, PRO with limit 20 publishes FavoritesAllowedState(cached ids,
        // false, 20) and passes 20 to the delegate.
        if (tier == SubscriptionType.NONE) {
            favoritesState.onNext(FavoriteSitesState.FavoritesDisabledState)
        } else {
            val favorites = cache.favoriteSiteIds
            favoritesState.onNext(
                FavoriteSitesState.FavoritesAllowedState(
                    favorites,
                    false,
                    limit
                )
            )
        }
        val favoritesLimit = if (tier == SubscriptionType.NONE) 0 else limit
        delegate.setFavoritesLimit(favoritesLimit)
        delegate.setAccountTier(SubscriptionType.toTierValue(tier))
    }

    private fun applySignInChange(state: SignInState) {
        // When signed in, the user id is set before sync starts. When signed out, sync stops
        // first, then the id resets, the cache empties and favorites are disabled.
        if (state is SignInState.SignedIn) {
            delegate.setUserId(state.userId)
            delegate.startSync()
        } else {
            delegate.stopSync()
            delegate.setUserId("0")
            cache.save(listOf())
            favoritesState.onNext(FavoriteSitesState.FavoritesDisabledState)
        }
    }

    /**
     * Delivered on the main scheduler, with consecutive equal states dropped by data-class
     * equality.
     */
    override fun observeFavorites(): Observable<FavoriteSitesState> =
        favoritesState.observeOn(mainScheduler).distinctUntilChanged()

    override fun updateFavoriteSite(siteId: Int, added: Boolean) {
        if (favoritesState.value is FavoriteSitesState.FavoritesDisabledState) {
            return
        }

        // A cached id means removal. Only the delegate is told here, and the cache and state are
        // left unchanged.
        if (cache.favoriteSiteIds.contains(siteId)) {
            delegate.removeFavorite(siteId)
            return
        }

        // Stays false for TooManyFavoritesState, so while over the limit every new add publishes
        // TooManyFavoritesState again.
        var canAddSite = false

        favoritesState.value.let {
            when (it) {
                is FavoriteSitesState.FavoritesAllowedState -> {
                    // The limit comes from userInfo.getMaxFavorites(), not from the state. For example,
                    // with a max of 5 and 5 favorites, this is false and TooManyFavoritesState is
                    // published.
                    canAddSite = it.currentFavorites.size < userInfo.getMaxFavorites()
                }

                else -> {
                    // No-op
                }
            }
        }

        if (canAddSite) {
            // Re-checks against the cache itself. For example, with a max of 5 and 3 cached ids, a
            // 4-id list is saved and published with the caller's added flag. delegate.addFavorite
            // runs even when this check fails.
            if (!cache.favoriteSiteIds.contains(siteId) && cache.favoriteSiteIds.size < userInfo.getMaxFavorites()) {
                val newList = cache.favoriteSiteIds.toMutableList().also {
                    it.add(siteId)
                }
                cache.save(newList)
                favoritesState.onNext(
                    FavoriteSitesState.FavoritesAllowedState(
                        newList,
                        added,
                        userInfo.getMaxFavorites()
                    )
                )
                autoAddAllowed.set(false)
            }
            delegate.addFavorite(siteId)
        } else {
            // Publishes the cached ids with the current max, which the presenter turns into a
            // TooMany dialog.
            favoritesState.onNext(
                FavoriteSitesState.TooManyFavoritesState(
                    cache.favoriteSiteIds,
                    userInfo.getMaxFavorites()
                )
            )
        }
    }

    override fun replaceFavorites(siteIds: List<Int>) {
        // Only the first non-empty list while the flag is still true counts as added. For example,
        // [1, 2] first gives added true and clears the flag, so a later [1, 2, 3] gives false. An
        // empty list gives false and leaves the flag set.
        val autoAdded = autoAddAllowed.get() && siteIds.size > 0
        cache.save(siteIds)
        favoritesState.onNext(
            FavoriteSitesState.FavoritesAllowedState(
                siteIds,
                autoAdded,
                userInfo.getMaxFavorites()
            )
        )
        if (autoAdded) {
            autoAddAllowed.set(false)
        }
    }

    override fun cancel() {
        // Drops the fetchFavorites subscriptions before stopping sync.
        disposables.clear()
        delegate.stopSync()
    }

    override fun fetchFavorites() {
        // Each call adds another subscription, which runs applySignInChange on every sign-in
        // emission.
        signInManager.getState().subscribe(alarmingObserverOf<SignInState>(disposables) { applySignInChange(it) })
    }
}
