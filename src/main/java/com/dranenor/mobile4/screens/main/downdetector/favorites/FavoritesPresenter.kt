/*
 * Connects the favorites store to the shared favorites delegate. At construction it subscribes
 * once to observeFavorites and forwards each list to the current listener as integer site ids;
 * lists emitted before setListener are dropped. Saves, deletes and reloads go through the data
 * source, and a delete is followed by fetchFavoriteSites, which filters by the stored user id.
 * Count analytics wait for the Amplify hub's first sync when the user is signed in.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate
import com.dranenor.extensions.ignoreDisposable
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class FavoritesPresenter(
    private val favoritesDataSource: FavoritesDataSource,
    private val analytics: DowndetectorAnalytics,
    private val hubPublisher: AmplifyHubPublisher,
) : DowndetectorFavoritesManagerDelegate {
    /**
     * Holds "0" until setUserId is called. While it is "0", saveFavoriteSite refuses to save, and
     * fetchFavoriteSites would filter on "0".
     */
    private var userId: AtomicReference<String> = AtomicReference("0")

    private var listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener? = null

    init {
        favoritesDataSource
            .observeFavorites()
            .subscribeWith(
                ObserverFactories.nextOf { favorites ->
                    val siteIds = favorites.map { it.siteId.toInt() }
                    listener?.onPublish(siteIds)
                }
            ).ignoreDisposable("App Scoped")
    }

    override fun setUserId(id: String) {
        userId.set(id)
    }

    override fun setListener(listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener) {
        this.listener = listener
    }

    fun logFavoriteAdded(i: Int) {
        analytics.logFavoriteLimitReached(i)
    }

    override fun removeFavoriteSite(siteId: Int) {
        // Ids are stored as strings, so 42 is deleted as "42". Once the delete completes, the list
        // is fetched again for the stored user id.
        favoritesDataSource.deleteFavorite(siteId.toString())
            .subscribeWith(
                ObserverFactories.completeOf {
                    fetchFavoriteSites()
                },
            )
            .ignoreDisposable("Will dispose after it fetches the favorites again")
    }

    override fun saveFavoriteSite(siteId: Int) {
        if (userId.get() != "0") {
            val favorite = DowndetectorFavorite.builder()
                .siteId(siteId.toString())
                .userId(userId.get())
                .build()
            favoritesDataSource.saveFavorite(favorite)
                .subscribe({}, { Logger.d(it) })
        } else {
            Logger.d(RuntimeException("User Id is not set to something other than 0"))
        }
    }

    override fun sendFavoritesCountAnalytic(signedIn: Boolean, userId: String) {
        if (signedIn) {
            // The first true value from the hub reports the count and then disposes this container
            // from inside onNext. This ends the hub subscription after one report.
            val disposable = CompositeDisposable()
            // Once the Amplify hub reports ready, re-report the favorite count
            hubPublisher.observeIsInitialSynced()
                .filter { it }
                .subscribeOn(Schedulers.io())
                .take(1)
                .subscribeWith(
                    ObserverFactories.nextOf {
                        trackFavoriteCount(userId)
                        disposable.dispose()
                    },
                ).manageWith(disposable)
        } else {
            // Signed-out users are reported as having zero favorites, and the store is never
            // queried.
            analytics.logFavoritesCount(0)
        }
    }

    fun setAccountTier(accountTier: String) {
        analytics.logUpgradeTapped(accountTier)
    }

    override fun fetchFavoriteSites() {
        favoritesDataSource.fetchFavorites(DowndetectorFavorite.USER_ID.eq(userId.get()))
    }

    override fun clearDataSourceObservables() {
        favoritesDataSource.clearCache()
    }

    private fun trackFavoriteCount(userId: String) {
        // Counts for the userId passed in, not the stored one.
        favoritesDataSource.countFavorites(userId)
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                ObserverFactories.successOf {
                    analytics.logFavoritesCount(it)
                },
            )
            .ignoreDisposable("Disposes after single returns")
    }
}
