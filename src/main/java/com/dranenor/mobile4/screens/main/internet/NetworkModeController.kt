package com.dranenor.mobile4.screens.main.internet

import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A simple controller for taking internet mode settings and storing them in
 * the user prefs
 *
 * Doesn't do anything with the results of the storing of prefs.
 */
@ClassMarker
class NetworkModeController(
        private val userPrefs: UserPrefs
) {

    private val disposables = CompositeDisposable()

    /**
     * Blocks the calling thread until the store yields its settings, and re-reads them on every
     * update.
     */
    private fun currentSettings(): UserSettings = userPrefs.all.blockingGet()

    private fun buildModeUpdate(mode: Int): Completable {
        // The branch follows the stored networkMode, not the mode argument; the argument is only
        // the value written.
        return when (currentSettings().speedUnits()) {
            1 -> userPrefs.storeMegabitsGaugeScale(mode)
                    .subscribeOn(Schedulers.io())
            2 -> userPrefs.storeKilobytesGaugeScale(mode)
                    .subscribeOn(Schedulers.io())
            3 -> userPrefs.storeMegabytesGaugeScale(mode)
                    .subscribeOn(Schedulers.io())
            // Unhandled mode: a completable that never terminates
            else -> Completable.create { }
                    .subscribeOn(Schedulers.io())
        }
    }

    private fun buildOverrideUpdate(mode: Int): Completable {
        return userPrefs.storeSpeedUnits(mode)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returns at once; the write runs on its own and nothing is passed back to the caller.
     */
    fun setNetworkMode(mode: Int) {
        disposables.add(buildModeUpdate(mode).onErrorComplete().subscribe())
    }

    fun setNetworkOverride(mode: Int) {
        disposables.add(buildOverrideUpdate(mode).onErrorComplete().subscribe())
    }

    fun dispose() {
        disposables.clear()
    }
}
