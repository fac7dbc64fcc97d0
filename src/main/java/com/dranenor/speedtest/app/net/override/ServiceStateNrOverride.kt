/*
 * Reports NR on API 28 and lower using hidden ServiceState getters reached by reflection. When the
 * SDK and reflection checks pass, construction subscribes to the monitor's updates, picks the
 * default data subscription's state and feeds the reflected values into updateState. updateState
 * stores them and broadcasts through OverrideDispatcher when NR status moves into or out of
 * connected. getTelephonyTypeOverride reads the stored fields under the same lock. On LGE devices,
 * in-service data registration and an LTE data network type are also required, both for reporting
 * and for broadcasting.
 */
package com.dranenor.speedtest.app.net.override

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.dranenor.extensions.retain
import com.dranenor.framework.Maybe
import com.dranenor.framework.rx.nextOf
import com.dranenor.telephony.ServiceStateData
import com.dranenor.telephony.ServiceStateMonitor
import com.dranenor.tools.logging.Logger
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ServiceStateNrOverride(serviceStateMonitor: ServiceStateMonitor,
          private val overrideDispatcher: OverrideDispatcher,
          private val serviceStateExtractor: ServiceStateReflector = ServiceStateReflector(),
          private val sdkInt: Int = Build.VERSION.SDK_INT,
          private val manufacturer: String = Build.MANUFACTURER): TelephonyNetworkTypeOverride {

    companion object {
        /**
         * Distinct from NO_OVERRIDE and the status values. The reflector also returns it when a
         * getter is missing.
         */
        const val UNSET_VALUE = -2
        const val NO_OVERRIDE = -1
        const val NR_STATUS_NOT_RESTRICTED = 1
        const val NR_STATUS_RESTRICTED = 2
        /**
         * Only this status produces NR. For example, status 2 (restricted) yields empty.
         */
        const val NR_STATUS_CONNECTED = 3

        /*
         * Returns the default service state
         */
        private fun selectServiceState(serviceStateDataMap: Map<Int, ServiceStateData>): Maybe<ServiceState?> {
            // With several default-data entries, the last one iterated wins. With none, the result
            // holds null.
            var result: ServiceState? = null
            for (stateData in serviceStateDataMap.values) {
                if (stateData.defaultDataSubscription) {
                    result = stateData.serviceState
                }
            }
            return Maybe.of(result)
        }
    }

    // Fields start at UNSET_VALUE so that the case where no values
    // have been received yet can be told apart.
    private var dataRegState = UNSET_VALUE
    private var dataNetworkType = UNSET_VALUE
    private var nrStatus = UNSET_VALUE

    init {
        // When this check fails nothing is subscribed, and the fields stay at UNSET_VALUE.
        if (sdkInt <= Build.VERSION_CODES.P && hasReflectionMethods()) {
            serviceStateMonitor.getServiceStateUpdates()
                .map(::selectServiceState)
                .subscribeWith(nextOf { serviceStateMaybe: Maybe<ServiceState?> ->
                    if (serviceStateMaybe.isPresent) {
                        applyServiceState(serviceStateMaybe.get()!!)
                    } else {
                        Logger.error(IllegalStateException("No default ServiceState from Monitor"))
                    }
                })
                .retain("Lifelong stream")
        }
    }

    /**
     * Shares the instance lock with updateState, so all three fields are read as one consistent
     * set.
     */
    @Synchronized
    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        return when {
            sdkInt > Build.VERSION_CODES.P -> Maybe.empty()
            !hasReflectionMethods() -> Maybe.empty()
            networkInfo.type != ConnectivityManager.TYPE_MOBILE -> Maybe.empty()
            // On LGE, in service plus LTE plus status 3 gives NR. On other makers only status 3
            // counts, so a dataNetworkType of UNSET_VALUE still gives NR.
            !isNotLgeDevice() && dataRegState != ServiceState.STATE_IN_SERVICE -> Maybe.empty()
            !isNotLgeDevice() && dataNetworkType != TelephonyManager.NETWORK_TYPE_LTE -> Maybe.empty()
            nrStatus != NR_STATUS_CONNECTED -> Maybe.empty()
            else -> Maybe.of(TelephonyManager.NETWORK_TYPE_NR)
        }
    }

    @Synchronized
    fun updateState(newDataRegState: Int, newDataNetworkType: Int, newNrStatus: Int, sendUpdateOnChange: Boolean = true) {
        // Captured before the overwrite to detect transitions.
        val lastNrStatus = nrStatus

        // The fields are stored even when the broadcast below is skipped. A transition that
        // happens while skipped is therefore not sent later.
        dataRegState = newDataRegState
        dataNetworkType = newDataNetworkType
        nrStatus = newNrStatus

        // Don't do a broadcast if:
        // - on an LGE device, the data network type is not LTE
        // - on an LGE device, the data registration is not in service
        // - sending the update was not requested
        if (!isNotLgeDevice() && dataNetworkType != TelephonyManager.NETWORK_TYPE_LTE ||
                !isNotLgeDevice() && dataRegState != ServiceState.STATE_IN_SERVICE ||
                !sendUpdateOnChange) {
            return
        }

        when {
            // Example transitions: 2 to 3 sends NR, 3 to 3 sends nothing, 3 to 1 sends
            // OVERRIDE_NONE, and UNSET_VALUE to 3 sends NR.
            nrStatus == NR_STATUS_CONNECTED && lastNrStatus != NR_STATUS_CONNECTED -> {
                overrideDispatcher.sendOverride(TelephonyManager.NETWORK_TYPE_NR)
            }
            nrStatus != NR_STATUS_CONNECTED && lastNrStatus == NR_STATUS_CONNECTED -> {
                overrideDispatcher.sendOverride(OverrideDispatcher.OVERRIDE_NONE)
            }
        }
    }

    /**
     * LGE devices need all three getters; other devices need only getNrStatus.
     */
    private fun hasReflectionMethods(): Boolean {
        return serviceStateExtractor.hasRequiredMethods(
                dataRegStateRequired = !isNotLgeDevice(),
                dataNetworkTypeRequired = !isNotLgeDevice(),
                nrStatusRequired = true)
    }

    private fun isNotLgeDevice() = manufacturer.lowercase() != "lge"

    @Synchronized
    private fun applyServiceState(serviceState: ServiceState, sendUpdateOnChange: Boolean = true) {
        // The arguments are evaluated before the call, so a reflection or cast failure logs the
        // error and leaves the stored state unchanged.
        try {
            updateState(
                newDataRegState = serviceStateExtractor.getDataRegState(serviceState),
                newDataNetworkType = serviceStateExtractor.getDataNetworkType(serviceState),
                newNrStatus = serviceStateExtractor.getNrStatus(serviceState),
                sendUpdateOnChange = sendUpdateOnChange
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    class ServiceStateReflector {
        companion object {
            /**
             * getDeclaredMethod searches only ServiceState itself, not its superclasses. Access is
             * forced so non-public getters can be invoked, and a missing name gives null.
             */
            private fun findMethod(name: String, vararg parameters: Class<*>) : Method? {
                return try {
                    ServiceState::class.java.getDeclaredMethod(name, *parameters)
                        .also { it.isAccessible = true }
                } catch (e: NoSuchMethodException) {
                    null
                }
            }

            /**
             * Looked up once when the companion initializes, then shared by every reflector
             * instance.
             */
            private val dataRegStateMethod: Method? = findMethod("getDataRegState")
            private val dataNetworkTypeMethod: Method? = findMethod("getDataNetworkType")
            private val nrStatusMethod: Method? = findMethod("getNrStatus")
        }

        fun hasRequiredMethods(dataRegStateRequired: Boolean,
                               dataNetworkTypeRequired: Boolean,
                               nrStatusRequired: Boolean): Boolean {
            // A false flag waives its getter; a true flag demands that the getter exists.
            return (!dataRegStateRequired || dataRegStateMethod != null) &&
                    (!dataNetworkTypeRequired || dataNetworkTypeMethod != null) &&
                    (!nrStatusRequired || nrStatusMethod != null)
        }

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun getDataRegState(ss: ServiceState): Int {
            // A missing getter, or a null return, becomes UNSET_VALUE before the cast to Int.
            return (dataRegStateMethod?.invoke(ss) ?: UNSET_VALUE) as Int
        }

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun getDataNetworkType(ss: ServiceState): Int {
            return (dataNetworkTypeMethod?.invoke(ss) ?: UNSET_VALUE) as Int
        }

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun getNrStatus(ss: ServiceState): Int {
            return (nrStatusMethod?.invoke(ss) ?: UNSET_VALUE) as Int
        }
    }
}
