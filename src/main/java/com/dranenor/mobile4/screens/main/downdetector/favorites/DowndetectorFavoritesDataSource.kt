/*
 * Contract for favorites storage: fetchFavorites starts an observation whose lists arrive through
 * observeFavorites, and clearObservables stops it. The other methods are one-shot reactive calls
 * for counting, saving and deleting.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DowndetectorFavoritesDataSource {
    fun fetchFavorites(predicate: QueryPredicate? = null)
    fun observeFavorites(): Observable<List<DowndetectorFavorite>>
    fun clearObservables()
    fun getFavoritesCount(userId: String): Single<Int>
    fun saveFavorite(favorite: DowndetectorFavorite): Completable
    fun deleteFavorite(siteId: String): Completable
}
