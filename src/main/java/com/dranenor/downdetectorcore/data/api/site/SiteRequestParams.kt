package com.dranenor.downdetectorcore.data.api.site

/**
 * Builds the query maps for the site endpoints, with every value already formatted as a string. A
 * null pageSize leaves the page size to the implementation.
 */
interface SiteRequestParams {
    /**
     * Builds the query parameters for reporting a site, adding the location when both coordinates are given.
     *
     * @param latitude the latitude to send, if known.
     * @param longitude the longitude to send, if known.
     */
    fun buildLocationParams(latitude: Float?, longitude: Float?): Map<String, String>

    /**
     * Builds the query parameters for fetching a single page of paginated sites.
     *
     * @param pageId ID of a given page.
     * @param sortStrategy current sort strategy info.
     * @param pageSize page size override.
     *
     * @return [Map] object containing param keys and values.
     */
    fun buildSitePageRequest(
        pageId: String,
        sortStrategy: SiteService.SortOrder,
        pageSize: Int? = null,
    ): Map<String, String>

    /**
     * Builds sort query parameters for fetching the page IDs.
     *
     * @param sortStrategy current sort strategy info.
     * @param pageSize page size override.
     *
     * @return [Map] object containing param keys and values.
     */
    fun buildPageIdsRequest(
        sortStrategy: SiteService.SortOrder,
        pageSize: Int? = null,
    ): Map<String, String>
}
