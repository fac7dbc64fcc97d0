/*
 * Builds an ImsManagerReport of the MmTel and RCS IMS registration for each non-negative
 * subscription ID from getAllSubscriptions. It returns null when the platform level, permissions
 * or system services do not allow this. createImsReport first checks each subscription against the
 * two registration monitors. Through syncRegistrations on the main thread, it starts monitoring
 * subscriptions with no recorded state and clears those last seen Unregistered, then pauses
 * briefly. It then reads each subscription's IMS managers through imsManagerCompat and attaches
 * the monitor's latest state and buffered events. Those events are cleared once the report is
 * built, so each one is reported once.
 */
package com.dranenor.speedtestengine.reporting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.ims.ImsException
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsRcsManager
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.ImsRegistrationAttributes
import android.telephony.ims.RcsUceAdapter
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getImsManager
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ImsManagerCompat
import com.dranenor.androidcompat.getAllSubscriptions
import com.dranenor.framework.ClassMarker
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsManagerReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsMmTelManagerReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRcsManagerReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsReasonInfoModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationAttributesReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationErrorModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationFailureModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationInfo
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationInfoCopyModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationInfoModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationStateChangeEventReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.RcsUceAdapterReport
import com.dranenor.speedtestengine.reporting.models.telephony.ims.SipDetailsReport
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor
import com.dranenor.telephony.ImsRegistrationAttributes as ImsRegistrationAttributes2
import com.dranenor.telephony.ImsRegistrationInfoData
import com.dranenor.telephony.ImsRegistrationInfoData.Registered
import com.dranenor.telephony.ImsRegistrationInfoData.Registering
import com.dranenor.telephony.ImsRegistrationInfoData.TechnologyChangeFailed
import com.dranenor.telephony.ImsRegistrationInfoData.Unregistered
import com.dranenor.telephony.SipDetails
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Collects the current IMS registration state of each subscription along with the registration
 * change events recorded by the monitors.
 */
@ClassMarker
class ImsManagerReportFactory(
    val context: Context,
    val imsManagerCompat: ImsManagerCompat,
    val imsMmTelRegistrationInfoMonitor: ImsMmTelRegistrationInfoMonitor,
    val imsRcsRegistrationInfoMonitor: ImsRcsRegistrationInfoMonitor
) {
    companion object {
        /**
         * Subscriptions with no recorded state get startMonitoring; those whose latest state is
         * Unregistered get clearRegistrationState. The two surfaces are handled independently, so
         * one subId can take a different path for MmTel and for RCS.
         */
        private fun applyRegistrationUpdates(
            toRegisterMmtel: List<Int>,
            toRegisterRcs: List<Int>,
            unregisteredSubscriptionsMmtel: List<Int>,
            reporter: ImsManagerReportFactory,
            unregisteredSubscriptionsRcs: List<Int>
        ) {
            // toRegisterMmtel holds both missing and unregistered subIds, so membership in the
            // unregistered list is the only thing that chooses between clearing and starting.
            for (subId in toRegisterMmtel) {
                if (unregisteredSubscriptionsMmtel.contains(subId)) {
                    reporter.imsMmTelRegistrationInfoMonitor.clearRegistrationState(subId)
                } else {
                    reporter.imsMmTelRegistrationInfoMonitor.startMonitoring(subId)
                }
            }
            for (subId in toRegisterRcs) {
                if (unregisteredSubscriptionsRcs.contains(subId)) {
                    reporter.imsRcsRegistrationInfoMonitor.clearRegistrationState(subId)
                } else {
                    reporter.imsRcsRegistrationInfoMonitor.startMonitoring(subId)
                }
            }
        }

        /**
         * countDown runs only after function returns normally. If function throws, the waiter in
         * syncRegistrations is released only by its own timeout.
         */
        private fun runAndCountDown(function: () -> Unit, countDownLatch: CountDownLatch) {
            function.invoke()
            countDownLatch.countDown()
        }

    }

    /**
     * Keeps the input order and returns an empty list for no events. Both buildMmTelModel and
     * buildRcsModel call this, so RCS events get the same source-class label as MmTel events.
     */
    private fun convertRegistrationEvents(
        registrationInfoEvents: List<ImsRegistrationInfoData>
    ): List<ImsRegistrationStateChangeEventReport> {
        val model = mutableListOf<ImsRegistrationStateChangeEventReport>()
        registrationInfoEvents.forEach {
            model.add(
                ImsRegistrationStateChangeEventReport.newBuilder()
                    .setSourceClass("ImsMmTelRegistrationEvents")
                    .setRealtimeMillis(it.elapsedRealTimeMillis)
                    .setTimestamp(it.Date)
                    .setRegistrationState(buildRegistrationInfo(it))
                    .build()
            )
        }

        return model
    }

    /**
     * Maps each of the four handled states to its own model. Registering becomes the copy model
     * and Registered becomes ImsRegistrationInfoModel, both with transport type and optional
     * attributes. Unregistered becomes a failure model holding only reason info.
     * TechnologyChangeFailed becomes an error model that also keeps the transport type.
     */
    private fun buildRegistrationInfo(registrationInfo: ImsRegistrationInfoData): ImsRegistrationInfo {
        return when (registrationInfo) {
            is Registering -> {
                val state = ImsRegistrationInfoCopyModel
                    .newBuilder()
                    .setImsTransportType(registrationInfo.imsTransportType)
                // When the event carries no attributes, buildAttributesModel returns null and
                // setAttributes is not called at all.
                buildAttributesModel(registrationInfo.imsRegistrationAttributes)?.also {
                    state.setAttributes(it)
                }
                state.build()
            }

            is Registered -> {
                val state = ImsRegistrationInfoModel
                    .newBuilder()
                    .setImsTransportType(registrationInfo.imsTransportType)
                buildAttributesModel(registrationInfo.imsRegistrationAttributes)?.also {
                    state.setAttributes(it)
                }
                state.build()
            }
            is Unregistered -> {
                // Unregistered and TechnologyChangeFailed build the same reason-info shape from
                // code, extra code and extra message. They differ only in the wrapper model.
                val reasonInfoModel = ImsReasonInfoModel
                    .newBuilder()
                    .setSourceClass(ImsReasonInfo::class.java)
                    .setCode(registrationInfo.reasonCode)
                    .setExtraCode(registrationInfo.extraCode)
                    .setExtraMessage(registrationInfo.extraMessage)
                    .build()
                ImsRegistrationFailureModel
                    .newBuilder()
                    .setInfo(reasonInfoModel)
                    .build()
            }
            is TechnologyChangeFailed -> {
                val reasonInfoModel = ImsReasonInfoModel
                    .newBuilder()
                    .setSourceClass(ImsReasonInfo::class.java)
                    .setCode(registrationInfo.reasonCode)
                    .setExtraCode(registrationInfo.extraCode)
                    .setExtraMessage(registrationInfo.extraMessage)
                    .build()
                ImsRegistrationErrorModel
                    .newBuilder()
                    .setImsTransportType(registrationInfo.imsTransportType)
                    .setInfo(reasonInfoModel)
                    .build()
            }
        }
    }

    /**
     * Runs applyRegistrationUpdates on the main looper and blocks the calling thread for at most
     * 500 ms until it finishes. The parameter order here differs from applyRegistrationUpdates, so
     * the call below reorders the arguments.
     */
    private fun syncRegistrations(
        subscriptionsToRegisterMmtel: List<Int>,
        unregisteredStateSubscriptionsMmtel: List<Int>,
        subscriptionsToRegisterRcs: List<Int>,
        unregisteredStateSubscriptionsRcs: List<Int>,
        mainHandler: Handler
    ) {
        val registerRunnable = {
            applyRegistrationUpdates(
                subscriptionsToRegisterMmtel,
                subscriptionsToRegisterRcs,
                unregisteredStateSubscriptionsMmtel,
                this,
                unregisteredStateSubscriptionsRcs
            )
        }
        // Already on the main thread, the updates run inline. Posting and then blocking this same
        // thread on the latch would stall for the full timeout, because the posted task could only
        // run after this method returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerRunnable.invoke()
            return
        }
        val latch = CountDownLatch(1)
        mainHandler.post {
            runAndCountDown(registerRunnable, latch)
        }
        try {
            // The boolean result of await is ignored. After 500 ms the report continues even if
            // the monitors were not yet updated, and the posted task still runs whenever the main
            // looper reaches it.
            latch.await(500, TimeUnit.MILLISECONDS)
        } catch (ex: InterruptedException) {
            // Restores the interrupt flag so callers can still see it; the method then returns
            // without further waiting.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Null attributes give null. Otherwise the report copies feature tags, transport type and
     * flags, plus SIP details when present.
     */
    private fun buildAttributesModel(
        attributes: ImsRegistrationAttributes2?
    ): ImsRegistrationAttributesReport? {
        attributes ?: return null

        val model = ImsRegistrationAttributesReport
            .newBuilder()
            .setSourceClass(ImsRegistrationAttributes::class.java)
            .setFeatureTags(attributes.featureTags)
            .setTransportType(attributes.imsTransportType)
            .setAccessNetworkType(attributes.attributeFlags)

        val sipDetails: SipDetails? = attributes.sipDetails
        // Without SIP details, null is passed to setSipDetails rather than skipping the call.
        val sipDetailsReport = if (sipDetails != null) {
            SipDetailsReport
                .newBuilder()
                .setSourceClass(SipDetails::class.java)
                .setMethod(sipDetails.method)
                .setCSeq(sipDetails.cSeq)
                .setResponseCode(sipDetails.responseCode)
                .setResponsePhrase(sipDetails.responsePhrase)
                .setReasonHeaderCause(sipDetails.reasonHeaderCause)
                .setReasonHeaderText(sipDetails.reasonHeaderText)
                .setCallId(sipDetails.callId)
                .build()
        } else {
            null
        }
        return model.setSipDetails(sipDetailsReport).build()
    }


    /**
     * Returns null below Android R, or when the app has neither carrier privileges nor
     * READ_PRECISE_PHONE_STATE, or when the subscription or IMS manager service is unavailable.
     * Otherwise it makes two passes over the same subscriptions: one to sync the monitors, one to
     * read and report.
     */
    @SuppressLint("NewApi")
    fun createImsReport(permissionsChecker: PermissionsChecker): ImsManagerReport? {
        val telephonyManager = context.getTelephonyManager()
        // Requires carrier privileges or READ_PRECISE_PHONE_STATE permission
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R &&
            (
                telephonyManager.hasCarrierPrivileges() ||
                    permissionsChecker.isPermissionGranted(Manifest.permission.READ_PRECISE_PHONE_STATE)
                )
        ) {
            val imsManagerModel = ImsManagerReport.newBuilder()
            val imsMmTelManagers = mutableListOf<ImsMmTelManagerReport>()
            val imsRcsManagers = mutableListOf<ImsRcsManagerReport>()
            val subscriptionManager = context.getSubscriptionManager() ?: return null
            val imsManager = context.getImsManager() ?: return null
            imsManagerModel.setSourceClass(imsManager.javaClass)
            // Keys are subscription IDs, read with keyAt, and values are read with valueAt as slot
            // IDs. Both passes iterate by index over this same map.
            val activeSubs = subscriptionManager.getAllSubscriptions(context)
            val mainHandler = Handler(Looper.getMainLooper())

            val missingMmTel = mutableListOf<Int>()
            val unregisteredMmTel = mutableListOf<Int>()
            val missingRcs = mutableListOf<Int>()
            val unregisteredRcs = mutableListOf<Int>()

            for (i in 0 until activeSubs.size()) {
                val subId = activeSubs.keyAt(i)
                // Negative IDs are skipped here and in the second pass, so they never reach the
                // monitors or the IMS managers.
                if (subId < 0) {
                    continue
                }

                // A null latest state means the monitor has nothing for this subId, so it is
                // queued to start monitoring. An Unregistered state is queued to be cleared.
                // Registered, Registering and TechnologyChangeFailed states are left as they are.
                val mmTelState = imsMmTelRegistrationInfoMonitor.latestState(subId)
                if (mmTelState == null) {
                    missingMmTel.add(subId)
                } else if (mmTelState is Unregistered) {
                    unregisteredMmTel.add(subId)
                }

                // RCS registration is only examined on Android S and later, matching the RCS
                // reading in the second pass.
                if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.S) {
                    val rcsState = imsRcsRegistrationInfoMonitor.latestState(subId)
                    if (rcsState == null) {
                        missingRcs.add(subId)
                    } else if (rcsState is Unregistered) {
                        unregisteredRcs.add(subId)
                    }
                }
            }

            // Example: subs 1 and 2 have MmTel states null and Unregistered, and both RCS states
            // are Registered. Then mmTelToRegister is [1, 2], rcsToRegister is empty and
            // unregisteredAll is [2]. Sub 1 starts monitoring, sub 2 is cleared, and sub 2 later
            // gets the extra 100 ms pause. A subId unregistered on both surfaces appears twice in
            // unregisteredAll, which does not affect the membership check.
            val mmTelToRegister = missingMmTel + unregisteredMmTel
            val rcsToRegister = missingRcs + unregisteredRcs
            val unregisteredAll = unregisteredMmTel + unregisteredRcs

            // The main-thread hop and its wait are skipped entirely when every subscription
            // already has a non-Unregistered state on both surfaces.
            if (mmTelToRegister.isNotEmpty() || rcsToRegister.isNotEmpty()) {
                syncRegistrations(
                    mmTelToRegister,
                    unregisteredMmTel,
                    rcsToRegister,
                    unregisteredRcs,
                    mainHandler
                )

                // Brief pause when any subscription was unregistered
                if (unregisteredAll.isNotEmpty()) {
                    // Sleeps only when at least one state was cleared; on interrupt the flag is
                    // restored and the report continues.
                    try {
                        Thread.sleep(150)
                    } catch (ex: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            // Second pass: every non-negative subscription is read, including those that had just
            // been cleared or started.
            for (i in 0 until activeSubs.size()) {
                val subId = activeSubs.keyAt(i)
                if (subId < 0) continue
                val slotId = activeSubs.valueAt(i)
                if (subId in unregisteredAll) {
                    // Brief pause before reading a subscription that was unregistered
                    try {
                        // Adds 100 ms for each subscription cleared in the first pass, on top of
                        // the 150 ms pause above.
                        Thread.sleep(100)
                    } catch (ex: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
                // Requires READ_PRECISE_PHONE_STATE or carrier privileges
                try {
                    // A SecurityException or ImsException for one subscription is logged and only
                    // drops that subscription's MmTel report. The RCS part and the remaining
                    // subscriptions still run.
                    val imsMmTelManager: ImsMmTelManager =
                        imsManager.getImsMmTelManager(subId)
                    val report = buildMmTelModel(subId, imsMmTelManager, imsMmTelRegistrationInfoMonitor)
                    imsMmTelManagers.add(report)
                    // The whole accumulated list is set after each successful report, so the final
                    // call covers every MmTel report collected. If none succeeds, the field is
                    // never set.
                    imsManagerModel.setMmTelReports(imsMmTelManagers)
                } catch (ex: SecurityException) {
                    Timber.d(ex.toString())
                } catch (ex: ImsException) {
                    Timber.d(ImsExceptionFormatter.format(ex))
                }

                if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.S) {
                    try {
                        val imsRcsManager: ImsRcsManager =
                            imsManager.getImsRcsManager(subId)
                        val rcsModel = buildRcsModel(subId, imsRcsManager, imsRcsRegistrationInfoMonitor)
                        imsRcsManagers.add(rcsModel)
                        imsManagerModel.setRcsReports(imsRcsManagers)
                    } catch (ex: SecurityException) {
                        Timber.d(ex.toString())
                    } catch (ex: ImsException) {
                        Timber.d(ImsExceptionFormatter.format(ex))
                    }
                }
            }
            // Built and returned even when no subscription produced a report.
            return imsManagerModel.build()
        }
        return null
    }

    /**
     * Fills slot index, registration flag and capability flags by unwrapping imsManagerCompat
     * results with value(). It then adds the monitor's latest state, if any, and all buffered
     * events. Events are cleared only after build succeeds and only when some were read, so a
     * failure before that point leaves them for the next report.
     */
    @Throws(ImsException::class)
    fun buildMmTelModel(
        subId: Int,
        imsMmTelManager: ImsMmTelManager,
        imsMmTelRegistrationInfoMonitor: ImsMmTelRegistrationInfoMonitor
    ): ImsMmTelManagerReport {
        val builder = ImsMmTelManagerReport.newBuilder()
        builder.setSourceClass(imsMmTelManager.javaClass)
        builder.setSubscriptionId(subId)
        builder.setSlotIndex(imsManagerCompat.slotIndex(imsMmTelManager).value())
        builder.setRegistered(imsManagerCompat.isRegistered(imsMmTelManager).value())
        builder.setSmsCapable(imsManagerCompat.isSmsCapable(imsMmTelManager).value())
        builder.setEmergencyCapable(
            imsManagerCompat.isEmergencyCapable(imsMmTelManager).value()
        )
        builder.setUtCapable(imsManagerCompat.isUtCapable(imsMmTelManager).value())
        builder.setVoiceCapable(imsManagerCompat.isVoiceCapable(imsMmTelManager).value())
        builder.setVideoCapable(imsManagerCompat.isVideoCapable(imsMmTelManager).value())

        imsMmTelRegistrationInfoMonitor.latestState(subId)?.let { registrationInfo ->
            builder.setRegistrationState(buildRegistrationInfo(registrationInfo))
        }

        val events: List<ImsRegistrationInfoData> = imsMmTelRegistrationInfoMonitor.eventsFor(subId)
        val registrationEvents = convertRegistrationEvents(events)
        // The converted events are copied into a new ArrayList before the monitor's buffer is
        // cleared below.
        builder.setRegistrationEvents(ArrayList(registrationEvents))
        val report = builder.build()
        if (events.isNotEmpty()) {
            imsMmTelRegistrationInfoMonitor.clearEvents(subId)
        }
        return report
    }

    /**
     * Reports the UCE setting from imsManagerCompat. It then adds the latest state and the
     * buffered events, which are cleared after a successful build, as in buildMmTelModel.
     */
    @Throws(ImsException::class)
    fun buildRcsModel(
        subId: Int,
        imsRcsManager: ImsRcsManager,
        imsRcsRegistrationInfoMonitor: ImsRcsRegistrationInfoMonitor
    ): ImsRcsManagerReport {
        val builder = ImsRcsManagerReport.newBuilder()
        builder.setSourceClass(imsRcsManager.javaClass)
        builder.setSubscriptionId(subId)
        builder.setUceAdapterReport(
            RcsUceAdapterReport
                .newBuilder()
                .setSourceClass(RcsUceAdapter::class.java)
                .setUceSettingEnabled(imsManagerCompat.isUceSettingEnabled(imsRcsManager).value())
                .build()
        )

        imsRcsRegistrationInfoMonitor.latestState(subId)?.let { registrationInfo ->
            builder.setRegistrationState(buildRegistrationInfo(registrationInfo))
        }

        val events: List<ImsRegistrationInfoData> = imsRcsRegistrationInfoMonitor.eventsFor(subId)
        val registrationEvents = convertRegistrationEvents(events)
        builder.setRegistrationEvents(ArrayList(registrationEvents))
        val report = builder.build()
        if (events.isNotEmpty()) {
            imsRcsRegistrationInfoMonitor.clearEvents(subId)
        }
        return report
    }
}
