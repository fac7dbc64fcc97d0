/*
 * Publishes whether lab mode is engaged, derived from the stored user settings, to one
 * cards-framework listener. Each preference change recomputes the flag and publishes it.
 * setListener publishes the current value right away, so a new listener starts with the current
 * state.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate
import com.dranenor.commoncardsframework.adapters.UserPrefsListener
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.UserSettingsHelper
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings

class UserPrefsAdapterDelegateImpl(private val userPerfs: UserPrefs) : UserPrefsAdapterDelegate {

    private var userPrefsListener: UserPrefsListener? = null

    init {
        // This subscription stays for the object's lifetime, since the disposable is not kept.
        userPerfs.prefChangeObservable()
            .doOnSubscribe {
                // This runs during init, while the listener field is still null. A listener's
                // first value therefore comes from setListener.
                publishUserPrefs(userPerfs.all.blockingGet())
            }
            .subscribeWith(alarmingObserverOf {
                publishUserPrefs(it.userSettings)
            })
            .nop("App Scoped")
    }

    /**
     * Only the lab mode flag is passed on. The other settings are not forwarded to the listener.
     */
    private fun publishUserPrefs(userSettings: UserSettings) {
        val isLabModeEngaged = UserSettingsHelper.isLabModeEngaged(userSettings)
        userPrefsListener?.onPublish(UserPreferences(isLabModeEngaged))
    }

    override fun setListener(listener: UserPrefsListener) {
        this.userPrefsListener = listener
        // This blocks the caller until the stored preferences are read, then publishes them
        // immediately.
        publishUserPrefs(userPerfs.all.blockingGet())
    }
}
