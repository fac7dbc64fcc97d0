package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.Observable

/**
 * Which favourites dialog the outage screens show, and the user's answers to it.
 */
interface FavoritesDialogManager {

    /** The shown dialog was dismissed through its main button; what it asked is stored. */
    fun onPrimaryAction()

    fun observeDialogState(): Observable<FavoritesDialogState>

    fun onUpgradeRequested()

    fun onIntroRequested()

    fun setDontAskAgain(dontAskAgain: Boolean)

    fun reset()
}
