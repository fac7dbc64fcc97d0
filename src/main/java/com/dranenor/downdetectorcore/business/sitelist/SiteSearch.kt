package com.dranenor.downdetectorcore.business.sitelist

/**
 * The graph's name for the site list search (the app component hands out the search use case
 * under it).
 */
interface SiteSearch : SearchInSiteListUseCase
