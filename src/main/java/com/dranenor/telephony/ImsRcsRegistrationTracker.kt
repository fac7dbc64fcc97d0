/*
 * Records IMS RCS registration states for each subscription, with every entry point gated on API
 * 31 and above. The three entry points (registerSubscription, reregisterSubscription and
 * initialize) share one set of gates: IMS feature, SDK level, carrier privileges or
 * READ_PRECISE_PHONE_STATE, and a slot for the subId. After those gates, registerWithIms attaches
 * an RCS listener through the compat layer. Listener reports flow into onRegistrationInfo, which
 * keeps the newest state per subId and appends every report after the first to a history capped at
 * 1000. The instance monitor guards all collections, listener add and remove calls run outside it,
 * and unregisterAll tears everything down so initialize works again.
 */
package com.dranenor.telephony

import android.Manifest.permission
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.telephony.ims.ImsException
import android.telephony.ims.ImsManager
import androidx.core.util.forEach
import com.dranenor.android.AndroidVersion
import com.dranenor.android.PackageManagerUtils
import com.dranenor.android.getImsManager
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ImsRcsRegistration
import com.dranenor.androidcompat.ImsRegistrationCompat
import com.dranenor.androidcompat.ImsRegistrationCompatImpl
import com.dranenor.androidcompat.getAllSubscriptions
import com.dranenor.speedtest.app.permissions.PermissionChecker
import timber.log.Timber

/**
 * ImsManager API surface is not accessible until API 30 (R / 11). The RCS API surface is not
 * accessible until API 31 (S / 12).
 */

class ImsRcsRegistrationTracker internal constructor(
    private val context: Context,
    private val permissionsChecker: PermissionChecker,
    private val imsRcsManagerCompat: ImsRegistrationCompat
) : ImsRcsRegistrationMonitor {
    constructor(context: Context, permissionsChecker: PermissionChecker) : this(
        context,
        permissionsChecker,
        ImsRegistrationCompatImpl()
    )

    /**
     * The cap is shared by all subIds; once 1001 entries exist, trimHistory cuts back to 1000 by
     * dropping the oldest.
     */
    private val maxHistorySize = 1000

    /**
     * Flipped to true before the gates run, so an initialize that exits early still makes later
     * calls no-ops until unregisterAll.
     */
    @Volatile
    private var initialized = false
    /**
     * Listeners currently attached, which unregisterAll detaches. registerWithIms removes an entry
     * here when a newer listener for the same subId replaces it.
     */
    private val registrationCallbacks = mutableListOf<ImsRcsRegistration>()

    private val latestRegistrationInfo = mutableMapOf<Int, ImsRegistrationState>()
    private val recentRegistrationInfos = mutableListOf<ImsRegistrationState>()

    // Track the sub ids that have had a callback or not.
    private val subIdsWithCallback = mutableSetOf<Int>()

    /**
     * Entries are removed from index 0, the oldest. With 1004 entries and a cap of 1000, oldest is
     * 4 and four entries go.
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
     * The current listener for each subId, which a re-registration uses to locate the listener to
     * release.
     */
    private val callbackBySubId = mutableMapOf<Int, ImsRcsRegistration>()

    /**
     * Any failed gate returns without effect. The subId must be non-negative, not yet subscribed
     * and present in the subscription map.
     */
    override fun registerSubscription(subId: Int) {
        if (subId < 0) return
        if (synchronized(this) { subId in subscribedSubIds }) return

        val tm = context.getTelephonyManager()
        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.S) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) return

        val sm = context.getSubscriptionManager() ?: return
        // A subId with no entry gets -1, which the slot check then turns away.
        val slotId = sm.getAllSubscriptions(context).get(subId, -1)
        if (slotId < 0) return

        val imsManager = context.getImsManager() ?: return
        registerWithIms(subId, slotId, imsManager)
    }

    /**
     * For a subscribed subId this attaches a new listener and releases the old one. Otherwise it
     * delegates to registerSubscription.
     */
    override fun reregisterSubscription(subId: Int) {
        if (subId < 0) return
        // Calling registerSubscription here re-enters the same monitor, which is allowed because
        // JVM monitors are reentrant.
        synchronized(this) {
            if (subId !in subscribedSubIds) {
                registerSubscription(subId)
                return
            }
        }
        val tm = context.getTelephonyManager()

        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.S) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) return

        val sm = context.getSubscriptionManager() ?: return
        val slotId = sm.getAllSubscriptions(context).get(subId, -1)
        if (slotId < 0) return

        // Removed so that registerWithIms re-adds it. If getImsManager is null below, the subId
        // stays out of subscribedSubIds. The previous listener is removed once registerWithIms has
        // added the new one.
        synchronized(this) {
            subscribedSubIds.remove(subId)
        }

        val imsManager = context.getImsManager() ?: return
        registerWithIms(subId, slotId, imsManager)
    }

    /**
     * The new listener is attached first and the displaced one is released afterwards. Any
     * exception is logged at debug level, and the subId then stays out of subscribedSubIds so it
     * can be retried.
     */
    private fun registerWithIms(subId: Int, slotId: Int, imsManager: ImsManager) {
        val imsRcsManager = imsManager.getImsRcsManager(subId)
        try {
            val callback = imsRcsManagerCompat.addRcsRegistrationListener(imsRcsManager, subId) {
                onRegistrationInfo(subId, it)
            }
            val previous = synchronized(this) {
                registrationCallbacks.add(callback)
                subscribedSubIds += subId
                // A non-null result from put is the replaced listener: it leaves the list here and
                // is detached after the lock is released.
                callbackBySubId.put(subId, callback)?.also { registrationCallbacks.remove(it) }
            }
            if (previous != null) {
                imsRcsManagerCompat.removeRcsRegistrationListener(previous)
            }
        } catch (e: ImsException) {
            Timber.d("ImsException: ${e.code}")
        } catch (e: RemoteException) {
            Timber.d("RemoteException: ${e.message}")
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
     * The result is a separate list, safe to read while reports continue to arrive.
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
     * Stores each report as the subId's latest. The very first report for a subId stops there
     * apart from marking the subId. Later reports are also appended to the history and trimmed.
     * For subId 5, report one only sets latest, while reports two and three are appended too.
     */
    private fun onRegistrationInfo(
        subId: Int,
        registrationInfo: ImsRegistrationState
    ) {
        synchronized(this) {
            val previousRegistrationInfo = latestRegistrationInfo[subId]
            // This is false when nothing is stored yet, and true only if the stored state is of a
            // different class than the incoming one.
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
     * Walks the subscription map and attaches a listener for each non-negative subId not already
     * subscribed, reusing one ImsManager.
     */
    override fun initialize() {
        if (initialized) return
        initialized = true

        val tm = context.getTelephonyManager()

        if (!PackageManagerUtils.hasFeatureTelephonyIms(context)) return
        if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.S) return
        if (!tm.hasCarrierPrivileges() &&
            !permissionsChecker.hasPermission(permission.READ_PRECISE_PHONE_STATE)
        ) {
            return
        }
        val sm = context.getSubscriptionManager() ?: return
        val imsManager = context.getImsManager() ?: return
        sm.getAllSubscriptions(context).forEach { subId, slotId ->
            if (subId < 0) return@forEach
            if (synchronized(this) { subId in subscribedSubIds }) return@forEach
            registerWithIms(subId, slotId, imsManager)
        }
    }

    /**
     * The listener list is copied and cleared under the lock, detached outside it, and then all
     * maps and sets are emptied before initialized is reset.
     */
    override fun unregisterAll() {
        val callbacks = synchronized(this) {
            registrationCallbacks.toList().also { registrationCallbacks.clear() }
        }
        callbacks.forEach {
            imsRcsManagerCompat.removeRcsRegistrationListener(it)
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
