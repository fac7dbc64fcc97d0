/*
 * Mirrors four dismissible flags from DowndetectorPrefs into a behaviour subject so they can be
 * observed. Each dismiss call writes to prefs first. It then pushes a copy of the current value
 * with only that flag cleared.
 */
package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.subject.behavior.BehaviorSubject

class UserPreferencesStore(
    private val prefs: DowndetectorPrefs
) : ExtrasSource {
    /**
     * Seeded once from prefs at construction. Prefs changes made outside these dismiss methods are
     * never reflected here.
     */
    private val preferences = BehaviorSubject(
        DowndetectorUserPreferences(
            shouldShowPushIntro = prefs.shouldShowPushIntro,
            shouldShowLegacy = prefs.shouldShowLegacy,
            shouldShowProBanner = prefs.shouldShowProBanner,
            shouldShowProDialog = prefs.shouldShowProDialog
        )
    )

    override fun dismissPushIntro() {
        prefs.dismissPushIntro()
        preferences.onNext(preferences.value.copy(shouldShowPushIntro = false))
    }

    override fun dismissLegacy() {
        prefs.dismissLegacy()
        preferences.onNext(preferences.value.copy(shouldShowLegacy = false))
    }

    override fun dismissProBanner() {
        prefs.dismissProBanner()
        preferences.onNext(preferences.value.copy(shouldShowProBanner = false))
    }

    override fun dismissProDialog() {
        prefs.dismissProDialog()
        preferences.onNext(preferences.value.copy(shouldShowProDialog = false))
    }

    /**
     * distinctUntilChanged compares by data-class equality, so dismissing an already-dismissed
     * flag emits nothing new.
     */
    override fun observePreferences(): Observable<DowndetectorUserPreferences> = preferences.distinctUntilChanged()
}
