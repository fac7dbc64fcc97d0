/*
 * Publishes whether the user is in lab mode to the card framework's preferences listener. Settings
 * come from the app state store, both as the full current set and as status updates. Each set is
 * reduced to one flag through SpeedUnitUtils.isPartnerUnit.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.adapters.UserPreferences
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapterDelegate
import com.dranenor.commoncardsframework.adapters.UserPrefsListener
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.SpeedUnitUtils
import com.dranenor.mobile4.app.data.AppStateStore
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings

class UserSettingsDelegate(
    private val userPerfs: AppStateStore,
) : UserPrefsAdapterDelegate {
    private var listener: UserPrefsListener? = null

    init {
        val disposable = userPerfs.observeStatus()
            .doOnSubscribe { publishSettings(userPerfs.getAll().blockingGet()) }
            .subscribeWith(
                ObserverFactories.nextOf { item ->
                    publishSettings(item.item)
                },
            )
        disposable.nop("App Scoped")
    }

    /**
     * getAll().blockingGet() blocks the calling thread until the store returns, so a new listener
     * gets the current flag before any later status update.
     */
    override fun setListener(listener: UserPrefsListener) {
        this.listener = listener

        // publish the current settings right away
        publishSettings(userPerfs.getAll().blockingGet())
    }

    private fun publishSettings(settings: NetworkSettings) {
        val isLabMode = SpeedUnitUtils.isPartnerUnit(settings)
        listener?.onPublish(
            UserPreferences(isLabMode = isLabMode),
        )
    }
}
