/*
 * Packs a site item's id, name and slug, plus the navigation origin's enum name, into a Bundle
 * under fixed keys. The getters read each value back, and every getter returns null when the
 * bundle itself is null.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.os.Bundle
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

object SiteDetailArgs {
    private const val KEY_ITEM_ID = "ITEM_ID_KEY"
    private const val KEY_ITEM_SITE_NAME = "ITEM_SITE_NAME_KEY"
    private const val KEY_ITEM_SLUG = "ITEM_SLUG_KEY"
    private const val KEY_NAVIGATION_ORIGIN = "NAVIGATION_FROM_ORIGIN_KEY"

    fun createArgs(
        siteItem: SiteItem,
        navOrigin: NavigationOrigin
    ): Bundle {
        val bundle = Bundle()
        bundle.putInt(KEY_ITEM_ID, siteItem.id)
        bundle.putString(KEY_ITEM_SITE_NAME, siteItem.name)
        bundle.putString(KEY_ITEM_SLUG, siteItem.slug)
        // The origin is stored as the enum's name, and getNavigationOrigin hands back that raw
        // string for the caller to convert.
        bundle.putString(KEY_NAVIGATION_ORIGIN, navOrigin.name)
        return bundle
    }

    /**
     * Bundle.getInt returns 0 when the key is missing, so a non-null bundle without an id yields 0
     * rather than null.
     */
    fun getItemId(savedArgs: Bundle?): Int? {
        return savedArgs?.getInt(KEY_ITEM_ID)
    }

    fun getSiteName(savedArgs: Bundle?): String? {
        return savedArgs?.getString(KEY_ITEM_SITE_NAME)
    }

    fun getSlug(savedArgs: Bundle?): String? {
        return savedArgs?.getString(KEY_ITEM_SLUG)
    }

    fun getNavigationOrigin(savedArgs: Bundle?): String? {
        return savedArgs?.getString(KEY_NAVIGATION_ORIGIN)
    }
}
