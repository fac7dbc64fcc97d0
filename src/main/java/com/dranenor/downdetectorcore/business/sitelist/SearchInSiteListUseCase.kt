/*
 * Declares the contract for filtering the site list by a text query.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface SearchInSiteListUseCase {
    val state: Observable<SearchInSiteListState>

    fun execute(query: String)
}
