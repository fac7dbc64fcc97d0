/*
 * Defines the favorites store as Rx streams. observeFavorites pushes whole lists, while
 * fetchFavorites takes an optional filter and returns nothing, so FavoritesPresenter reads its
 * results from observeFavorites.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

interface FavoritesDataSource {

    fun observeFavorites(): Observable<List<DowndetectorFavorite>>

    fun countFavorites(userId: String): Single<Int>

    fun deleteFavorite(siteId: String): Completable

    fun fetchFavorites(queryPredicate: QueryPredicate? = null)

    fun saveFavorite(favorite: DowndetectorFavorite): Completable

    fun clearCache()
}
