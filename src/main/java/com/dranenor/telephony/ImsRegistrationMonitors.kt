/*
 * Adapts the older registration trackers to the info-monitor interfaces without keeping any state
 * of their own: every call is forwarded to the wrapped tracker, and each state the tracker returns
 * is converted by toInfoData into the matching ImsRegistrationInfoData subclass, field by field.
 * The MmTel and RCS views are the same code written over two different tracker interfaces.
 * History, the latest state and the registered callbacks all stay inside the tracker.
 */
package com.dranenor.telephony

/**
 * The older IMS registration trackers (ImsMmTelRegistrationMonitor, ImsRcsRegistrationMonitor) read
 * as the monitors the report factory takes: the same states under the other generation's names
 * (ImsRegistrationState = ImsRegistrationInfoData). For the report factory a subscription to
 * (re)register is what it names clearRegistrationState (after an Unregistered state) and
 * startMonitoring (no state yet): the trackers' reregisterSubscription and registerSubscription.
 */
fun ImsRegistrationState.toInfoData(): ImsRegistrationInfoData = when (this) {
    is ImsRegistrationState.Registered ->
        ImsRegistrationInfoData.Registered(subId, imsTransportType, imsRegistrationAttributes, elapsedRealtime, date)
    is ImsRegistrationState.Registering ->
        ImsRegistrationInfoData.Registering(subId, imsTransportType, imsRegistrationAttributes, elapsedRealtime, date)
    is ImsRegistrationState.Unregistered ->
        ImsRegistrationInfoData.Unregistered(subId, code, extraCode, extraMessage, elapsedRealtime, date)
    is ImsRegistrationState.TechnologyChangeFailed ->
        ImsRegistrationInfoData.TechnologyChangeFailed(
            subId, imsTransportType, code, extraCode, extraMessage, elapsedRealtime, date
        )
}

/**
 * Holds nothing but the tracker, so several views over one tracker see the same data.
 */
class ImsMmTelRegistrationInfoView(private val tracker: ImsMmTelRegistrationMonitor) : ImsMmTelRegistrationInfoMonitor {
    override fun initialize() = tracker.initialize()

    /**
     * Releasing the listeners is done by the tracker's unregisterAll.
     */
    override fun cleanUpListeners() = tracker.unregisterAll()

    override fun clearImsRegistrationInfoEventList() = tracker.clearHistory()

    /**
     * Builds a new list on each call, in the tracker's order; a subscription with no history
     * yields an empty list.
     */
    override fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData> =
        tracker.getRegistrationHistory(subId).map { it.toInfoData() }

    /**
     * A null from the tracker, meaning no state yet, stays null.
     */
    override fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData? =
        tracker.getRegistrationInfo(subId)?.toInfoData()

    /**
     * Clears only this subscription's history, while clearImsRegistrationInfoEventList clears the
     * history of all subscriptions.
     */
    override fun clearEvents(subId: Int) = tracker.removeHistoryFor(subId)

    /**
     * Forwarded to reregisterSubscription on the tracker.
     */
    override fun clearRegistrationState(subId: Int) = tracker.reregisterSubscription(subId)

    override fun stopMonitoring(subId: Int) = tracker.registerSubscription(subId)

    /**
     * Overrides the interface default, which would go through clearRegistrationState to
     * reregisterSubscription, and calls registerSubscription instead.
     */
    override fun startMonitoring(subId: Int) = tracker.registerSubscription(subId)
}

/**
 * Same forwarding as the MmTel view, over the RCS tracker.
 */
class ImsRcsRegistrationInfoView(private val tracker: ImsRcsRegistrationMonitor) : ImsRcsRegistrationInfoMonitor {
    override fun initialize() = tracker.initialize()

    override fun cleanUpListeners() = tracker.unregisterAll()

    override fun clearImsRegistrationInfoEventList() = tracker.clearHistory()

    override fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData> =
        tracker.getRegistrationHistory(subId).map { it.toInfoData() }

    override fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData? =
        tracker.getRegistrationInfo(subId)?.toInfoData()

    override fun clearEvents(subId: Int) = tracker.removeHistoryFor(subId)

    /**
     * Forwarded to reregisterSubscription on the RCS tracker.
     */
    override fun clearRegistrationState(subId: Int) = tracker.reregisterSubscription(subId)

    override fun stopMonitoring(subId: Int) = tracker.registerSubscription(subId)

    /**
     * Overrides the interface default in the same way, calling registerSubscription.
     */
    override fun startMonitoring(subId: Int) = tracker.registerSubscription(subId)
}
