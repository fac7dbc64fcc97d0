package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.observable.Observable

/**
 * The outage screens' one-time prompts (push intro, legacy notice, pro banner and dialog): each
 * dismiss clears its flag for good, and observers see the current flags.
 */
interface ExtrasSource {
    fun dismissPushIntro()

    fun dismissLegacy()

    fun dismissProBanner()

    fun dismissProDialog()

    fun observePreferences(): Observable<DowndetectorUserPreferences>
}
