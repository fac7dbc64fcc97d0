package com.dranenor.telephony

/**
 * Tracks the IMS MmTel registration of each subscription: the latest state and a bounded history
 * of changes (ImsMmTelRegistrationTracker).
 */
interface ImsMmTelRegistrationMonitor {
    fun initialize()

    fun registerSubscription(subId: Int)

    fun reregisterSubscription(subId: Int)

    fun getRegistrationInfo(subId: Int): ImsRegistrationState?

    fun getRegistrationHistory(subId: Int): List<ImsRegistrationState>

    fun clearHistory()

    fun removeHistoryFor(subId: Int)

    fun unregisterAll()
}
