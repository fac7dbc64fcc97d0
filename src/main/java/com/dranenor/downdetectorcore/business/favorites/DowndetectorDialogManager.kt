/*
 * Contract for the favorites area's dialog state: callers request or dismiss dialogs and observe
 * the resulting state stream.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.Observable

interface DowndetectorDialogManager {
    fun setPushPermissionDontAskAgain(dontAskAgain: Boolean)
    fun displayPushOnboardingDialogState()
    fun displayHeatMapDialogState()
    fun dismissDialog()
    fun observeDialogState(): Observable<DowndetectorDialogState>
}
