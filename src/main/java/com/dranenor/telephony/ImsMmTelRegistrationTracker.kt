/*
 * Keeps a per-subscription record of IMS MMTEL registration states reported by platform listeners,
 * on API 30 and above. registerSubscription, reregisterSubscription and initialize apply the same
 * gates (IMS feature, SDK level, carrier privileges or READ_PRECISE_PHONE_STATE, a known slot)
 * before registerWithIms adds a listener through the compat layer. Each report reaches
 * onRegistrationInfo, which updates the latest state for its subId and appends later reports to a
 * capped history. Collections are guarded by the instance monitor, while listeners are added and
 * removed outside it. unregisterAll releases every listener and resets all state so initialize can
 * run again.
 */
package com.dranenor.telephony

import android.Manifest.permission
import android.content.Context
import android.os.Build
import android.telephony.ims.ImsException
import android.telephony.ims.ImsManager
import androidx.core.util.forEach
import com.dranenor.android.AndroidVersion
import com.dranenor.android.PackageManagerUtils
import com.dranenor.android.getImsManager
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ImsMmTelRegistration
import com.dranenor.androidcompat.ImsRegistrationCompat
import com.dranenor.androidcompat.ImsRegistrationCompatImpl
import com.dranenor.androidcompat.getAllSubscriptions
import com.dranenor.speedtest.app.permissions.PermissionChecker
import timber.log.Timber

/**
 * API surface is not accessible until API 30 (R / 11).
 */

class ImsMmTelRegistrationTracker internal constructor(
    private val context: Context,
    private val permissionsChecker: PermissionChecker,
    private val imsMmTelManagerCompat: ImsRegistrationCompat
) : ImsMmTelRegistrationMonitor {
    constructor(context: Context, permissionsChecker: PermissionChecker) : this(
        context,
        permissionsChecker,
        ImsRegistrationCompatImpl()
    )

    /**
     * The cap covers the whole history across all subIds, so with 100 the 101st entry pushes out
     * the oldest.
     */
    private val maxHistorySize = 100

    /**
     * Set before any gate is checked, so an initialize call that bails out still blocks later
     * calls until unregisterAll resets it.
     */
    @Volatile
    private var initialized = false
    /**
     * Every listener still live; unregisterAll releases each one, and registerWithIms drops a
     * listener from here when a re-registration replaces it.
     */
    private val registrationCallbacks = mutableListOf<ImsMmTelRegistration>()

    private val latestRegistrationInfo = mutableMapOf<Int, ImsRegistrationState>()
    private val recentRegistrationInfos = mutableListOf<ImsRegistrationState>()

    // Track the sub ids that have had a callback or not.
    private val subIdsWithCallback = mutableSetOf<Int>()

    /**
     * Removes from the front so the newest entries stay. At size 103 with a cap of 100, oldest is
     * 3 and removeAt(0) runs three times. The only add is followed by a trim, so in practice one
     * entry goes at a time.
     */
    private fun trimHistory() {
        val oldest = recentRegistrationInfos.size - maxHistorySize
        if (oldest <= 0) {
            return
        }
        repeat(oldest) {
            recentRegistrationInfos.removeAt(0)
        }
    }

    private val subscribedSubIds = mutableSetOf<Int>()
    /**
     * Holds one current listener per subId, so a re-registration can find and release the listener
     * it replaces.
     */
    private val callbackBySubId = mutableMapOf<Int, ImsMmTelRegistration>()

    /**
     * Each gate returns quietly. Reaching registerWithIms needs a non-negative, unsubscribed subId
     * that maps to a slot, on a device and SDK that pass the checks.
     */
    override fun registerSubscription(subId: Int) {
        if (subId < 0) return
        if (synchronized(this) { subId in subscribedSubIds }) return

        val tm = context.getTelephonyManager()
        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.R) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) return

        val sm = context.getSubscriptionManager() ?: return
        // A subId absent from the map yields the -1 default, which the next check rejects.
        val slotId = sm.getAllSubscriptions(context).get(subId, -1)
        if (slotId < 0) return

        val imsManager = context.getImsManager() ?: return
        registerWithIms(subId, slotId, imsManager)
    }

    /**
     * Swaps in a fresh listener for a subId that is already subscribed; a subId that is not
     * subscribed yet is handed to registerSubscription instead.
     */
    override fun reregisterSubscription(subId: Int) {
        if (subId < 0) return
        // registerSubscription takes this monitor again inside the block, and JVM monitors are
        // reentrant, so this does not deadlock.
        synchronized(this) {
            if (subId !in subscribedSubIds) {
                registerSubscription(subId)
                return
            }
        }
        val tm = context.getTelephonyManager()

        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.R) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) return

        val sm = context.getSubscriptionManager() ?: return
        val slotId = sm.getAllSubscriptions(context).get(subId, -1)
        if (slotId < 0) return

        // Removed so that registerWithIms can add it back. If getImsManager returns null below,
        // the subId stays out of subscribedSubIds. The earlier listener is removed once
        // registerWithIms has added the new one.
        synchronized(this) {
            subscribedSubIds.remove(subId)
        }

        val imsManager = context.getImsManager() ?: return
        registerWithIms(subId, slotId, imsManager)
    }

    /**
     * Adds the new listener before releasing any old one for the same subId, so both briefly exist
     * rather than neither. If adding throws, the exception is only logged and the subId is not
     * marked subscribed, so a later call can retry.
     */
    private fun registerWithIms(subId: Int, slotId: Int, imsManager: ImsManager) {
        val imsMmTelManager = imsManager.getImsMmTelManager(subId)
        try {
            val callback = imsMmTelManagerCompat.addMmTelRegistrationListener(imsMmTelManager, subId) {
                onRegistrationInfo(subId, it)
            }
            val previous = synchronized(this) {
                registrationCallbacks.add(callback)
                subscribedSubIds += subId
                // put returns the listener it displaced; it leaves registrationCallbacks here and
                // is removed from the platform below, outside the lock.
                callbackBySubId.put(subId, callback)?.also { registrationCallbacks.remove(it) }
            }
            if (previous != null) {
                imsMmTelManagerCompat.removeMmTelRegistrationListener(previous)
            }
        } catch (e: ImsException) {
            Timber.d("ImsException: ${e.code}")
        } catch (e: RuntimeException) {
            Timber.d("RuntimeException for subId $subId: ${e.message}, type: ${e.javaClass.simpleName}")
        } catch (e: Exception) {
            Timber.d("Exception for subId $subId: ${e.message}")
        }
    }

    override fun getRegistrationInfo(subId: Int): ImsRegistrationState? {
        return synchronized(this) {
            latestRegistrationInfo[subId]
        }
    }

    /**
     * Builds a new list, so callers can iterate it while callbacks keep appending to the shared
     * one.
     */
    override fun getRegistrationHistory(subId: Int): List<ImsRegistrationState> {
        // Filter the registration history by subscription id
        return synchronized(this) {
            recentRegistrationInfos
                .filterTo(mutableListOf()) { it.subId == subId }
        }
    }

    override fun clearHistory() {
        synchronized(this) {
            recentRegistrationInfos.clear()
        }
    }

    override fun removeHistoryFor(subId: Int) {
        synchronized(this) {
            recentRegistrationInfos.removeAll { it.subId == subId }
        }
    }

    /**
     * The first report for a subId only becomes its latest state and marks the subId in
     * subIdsWithCallback. Every later report is also appended to the history, which is then
     * trimmed. For example, with two reports for subId 3, the first is stored only as latest and
     * the second is stored and appended.
     */
    private fun onRegistrationInfo(
        subId: Int,
        registrationInfo: ImsRegistrationState
    ) {
        synchronized(this) {
            val previousRegistrationInfo = latestRegistrationInfo[subId]
            // This is true only when a stored state exists and its class differs from the new
            // report's class; with no stored state it is false.
            val hasLatestRegistrationInfoDuplicate = previousRegistrationInfo?.let {
                // Don't add sealed class subclasses that are the same. This should guard against duplicates
                // added due to two callbacks for one state
                it.javaClass != registrationInfo.javaClass
            } ?: false
            val skipFirst = subId in subIdsWithCallback

            latestRegistrationInfo[subId] = registrationInfo
            if (!skipFirst && !hasLatestRegistrationInfoDuplicate) {
                // Do not add the first to recent registration infos since it isn't considered
                // new.
                subIdsWithCallback.add(subId)
            } else {
                recentRegistrationInfos.add(registrationInfo)
                if (!skipFirst) {
                    subIdsWithCallback.add(subId)
                }
                trimHistory()
            }
        }
    }

    /**
     * Subscribes every known subId that is not yet subscribed, after the same gates as
     * registerSubscription; one ImsManager serves the whole loop.
     */
    override fun initialize() {
        if (initialized) return
        initialized = true

        val tm = context.getTelephonyManager()

        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.R) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) {
            return
        }
        val sm = context.getSubscriptionManager() ?: return
        val imsManager = context.getImsManager() ?: return
        sm.getAllSubscriptions(context).forEach { subId, slotId ->
            if (subId < 0 || synchronized(this) { subId in subscribedSubIds }) return@forEach
            registerWithIms(subId, slotId, imsManager)
        }
    }

    /**
     * Snapshots and empties the listener list under the lock, removes the listeners outside it,
     * then clears all per-subId state and lets initialize run again.
     */
    override fun unregisterAll() {
        val callbacks = synchronized(this) {
            registrationCallbacks.toList().also { registrationCallbacks.clear() }
        }
        callbacks.forEach {
            imsMmTelManagerCompat.removeMmTelRegistrationListener(it)
        }
        synchronized(this) {
            recentRegistrationInfos.clear()
            latestRegistrationInfo.clear()
            callbackBySubId.clear()
            subIdsWithCallback.clear()
            subscribedSubIds.clear()
        }
        initialized = false
    }
}
