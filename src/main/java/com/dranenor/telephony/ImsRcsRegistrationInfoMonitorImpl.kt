/*
 * Tracks IMS RCS registration state per subscription ID through one compat listener per
 * subscription. Each callback reaches recordUpdate, which overwrites the latest data for that
 * subId. After the instance's first callback, recordUpdate also appends each update to a shared
 * event list that callers filter and clear by subId. initialize registers listeners for untracked
 * non-negative subscriptions, and stopMonitoring, clearRegistrationState and cleanUpListeners undo
 * that per subId or for all of them.
 */
package com.dranenor.telephony

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.telephony.ims.ImsException

import androidx.annotation.RequiresApi

import com.dranenor.android.AndroidVersion
import com.dranenor.android.PackageManagerUtils
import com.dranenor.android.imsManager
import com.dranenor.android.subscriptionManager
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.ImsManagerCompat
import com.dranenor.androidcompat.ImsManagerCompatImpl
import com.dranenor.androidcompat.ImsRcsRegistrationListener
import com.dranenor.androidcompat.getAllSubscriptions
import com.dranenor.speedtest.app.permissions.PermissionsChecker

import timber.log.Timber

class ImsRcsRegistrationInfoMonitorImpl(
    private val context: Context,
    private val permissionsChecker: PermissionsChecker,
    private val imsRcsManagerCompat: ImsManagerCompat,
) : ImsRcsRegistrationInfoMonitor {

    constructor(context: Context, permissionsChecker: PermissionsChecker) :
        this(context, permissionsChecker, ImsManagerCompatImpl())

    /**
     * Latest RCS registration data per subId. Each callback overwrites it, and
     * clearRegistrationState removes an entry.
     */
    private var imsRegistrationInfoMap: MutableMap<Int, ImsRegistrationInfoData> = linkedMapOf()

    /**
     * Updates from all subscriptions in arrival order; readers filter by subId.
     */
    private val imsRcsRegistrationInfoEventList = mutableListOf<ImsRegistrationInfoData>()
    /**
     * A single flag across all subscriptions: only the very first callback after initialization or
     * cleanUpListeners is dropped from the event list, whichever subId it belongs to.
     */
    private var eventUpdate = false
    private val strongRefImsRegistrationListener = mutableListOf<ImsRcsRegistrationListener>()
    /**
     * Lookup used to skip already-registered subIds in initialize and to find the listener that
     * stopMonitoring releases.
     */
    private val listenerBySubId = mutableMapOf<Int, ImsRcsRegistrationListener>()

    @RequiresApi(Build.VERSION_CODES.S)
    override fun initialize() {
        val telephonyManager = context.telephonyManager()

        // RCS registration here needs API level S or later, plus the IMS feature and either
        // carrier privileges or READ_PRECISE_PHONE_STATE.
        if (
            PackageManagerUtils.hasFeatureTelephonyIms(context)
            && AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.S
            && (
                telephonyManager.hasCarrierPrivileges()
                    || permissionsChecker.isPermissionGranted(Manifest.permission.READ_PRECISE_PHONE_STATE)
                )
        ) {
            // Either manager being unavailable ends initialize with no listeners registered.
            val subscriptionManager = context.subscriptionManager ?: return
            val imsManager = context.imsManager() ?: return

            val activeSubIds = subscriptionManager.getAllSubscriptions(context)
            // Iterates by position; keyAt yields the subId, and negative or already-tracked subIds
            // are skipped.
            for(index in 0 until activeSubIds.size()) {
                val subId = activeSubIds.keyAt(index)
                if (subId < 0) continue
                if (synchronized(this) { listenerBySubId.containsKey(subId) }) continue

                val imsRcsManager = imsManager.getImsRcsManager(subId)

                // Each failure type is logged for this subId only, and the loop goes on to the
                // remaining subscriptions.
                try {
                    // The listener's callback carries subId into recordUpdate, so data is stored
                    // under the subscription it was registered for.
                    val registrationListener = imsRcsManagerCompat.registerImsRcsRegistrationListener(imsRcsManager, subId) { imsData ->
                        recordUpdate(subId, imsData)
                    }

                    strongRefImsRegistrationListener.add(registrationListener)
                    listenerBySubId[subId] = registrationListener
                } catch (e: RuntimeException) {
                    Timber.e("RuntimeException for subId $subId: ${e.message}, type: ${e.javaClass.simpleName}")
                } catch (e: ImsException) {
                    Timber.e("ImsException: ${e.code}")
                } catch (e: RemoteException) {
                    Timber.e("RemoteException: ${e.message}")
                } catch (e: Exception) {
                    Timber.e("Exception for subId $subId: ${e.message}")
                }
            }
        }
    }

    /**
     * After this, eventUpdate is false again, so the next initialize drops its first callback from
     * the event list.
     */
    override fun cleanUpListeners() {
        strongRefImsRegistrationListener.forEach {
            imsRcsManagerCompat.releaseImsRcsRegistrationListener(it)
        }
        strongRefImsRegistrationListener.clear()

        synchronized(this@ImsRcsRegistrationInfoMonitorImpl) {
            eventUpdate = false
            listenerBySubId.clear()
            imsRcsRegistrationInfoEventList.clear()
            imsRegistrationInfoMap.clear()
        }
    }

    /**
     * Empties the event list for every subscription; latest states and listeners remain.
     */
    override fun clearImsRegistrationInfoEventList() = synchronized(this) {
        imsRcsRegistrationInfoEventList.clear()
    }

    override fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData> {
        // Built under the lock and returned as a separate list, so the caller's copy does not
        // change when more events arrive.
        val imsData: MutableList<ImsRegistrationInfoData> = mutableListOf()

        synchronized(this@ImsRcsRegistrationInfoMonitorImpl) {
            imsRcsRegistrationInfoEventList.forEach { imsRcsRegistrationInfoData ->
                if (imsRcsRegistrationInfoData.subId == subId) {
                    imsData.add(imsRcsRegistrationInfoData)
                }
            }
        }

        return imsData
    }

    override fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData? =
        synchronized(this@ImsRcsRegistrationInfoMonitorImpl) {
            imsRegistrationInfoMap[subId]
        }

    private fun recordUpdate(subId: Int, imsData: ImsRegistrationInfoData) =
        synchronized(this@ImsRcsRegistrationInfoMonitorImpl) {
            imsRegistrationInfoMap[subId] = imsData
            // The first callback after initialization is not recorded as an event
            if (eventUpdate) {
                imsRcsRegistrationInfoEventList.add(imsData)
            }
            eventUpdate = true
        }

    override fun clearEvents(subId: Int) = synchronized(this) {
        // Removes only this subId's events, and Unit discards removeAll's Boolean result.
        imsRcsRegistrationInfoEventList.removeAll { it.subId == subId }
        Unit
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun clearRegistrationState(subId: Int) {
        // Releases and re-registers the listener for this subId after dropping its stored state,
        // so the next callback fills the map again. Since eventUpdate stays set, that callback
        // also becomes an event.
        stopMonitoring(subId)
        synchronized(this) {
            imsRegistrationInfoMap.remove(subId)
        }
        // If the IMS manager is unavailable, the subId stays unmonitored with no stored state.
        val imsManager = context.imsManager() ?: return
        try {
            val registrationListener = imsRcsManagerCompat.registerImsRcsRegistrationListener(imsManager.getImsRcsManager(subId), subId) { imsData ->
                recordUpdate(subId, imsData)
            }
            strongRefImsRegistrationListener.add(registrationListener)
            synchronized(this) {
                listenerBySubId[subId] = registrationListener
            }
        } catch (e: ImsException) {
            Timber.e("ImsException: ${e.code}")
        } catch (e: RuntimeException) {
            Timber.e("RuntimeException for subId $subId: ${e.message}, type: ${e.javaClass.simpleName}")
        }
    }

    override fun stopMonitoring(subId: Int) {
        // Nothing is released when no listener exists for the subId; its stored state and events
        // are left untouched.
        val registrationListener = synchronized(this) { listenerBySubId.remove(subId) } ?: return
        imsRcsManagerCompat.releaseImsRcsRegistrationListener(registrationListener)
        strongRefImsRegistrationListener.remove(registrationListener)
    }
}
