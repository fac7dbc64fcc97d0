package com.dranenor.downdetectorcore.business.sitedetail

/**
 * The graph's name for the site detail use case.
 */
interface SiteDetailUseCase : GetSiteDetailsUseCase
