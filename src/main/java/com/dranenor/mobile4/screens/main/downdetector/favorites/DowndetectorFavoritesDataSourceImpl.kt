/*
 * Keeps a user's Downdetector favorites in Amplify DataStore and exposes them as RxJava streams.
 * fetchFavorites opens a live DataStore query. Each snapshot is sorted newest first, has repeated
 * site ids removed, is cut to the configured maximum, and is pushed into a BehaviorSubject that
 * observeFavorites returns, while the dropped rows are deleted in the background. The cancelable
 * field holds the running observation so clearObservables, which fetchFavorites calls first, can
 * stop it. Save and delete are Completables that run on the io scheduler, log and alarm any error,
 * and then turn it into completion.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.async.Cancelable
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class DowndetectorFavoritesDataSourceImpl(
    val dataStore: DataStoreCategoryBehavior = Amplify.DataStore,
    val constants: DowndetectorConstants
) : DowndetectorFavoritesDataSource {

    /**
     * Set by the observeQuery start callback; it is null when no observation is running.
     */
    private var cancelable: Cancelable? = null
    /**
     * Replays the latest list to each new subscriber; it emits nothing until the first snapshot
     * arrives.
     */
    private val _downdetectorFavorites = BehaviorSubject.create<List<DowndetectorFavorite>>()

    override fun fetchFavorites(predicate: QueryPredicate?) {
        // Cancels any earlier observation, so only one query feeds the subject at a time.
        clearObservables()
        dataStore.observeQuery(
            DowndetectorFavorite::class.java,
            ObserveQueryOptions(predicate, null),
            { cancelable = it },
            {
                // Newest first, so the dedup step keeps the newest row per site: site A saved at
                // t1 and at t3 sorts as [A@t3, A@t1], A@t3 is kept and A@t1 becomes a duplicate.
                val favoritesSorted = it.items.sortedByDescending { favorite -> favorite.createdAt }
                val duplicateFavorites = mutableListOf<DowndetectorFavorite>()
                val userFavorites = mutableListOf<DowndetectorFavorite>()
                // Find any duplicate favorites
                separateDuplicates(
                    favoritesSorted,
                    duplicateFavorites,
                    userFavorites
                )
                // Only keep the max number of favorites allowed
                limitFavoritesToMax(userFavorites, duplicateFavorites)
                // Emitted before any deletion runs, so subscribers get the trimmed list even if a
                // delete later fails.
                _downdetectorFavorites.onNext(userFavorites)
                // This list holds both the repeated site ids and the rows cut by the limit; the
                // returned subscription is not kept.
                if (duplicateFavorites.isNotEmpty()) {
                    // Delete duplicates and favorites over the max number allowed from DataStore
                    removeFavorites(duplicateFavorites).subscribe()
                }
            },
            { e ->
                val msg = "Amplify: Error fetching favorites from DataStore: $e"
                // The error is only logged and alarmed; the subject gets no error, so subscribers
                // keep the last list they received.
                Timber.e(msg)
                O2DevMetrics.alarm(e)
            },
            {
                Timber.i("Observation of DataStore completed")
            }
        )
    }

    override fun observeFavorites(): Observable<List<DowndetectorFavorite>> {
        return _downdetectorFavorites
    }

    override fun clearObservables() {
        cancelable?.let {
            it.cancel()
            cancelable = null
        }
    }

    override fun getFavoritesCount(userId: String): Single<Int> {
        // Counts every row for this user in one query. Unlike save and delete, errors reach the
        // subscriber here, because there is no onErrorComplete.
        return Single.create<Int> { emitter ->
            dataStore.query(
                DowndetectorFavorite::class.java,
                Where.matches(DowndetectorFavorite.USER_ID.eq(userId)),
                { emitter.onSuccess(it.asSequence().count()) },
                {
                    val msg = "Error querying favorites count: $it"
                    Timber.e(msg)
                    O2DevMetrics.alarm(it)
                    emitter.onError(it)
                }
            )
        }
    }

    /**
     * Saving is done only when the user has fewer than getMaxFavorites rows and none with the same
     * siteId; otherwise it completes without writing. With a maximum of 5 and 5 stored rows,
     * nothing is saved. Because of onErrorComplete, subscribers see completion even when the query
     * or save fails.
     */
    override fun saveFavorite(favorite: DowndetectorFavorite): Completable {
        return Completable.create { emitter ->
            dataStore.query(
                DowndetectorFavorite::class.java,
                Where.matches(DowndetectorFavorite.USER_ID.eq(favorite.userId)),
                {
                    val allFavorites = it.asSequence().toList()
                    val existingFav = allFavorites.find { fav ->
                        fav.siteId == favorite.siteId
                    }
                    if (allFavorites.size < constants.getMaxFavorites() && existingFav == null) {
                        dataStore.save(
                            favorite,
                            { result ->
                                val msg = "Saved favorite: $favorite"
                                Timber.i(msg)
                                emitter.onComplete()
                            },
                            { error ->
                                val msg = "Error saving favorite: $error"
                                Timber.e(msg)
                                O2DevMetrics.alarm(error)
                                emitter.onError(error)
                            }
                        )
                    } else {
                        emitter.onComplete()
                    }
                },
                { error ->
                    val msg = "Error querying favorites: $error"
                    Timber.e(msg)
                    O2DevMetrics.alarm(error)
                    emitter.onError(error)
                }
            )
        }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    override fun deleteFavorite(siteId: String): Completable {
        return Completable.create { emitter ->
            dataStore.query(
                DowndetectorFavorite::class.java,
                Where.matches(DowndetectorFavorite.SITE_ID.eq(siteId)),
                { favorites ->
                    if (favorites.hasNext()) {
                        // Only the first row with a matching site id is deleted. The query matches
                        // on site id alone, and when no row matches, the call completes.
                        val favorite = favorites.next()
                        dataStore.delete(
                            favorite,
                            {
                                // item() is the model that was just deleted.
                                val msg = "Amplify: Deleted a favorite: ${it.item().siteId}"
                                Timber.d(msg)
                                emitter.onComplete()
                            },
                            {
                                val msg = "Amplify: Delete failed: $it"
                                Timber.d(msg)
                                O2DevMetrics.alarm(it)
                                emitter.onError(it)
                            }
                        )
                    } else {
                        emitter.onComplete()
                    }
                },
                {
                    val msg = "Amplify: Delete query failed: $it"
                    Timber.d(msg)
                    O2DevMetrics.alarm(it)
                    emitter.onError(it)
                }
            )
        }.onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    private fun limitFavoritesToMax(
        favoritesKept: MutableList<DowndetectorFavorite>,
        favoritesRemoved: MutableList<DowndetectorFavorite>
    ) {
        // Sorted newest first again, so removing from the end drops the oldest: with a maximum of
        // 3 and 5 kept rows, the two oldest move to favoritesRemoved.
        favoritesKept.sortByDescending { it.createdAt }
        // getMaxFavorites is read again on every pass of the loop.
        while (favoritesKept.size > constants.getMaxFavorites()) {
            favoritesRemoved.add(favoritesKept.removeAt(favoritesKept.lastIndex))
        }
    }

    private fun removeFavorites(favoritesRemoved: MutableList<DowndetectorFavorite>): Completable {
        return Completable.create { emitter ->
            favoritesRemoved.forEach {
                // Rows whose createdAt is null are left in DataStore, even though they are dropped
                // from the emitted list.
                if (it.createdAt != null) {
                    dataStore.delete(
                        it,
                        { result ->
                            val msg = "Amplify: Deleted a favorite: ${result.item()}"
                            Timber.d(msg)
                        },
                        { error ->
                            val msg = "Amplify: Delete failed: $error"
                            Timber.d(msg)
                            O2DevMetrics.alarm(error)
                            emitter.onError(error)
                        }
                    )
                }
            }
            // Called right after the deletes are issued, without waiting for their callbacks.
            emitter.onComplete()
        }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /*
    Keeps the first favorite for each site id in userFavorites and moves any later
    favorite with the same site id into duplicateFavorites.
     */
    private fun separateDuplicates(
        favorites: List<DowndetectorFavorite>,
        duplicateFavorites: MutableList<DowndetectorFavorite>,
        userFavorites: MutableList<DowndetectorFavorite>
    ) {
        favorites.forEach {
            val name = it.siteId
            val existingFavorite =
                userFavorites.firstOrNull { favorite -> favorite.siteId == name }
            // The comparison uses ==, so two rows whose siteId is null count as the same site, and
            // the second becomes a duplicate.
            if (existingFavorite != null) {
                duplicateFavorites.add(it)
            } else {
                userFavorites.add(it)
            }
        }
    }
}
