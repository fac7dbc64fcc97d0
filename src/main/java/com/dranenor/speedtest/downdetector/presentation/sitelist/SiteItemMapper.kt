/*
 * Converts a core Site into a list row. The core status level becomes the presentation status.
 * Each chart stat becomes a SiteGraph whose index is its position in chartStats. The sign-in,
 * favorited and list-full flags plus ddPushEnabled collapse into one FavoriteState. Selection is
 * copied as given.
 */
package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteStatus as StatusLevel
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus

fun Site.toSiteItem(
    ddPushEnabled: Boolean,
    isSelected: Boolean,
    isFavorited: Boolean,
    isFavoriteSignedIn: Boolean,
    isFavoritesFull: Boolean
): SiteItem =
    SiteItem(
        id = id,
        name = name,
        status = when (status) {
            // The when has no else branch, so a new core status level stops compilation until it
            // is mapped here; NORMAL becomes OK and DANGER becomes PROBLEM.
            StatusLevel.NORMAL -> SiteStatus.OK
            StatusLevel.WARNING -> SiteStatus.WARNING
            StatusLevel.DANGER -> SiteStatus.PROBLEM
        },
        graphData = chartStats.mapIndexed { index, stat ->
            SiteGraph(
                index = index,
                stat = stat.toInt()
            )
        },
        isSelected = isSelected,
        favoriteState = when {
            // Branches are checked in order, so sign-in decides first. A signed-out user gets
            // SIGNEDOUT when ddPushEnabled is true and HIDDEN otherwise, whatever isFavorited or
            // isFavoritesFull say.
            !isFavoriteSignedIn -> {
                if (ddPushEnabled) FavoriteState.SIGNEDOUT else FavoriteState.HIDDEN
            }
            // Favorited is tested before full, so with isFavorited and isFavoritesFull both true
            // the site stays SELECTED. Only unfavorited sites become DISABLED when the list is
            // full.
            isFavorited -> FavoriteState.SELECTED
            isFavoritesFull -> FavoriteState.DISABLED
            else -> FavoriteState.UNSELECTED
        },
        slug = slug
    )
