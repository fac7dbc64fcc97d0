/*
 * Supplies favorite sites for a list of site ids as an observable stream.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.domain.Site

interface FavoritesDataSource {

    fun favoritesListByNameAsc(siteIds: List<Int>): Observable<List<Site>>

}
