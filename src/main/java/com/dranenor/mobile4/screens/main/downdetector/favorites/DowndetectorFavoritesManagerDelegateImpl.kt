/*
 * Connects the favorites data source to the favorites manager interface. The init block subscribes
 * once to the data source's favorites stream and passes each emission, converted to integer site
 * ids, to whichever listener is currently set. Save, delete and fetch requests go to the data
 * source, filtered or stamped with the held user id. Their results come back through that same
 * stream, not as return values. setUserId must be given a value other than "0" before
 * saveFavoriteSite will write anything. Favorite-count analytics wait for the hub's initial sync
 * when the user is signed in.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * Favorites Manager delegate implementation using Amplify DataStore.
 */
class DowndetectorFavoritesManagerDelegateImpl(
        private val favoritesDataSource: DowndetectorFavoritesDataSource,
        private val analytics: DowndetectorAnalytics,
        private val hubPublisher: AmplifyHubPublisher
) : DowndetectorFavoritesManagerDelegate {

    /**
     * Null until setListener is called; any emissions that arrive before then are dropped.
     */
    private var listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener? = null
    /**
     * Starts at "0", which saveFavoriteSite treats as "not set". fetchFavoriteSites still queries
     * with whatever value is held, including "0".
     */
    private var userId = AtomicReference<String>("0")

    init {
        // This is initialized at the application level, so we don't ever have to dispose.
        favoritesDataSource
                .observeFavorites()
                .subscribeWith(alarmingObserverOf { model ->
                    val siteIds = model.map { it.siteId.toInt() }
                    listener?.onPublish(siteIds)
                })
                .nop("App Scoped")
    }

    //Dispose by being subscribed to once, signalling onSuccess, then resetting subscribe/dispose
    private fun getAndSendFavoriteCount(userId: String) {
        // The count is queried for the userId argument, not the field, and the query runs on the
        // io scheduler.
        favoritesDataSource
                .getFavoritesCount(userId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(alarmingSingleObserverOf { count ->
                    analytics.logFavoritesCount(count)
                })
                .nop("Disposes after single returns")
    }

    override fun clearDataSourceObservables() {
        favoritesDataSource.clearObservables()
    }

    /**
     * The filter uses the user id held at call time, so call setUserId first.
     */
    override fun fetchFavoriteSites() {
        // This should automatically trigger the observe observable.
        favoritesDataSource.fetchFavorites(DowndetectorFavorite.USER_ID.eq(userId.get()))
    }

    override fun removeFavoriteSite(siteId: Int) {
        favoritesDataSource
                .deleteFavorite(siteId.toString())
                .subscribeWith(alarmingCompletableObserverOf {
                    // Refetches after the delete completes so the listener receives the list
                    // without the removed site.
                    fetchFavoriteSites()
                })
                .nop("Will dispose after it fetches the favorites again")
    }

    override fun saveFavoriteSite(siteId: Int) {
        // With the initial "0" nothing is saved and only an alarm is reported. The save result is
        // subscribed without a handler.
        if (userId.get() != "0") {
            val favorite =
                    DowndetectorFavorite
                            .builder()
                            .siteId(siteId.toString())
                            .userId(userId.get())
                            .build()
            // This should automatically trigger the observe observable.
            favoritesDataSource.saveFavorite(favorite).subscribe()
        } else O2DevMetrics.alarm(RuntimeException("User Id is not set to something other than 0"))
    }

    override fun sendFavoritesCountAnalytic(isSignedIn: Boolean, userId: String) {
        // When signed out, a count of 0 is logged at once without touching the data source.
        if (isSignedIn) {
            val disposables = CompositeDisposable()
            // Waits for the first true from the initial-sync stream, so the count reflects synced
            // data, then takes a single item.
            hubPublisher
                    .observeIsInitialSynced()
                    .filter { it }
                    .subscribeOn(Schedulers.io())
                    .take(1)
                    .subscribeWith(alarmingObserverOf {
                        getAndSendFavoriteCount(userId)
                        // Disposes the composite that holds this very subscription, ending it
                        // after the one item.
                        disposables.dispose()
                    }).manageWith(disposables)
        } else analytics.logFavoritesCount(0)
    }

    override fun setListener(listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener) {
        this.listener = listener
    }

    override fun setUserId(id: String) {
        userId.set(id)
    }

}
