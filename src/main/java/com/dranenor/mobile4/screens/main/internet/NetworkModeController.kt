package com.dranenor.mobile4.screens.main.internet

import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.app.data.AppStateStore
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings
import io.reactivex.Completable
import io.reactivex.disposables.b
import io.reactivex.schedulers.Schedulers

/**
 * A simple controller for taking internet mode settings and storing them in
 * the user prefs
 *
 * Doesn't do anything with the results of the storing of prefs.
 */
@ClassMarker
class NetworkModeController(
        private val userPrefs: AppStateStore
) {

    private val disposables = b()

    /**
     * Blocks the calling thread until the store yields its settings, and re-reads them on every
     * update.
     */
    private fun currentSettings(): NetworkSettings = userPrefs.all.blockingGet()

    private fun buildModeUpdate(mode: Int): Completable {
        // The branch follows the stored networkMode, not the mode argument; the argument is only
        // the value written.
        return when (currentSettings().networkMode) {
            1 -> userPrefs.addItem(mode)
                    .subscribeOn(Schedulers.c())
            2 -> userPrefs.setFlag(mode)
                    .subscribeOn(Schedulers.c())
            3 -> userPrefs.removeItem(mode)
                    .subscribeOn(Schedulers.c())
            // Unhandled mode: a completable that never terminates
            else -> Completable.y { }
                    .subscribeOn(Schedulers.c())
        }
    }

    private fun buildOverrideUpdate(mode: Int): Completable {
        return userPrefs.clearFlag(mode)
                .subscribeOn(Schedulers.c())
    }

    /**
     * Returns at once; the write runs on its own and nothing is passed back to the caller.
     */
    fun setNetworkMode(mode: Int) {
        disposables.b(buildModeUpdate(mode).n0().subscribe())
    }

    fun setNetworkOverride(mode: Int) {
        disposables.b(buildOverrideUpdate(mode).n0().subscribe())
    }

    fun dispose() {
        disposables.d()
    }
}
