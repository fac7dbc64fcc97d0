package com.dranenor.downdetectorcore.data.datasources

import com.dranenor.downdetectorcore.domain.Site

/**
 * The site the user last opened, kept for the app's lifetime.
 */
interface SiteSelectionDataSource {
    fun getSelection(): Site?

    fun setSelection(site: Site)
}

class InMemorySiteSelectionDataSource : SiteSelectionDataSource {
    @Volatile
    private var selection: Site? = null

    override fun getSelection(): Site? = selection

    override fun setSelection(site: Site) {
        selection = site
    }
}
