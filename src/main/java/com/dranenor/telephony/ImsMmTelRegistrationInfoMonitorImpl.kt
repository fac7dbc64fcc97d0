/*
 * Tracks IMS MMTEL registration state per subscription ID by registering one compat listener per
 * subscription. Every callback goes to recordUpdate, which keeps the latest data per subId in a
 * map. After the first callback, recordUpdate also appends each update to an event list that
 * callers read and clear per subId. initialize registers listeners for each non-negative
 * subscription not already tracked, and stopMonitoring, clearRegistrationState and
 * cleanUpListeners release them.
 */
package com.dranenor.telephony

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.ims.ImsException

import androidx.annotation.RequiresApi

import com.dranenor.android.AndroidVersion
import com.dranenor.android.PackageManagerUtils
import com.dranenor.android.imsManager
import com.dranenor.android.subscriptionManager
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.ImsManagerCompat
import com.dranenor.androidcompat.ImsManagerCompatImpl
import com.dranenor.androidcompat.ImsMmTelRegistrationListener
import com.dranenor.androidcompat.getAllSubscriptions
import com.dranenor.speedtest.app.permissions.PermissionsChecker

import timber.log.Timber

class ImsMmTelRegistrationInfoMonitorImpl(
    private val context: Context,
    private val permissionsChecker: PermissionsChecker,
    private val imsMmTelManagerCompat: ImsManagerCompat,
) : ImsMmTelRegistrationInfoMonitor {

    constructor(context: Context, permissionsChecker: PermissionsChecker) :
        this(context, permissionsChecker, ImsManagerCompatImpl())

    /**
     * Latest registration data per subId, overwritten by each callback. getImsRegistrationInfoFor
     * reads it, and clearRegistrationState removes one entry.
     */
    private var imsRegistrationInfoMap: MutableMap<Int, ImsRegistrationInfoData> = linkedMapOf()

    /**
     * Update history for all subscriptions together, filtered by subId when read.
     */
    private val imsMmTelRegistrationInfoEventList = mutableListOf<ImsRegistrationInfoData>()
    /**
     * One flag for the whole instance, not one per subId. Example: with subs 1 and 2, if sub 1
     * calls back first, that callback is not recorded, but sub 2's first callback is.
     */
    private var eventUpdate = false
    /**
     * Keeps listener objects referenced while they are registered; cleanUpListeners releases
     * everything in this list.
     */
    private val strongRefImsRegistrationListener = mutableListOf<ImsMmTelRegistrationListener>()
    /**
     * One listener per subId. initialize skips subIds already present, so repeated initialize
     * calls register no duplicates.
     */
    private val listenerBySubId = mutableMapOf<Int, ImsMmTelRegistrationListener>()

    @RequiresApi(Build.VERSION_CODES.R)
    override fun initialize() {
        val telephonyManager = context.telephonyManager()

        // Registration needs the IMS feature, API level R or later, and either carrier privileges
        // or READ_PRECISE_PHONE_STATE. Otherwise initialize registers nothing.
        if (
            PackageManagerUtils.hasFeatureTelephonyIms(context)
            && AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.R
            && (
                telephonyManager.hasCarrierPrivileges()
                    || permissionsChecker.isPermissionGranted(Manifest.permission.READ_PRECISE_PHONE_STATE)
                )
        ) {
            // If the subscription or IMS manager is missing, initialize ends without registering
            // anything.
            val subscriptionManager = context.subscriptionManager ?: return
            val imsManager = context.imsManager() ?: return

            val activeSubIds = subscriptionManager.getAllSubscriptions(context)
            // The result is walked by index, and keyAt gives the subId at each position.
            for(index in 0 until activeSubIds.size()) {
                val subId = activeSubIds.keyAt(index)
                if (subId < 0) continue
                if (synchronized(this) { listenerBySubId.containsKey(subId) }) continue
                val subscriptionImsManager = imsManager.getImsMmTelManager(subId)
                // A failure for one subId is logged, and the loop continues with the next
                // subscription.
                try {
                    // The callback captures subId, so each update is attributed to the
                    // subscription this listener was registered for.
                    val registrationListener = imsMmTelManagerCompat.registerImsMmTelRegistrationListener(subscriptionImsManager, subId) { imsData ->
                        recordUpdate(subId, imsData)
                    }

                    strongRefImsRegistrationListener.add(registrationListener)
                    listenerBySubId[subId] = registrationListener
                } catch (e: RuntimeException) {
                    Timber.e("RuntimeException for subId $subId: ${e.message}, type: ${e.javaClass.simpleName}")
                } catch (e: ImsException) {
                    Timber.e("ImsException: ${e.code}")
                } catch (e: Exception) {
                    Timber.e("Exception for subId $subId: ${e.message}")
                }
            }
        }
    }

    /**
     * Listeners are released first, then all state is reset. Because eventUpdate becomes false,
     * the first callback after the next initialize is again not recorded.
     */
    override fun cleanUpListeners() {
        strongRefImsRegistrationListener.forEach {
            imsMmTelManagerCompat.releaseImsMmTelRegistrationListener(it)
        }
        strongRefImsRegistrationListener.clear()

        synchronized(this@ImsMmTelRegistrationInfoMonitorImpl) {
            eventUpdate = false
            listenerBySubId.clear()
            imsMmTelRegistrationInfoEventList.clear()
            imsRegistrationInfoMap.clear()
        }
    }

    /**
     * Drops events for every subscription but keeps the latest-state map and the listeners.
     */
    override fun clearImsRegistrationInfoEventList() = synchronized(this) {
        imsMmTelRegistrationInfoEventList.clear()
    }

    override fun getImsRegistrationInfoEventList(subId: Int): List<ImsRegistrationInfoData> {
        // Filtering into a new list under the lock gives the caller a snapshot that later
        // callbacks cannot change.
        val imsData: MutableList<ImsRegistrationInfoData> = mutableListOf()

        synchronized(this@ImsMmTelRegistrationInfoMonitorImpl) {
            imsMmTelRegistrationInfoEventList.forEach { imsMmTelRegistrationInfoData ->
                if (imsMmTelRegistrationInfoData.subId == subId) {
                    imsData.add(imsMmTelRegistrationInfoData)
                }
            }
        }

        return imsData
    }

    override fun getImsRegistrationInfoFor(subId: Int): ImsRegistrationInfoData? =
        synchronized(this@ImsMmTelRegistrationInfoMonitorImpl) {
            imsRegistrationInfoMap[subId]
        }

    private fun recordUpdate(subId: Int, imsData: ImsRegistrationInfoData) =
        synchronized(this@ImsMmTelRegistrationInfoMonitorImpl) {
            imsRegistrationInfoMap[subId] = imsData
            // The first callback after initialization is not recorded as an event
            if (eventUpdate) {
                imsMmTelRegistrationInfoEventList.add(imsData)
            }
            eventUpdate = true
        }

    override fun clearEvents(subId: Int) = synchronized(this) {
        imsMmTelRegistrationInfoEventList.removeAll { it.subId == subId }
        // Discards removeAll's Boolean so the method's result is Unit.
        Unit
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun clearRegistrationState(subId: Int) {
        // Releases the old listener and drops the stored state, then registers a fresh listener
        // for the same subId so that its next callback repopulates the map. eventUpdate is not
        // reset here, so that callback is recorded as an event if any callback arrived earlier.
        stopMonitoring(subId)
        synchronized(this) {
            imsRegistrationInfoMap.remove(subId)
        }
        // Without an IMS manager, the subId is left with no listener and no stored state.
        val imsManager = context.imsManager() ?: return
        try {
            val registrationListener = imsMmTelManagerCompat.registerImsMmTelRegistrationListener(imsManager.getImsMmTelManager(subId), subId) { imsData ->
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
        // Returns early when no listener is registered for the subId. Stored state and events for
        // that subId are kept either way.
        val registrationListener = synchronized(this) { listenerBySubId.remove(subId) } ?: return
        imsMmTelManagerCompat.releaseImsMmTelRegistrationListener(registrationListener)
        strongRefImsRegistrationListener.remove(registrationListener)
    }
}
