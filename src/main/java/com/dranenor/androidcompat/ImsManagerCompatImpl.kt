/*
 * Implements ImsManagerCompat on top of the platform ImsMmTelManager and ImsRcsManager. Setting
 * and capability reads check Build.VERSION.SDK_INT first and return a no-such-method failure below
 * the API level they need. Registration listeners wrap a RegistrationCallback whose overrides
 * forward each event to the shared onRegistered, onRegistering, onTechnologyChangeFailed and
 * onUnregistered helpers. Those helpers build an ImsRegistrationInfoData stamped with wall-clock
 * and elapsed-realtime times. The two reads the platform answers only through a callback,
 * isRegistered and isEmergencyCapable, block in awaitAnswer until the first answer or a 300 ms
 * timeout.
 */
package com.dranenor.androidcompat

import android.os.Build
import android.os.SystemClock
import android.telephony.ims.ImsException
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsRcsManager
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.ImsRegistrationAttributes
import android.telephony.SubscriptionManager
import android.telephony.ims.RegistrationManager
import android.telephony.ims.RegistrationManager.RegistrationCallback
import android.telephony.ims.feature.MmTelFeature.MmTelCapabilities
import android.telephony.ims.stub.ImsRegistrationImplBase
import androidx.annotation.RequiresApi

import com.dranenor.android.AndroidVersion
import com.dranenor.framework.ValueOrFailure
import com.dranenor.framework.concurrent.O2Executors
import com.dranenor.telephony.ImsRegistrationInfoData

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Holds no instance fields, only the companion constants, so one instance can serve any number of
 * managers and subscriptions.
 */
class ImsManagerCompatImpl : ImsManagerCompat {
    /**
     * Goes straight to the API 30 path with no version check, so this must only be reached on API
     * 30 or later.
     */
    @Throws(ImsException::class)
    override fun registerImsMmTelRegistrationListener(imsMmTelManager: ImsMmTelManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsMmTelRegistrationListener {
        return registerImsMmTelRegistrationListenerV30(imsMmTelManager, subId, listener)
    }

    /**
     * The platform callbacks carry no subscription, so subId is captured here and stamped on every
     * event. The returned handle pairs the callback with its manager so the same pair can be
     * unregistered later.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @Throws(ImsException::class)
    private fun registerImsMmTelRegistrationListenerV30(imsMmTelManager: ImsMmTelManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsMmTelRegistrationListener.ImsImsMmTelRegistration {
        // Both overloads of onRegistered and onRegistering are overridden. The transport-type
        // helpers report only on SDK 30, so on later versions these events reach the listener
        // through the attributes overloads alone.
        val callback = object : RegistrationCallback() {
            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistered(attributes: ImsRegistrationAttributes) {
                this@ImsManagerCompatImpl.onRegistered(subId, attributes, listener)
            }

            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistered(imsTransportType: Int) {
                this@ImsManagerCompatImpl.onRegistered(subId, imsTransportType, listener)
            }

            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistering(attributes: ImsRegistrationAttributes) {
                this@ImsManagerCompatImpl.onRegistering(subId, attributes, listener)
            }

            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistering(imsTransportType: Int) {
                this@ImsManagerCompatImpl.onRegistering(subId, imsTransportType, listener)
            }

            override fun onTechnologyChangeFailed(imsTransportType: Int, info: ImsReasonInfo) {
                this@ImsManagerCompatImpl.onTechnologyChangeFailed(subId, imsTransportType, info, listener)
            }

            override fun onUnregistered(info: ImsReasonInfo) {
                this@ImsManagerCompatImpl.onUnregistered(subId, info, listener)
            }
        }
        // If registration throws ImsException, no handle is returned and there is nothing to
        // release; on success the listener runs on the executor from
        // O2Executors.mainThreadExecutor().
        imsMmTelManager.registerImsRegistrationCallback(
            O2Executors.mainThreadExecutor(),
            callback
        )
        return ImsMmTelRegistrationListener.ImsImsMmTelRegistration(callback, imsMmTelManager)
    }

    /**
     * Goes straight to the API 31 path with no version check, so this must only be reached on API
     * 31 or later.
     */
    @Throws(ImsException::class)
    override fun registerImsRcsRegistrationListener(imsRcsManager: ImsRcsManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsRcsRegistrationListener {
        return registerImsRcsRegistrationListenerV31(imsRcsManager, subId, listener)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @Throws(ImsException::class)
    private fun registerImsRcsRegistrationListenerV31(imsRcsManager: ImsRcsManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsRcsRegistrationListener.ImsImsRcsRegistration {
        // Unlike the MmTel callback, only the attributes overloads are overridden here, so the SDK
        // 30 transport-type helpers are never used for RCS.
        val callback = object : RegistrationCallback() {
            @RequiresApi(Build.VERSION_CODES.S)
            override fun onRegistered(attributes: ImsRegistrationAttributes) {
                this@ImsManagerCompatImpl.onRegistered(subId, attributes, listener)
            }

            @RequiresApi(Build.VERSION_CODES.S)
            override fun onRegistering(attributes: ImsRegistrationAttributes) {
                this@ImsManagerCompatImpl.onRegistering(subId, attributes, listener)
            }

            override fun onTechnologyChangeFailed(imsTransportType: Int, info: ImsReasonInfo) {
                this@ImsManagerCompatImpl.onTechnologyChangeFailed(subId, imsTransportType, info, listener)
            }

            override fun onUnregistered(info: ImsReasonInfo) {
                this@ImsManagerCompatImpl.onUnregistered(subId, info, listener)
            }
        }
        imsRcsManager.registerImsRegistrationCallback(O2Executors.mainThreadExecutor(), callback)
        return ImsRcsRegistrationListener.ImsImsRcsRegistration(callback, imsRcsManager)
    }

    /**
     * Release goes through the handle, which holds the manager the callback was registered on.
     */
    override fun releaseImsMmTelRegistrationListener(registrationListener: ImsMmTelRegistrationListener) {
        registrationListener.release()
    }

    override fun releaseImsRcsRegistrationListener(registrationListener: ImsRcsRegistrationListener) {
        registrationListener.release()
    }

    /**
     * Builds a Registered event without attributes, from the transport type alone.
     */
    fun onRegistered(
        subId: Int,
        imsTransportType: Int,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        // The check is exactly 30, not at least 30: on every other version this overload passes
        // nothing to the listener.
        if(AndroidVersion.getSdkVersion() == 30) {
            listener(
                ImsRegistrationInfoData.Registered(
                    subId = subId,
                    imsTransportType = imsTransportType,
                    Date = Date(),
                    elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                )
            )
        }
    }

    /**
     * Copies the transport type, flags and feature tags into the app's own
     * ImsRegistrationAttributes. SIP details are read only from SDK 34, where the platform getter
     * exists, and a null sipDetails stays null.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun onRegistered(
        subId: Int,
        attributes: ImsRegistrationAttributes,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        // Both times are taken when the callback runs, not when the platform saw the event: Date
        // for wall-clock time and elapsedRealtime for time since boot, which clock changes do not
        // move.
        listener(
            ImsRegistrationInfoData.Registered(
                subId = subId,
                imsTransportType = attributes.transportType,
                imsRegistrationAttributes = com.dranenor.telephony.ImsRegistrationAttributes(
                    attributes.transportType,
                    attributes.attributeFlags,
                    attributes.featureTags,
                    if (AndroidVersion.getSdkVersion() >= 34) attributes.sipDetails?.let { com.dranenor.telephony.SipDetails(it) } else null
                ),
                elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                Date = Date()
            )
        )
    }

    /**
     * Same as the transport-type onRegistered, but builds a Registering event, again only on SDK
     * 30.
     */
    fun onRegistering(
        subId: Int,
        imsTransportType: Int,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        if(AndroidVersion.getSdkVersion() == 30) {
            listener(
                ImsRegistrationInfoData.Registering(
                    subId = subId,
                    imsTransportType = imsTransportType,
                    Date = Date(),
                    elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                )
            )
        }
    }

    /**
     * Same mapping as the attributes onRegistered, including the SDK 34 gate for SIP details, but
     * builds a Registering event.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun onRegistering(
        subId: Int,
        attributes: ImsRegistrationAttributes,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        listener(
            ImsRegistrationInfoData.Registering(
                subId = subId,
                imsTransportType = attributes.transportType,
                imsRegistrationAttributes = com.dranenor.telephony.ImsRegistrationAttributes(
                    attributes.transportType,
                    attributes.attributeFlags,
                    attributes.featureTags,
                    if (AndroidVersion.getSdkVersion() >= 34) attributes.sipDetails?.let { com.dranenor.telephony.SipDetails(it) } else null
                ),
                elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                Date = Date()
            )
        )
    }

    /**
     * Carries the transport type that failed together with the ImsReasonInfo code, extra code and
     * extra message, which may be null.
     */
    fun onTechnologyChangeFailed(
        subId: Int,
        imsTransportType: Int,
        info: ImsReasonInfo,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        listener(
            ImsRegistrationInfoData.TechnologyChangeFailed(
                subId = subId,
                imsTransportType = imsTransportType,
                reasonCode = info.code,
                extraCode = info.extraCode,
                extraMessage = info.extraMessage,
                elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                Date = Date()
            )
        )
    }

    /**
     * Unlike the other events, Unregistered has no transport type, only the reason fields.
     */
    fun onUnregistered(
        subId: Int,
        info: ImsReasonInfo,
        listener: (ImsRegistrationInfoData) -> Unit
    ) {
        listener(
            ImsRegistrationInfoData.Unregistered(
                subId = subId,
                reasonCode = info.code,
                extraCode = info.extraCode,
                extraMessage = info.extraMessage,
                elapsedRealTimeMillis = SystemClock.elapsedRealtime(),
                Date = Date()
            )
        )
    }

    /**
     * Each setting read below follows one pattern: below API 30 it returns a no-such-method
     * failure without touching the manager, otherwise it wraps the platform value as it is.
     */
    override fun getVoWiFiModeSetting(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Int> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.voWiFiModeSetting)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    override fun isAdvancedCallingSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.isAdvancedCallingSettingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    /**
     * Needs API 31, not 30. An ImsException from the platform getter is not caught and reaches the
     * caller.
     */
    @Throws(ImsException::class)
    override fun isCrossSimCallingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ValueOrFailure.createOk(imsMmTelManager.isCrossSimCallingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    override fun isTtyOverVolteEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.isTtyOverVolteEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    override fun isVoWiFiRoamingSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.isVoWiFiRoamingSettingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    override fun isVoWiFiSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.isVoWiFiSettingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    override fun isVtSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsMmTelManager.isVtSettingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    /**
     * The UCE setting is read through the manager's UceAdapter; its ImsException is not caught and
     * reaches the caller.
     */
    @Throws(ImsException::class)
    override fun isUceSettingEnabled(imsRcsManager: ImsRcsManager): ValueOrFailure<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ValueOrFailure.createOk(imsRcsManager.uceAdapter.isUceSettingEnabled)
        } else {
            ValueOrFailure.createNoSuchMethod()
        }
    }

    /**
     * The platform has no getter for a manager's subscription: it is read from the manager's own
     * field, and its slot from SubscriptionManager.
     */
    override fun slotIndex(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Int> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ValueOrFailure.createNoSuchMethod()
        }
        return try {
            // A missing field gives NoSuchFieldException and a blocked access gives
            // IllegalAccessException; both are ReflectiveOperationException and become failures.
            val subIdField = ImsMmTelManager::class.java.getDeclaredField("mSubId")
            subIdField.isAccessible = true
            // An inactive subscription gives the platform's invalid slot index, which is still
            // returned as Ok.
            ValueOrFailure.createOk(SubscriptionManager.getSlotIndex(subIdField.getInt(imsMmTelManager)))
        } catch (e: ReflectiveOperationException) {
            ValueOrFailure.createFail(e)
        } catch (e: RuntimeException) {
            ValueOrFailure.createFail(e)
        }
    }

    override fun isRegistered(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ValueOrFailure.createNoSuchMethod()
        }
        // DIRECT runs the answer on the thread the platform calls back on, while this thread waits
        // up to ANSWER_TIMEOUT_MS.
        val state = awaitAnswer<Int> { answer -> imsMmTelManager.getRegistrationState(DIRECT, answer) }
        return if (state.isOk()) {
            // Only REGISTRATION_STATE_REGISTERED maps to true; for example,
            // REGISTRATION_STATE_REGISTERING gives Ok(false). A timeout or an error is passed on
            // as the same failure.
            ValueOrFailure.createOk(state.value() == RegistrationManager.REGISTRATION_STATE_REGISTERED)
        } else {
            ValueOrFailure.createFail(state.failure)
        }
    }

    /**
     * Voice, video, UT and SMS each ask isAvailable with their own MmTelCapabilities type.
     */
    override fun isVoiceCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> =
        isAvailable(imsMmTelManager, MmTelCapabilities.CAPABILITY_TYPE_VOICE)

    override fun isVideoCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> =
        isAvailable(imsMmTelManager, MmTelCapabilities.CAPABILITY_TYPE_VIDEO)

    override fun isUtCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> =
        isAvailable(imsMmTelManager, MmTelCapabilities.CAPABILITY_TYPE_UT)

    override fun isSmsCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> =
        isAvailable(imsMmTelManager, MmTelCapabilities.CAPABILITY_TYPE_SMS)

    /**
     * Capable when the emergency registration (API 34) is registered. A new emergency callback
     * is answered with the current state; it is released again once answered.
     */
    override fun isEmergencyCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ValueOrFailure.createNoSuchMethod()
        }
        // Kept outside the lambda so the callback can be unregistered after awaitAnswer returns,
        // whether it answered, timed out or failed.
        var callback: RegistrationCallback? = null
        // The first of onRegistered, onRegistering or onUnregistered decides the answer, and only
        // onRegistered gives true. onTechnologyChangeFailed is not overridden, so it never
        // answers.
        val registered = awaitAnswer<Boolean> { answer ->
            val emergencyCallback = object : RegistrationCallback() {
                override fun onRegistered(attributes: ImsRegistrationAttributes) = answer.accept(true)
                override fun onRegistering(attributes: ImsRegistrationAttributes) = answer.accept(false)
                override fun onUnregistered(info: ImsReasonInfo) = answer.accept(false)
            }
            // Set before registering, so if registering throws, the unregister below is still
            // tried and its RuntimeException is absorbed.
            callback = emergencyCallback
            imsMmTelManager.registerImsEmergencyRegistrationCallback(DIRECT, emergencyCallback)
        }
        callback?.let {
            try {
                imsMmTelManager.unregisterImsEmergencyRegistrationCallback(it)
            } catch (e: RuntimeException) {
                // Never registered: nothing to release.
            }
        }
        // This is awaitAnswer's result as it stands, including a TimeoutException failure when no
        // event came within 300 ms.
        return registered
    }

    /**
     * A capability counts when the platform has it available over any IMS registration
     * technology (LTE, Wi-Fi, and NR from API 31).
     */
    private fun isAvailable(imsMmTelManager: ImsMmTelManager, capability: Int): ValueOrFailure<Boolean> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ValueOrFailure.createNoSuchMethod()
        }
        // Technologies are checked in the order LTE, Wi-Fi, then NR.
        val technologies = mutableListOf(
            ImsRegistrationImplBase.REGISTRATION_TECH_LTE,
            ImsRegistrationImplBase.REGISTRATION_TECH_IWLAN
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            technologies.add(ImsRegistrationImplBase.REGISTRATION_TECH_NR)
        }
        return try {
            // any stops at the first true. For example, voice available only over Wi-Fi checks LTE
            // (false) and IWLAN (true), gives Ok(true), and never queries NR. A RuntimeException
            // from any query makes the whole result a failure.
            ValueOrFailure.createOk(technologies.any { imsMmTelManager.isAvailable(capability, it) })
        } catch (e: RuntimeException) {
            ValueOrFailure.createFail(e)
        }
    }

    /**
     * Asks the platform and waits up to ANSWER_TIMEOUT_MS for its answer on the binder thread; no
     * answer in time is a TimeoutException failure.
     */
    private fun <T> awaitAnswer(ask: (Consumer<T>) -> Unit): ValueOrFailure<T> {
        val answer = AtomicReference<T>()
        // A count of one: the first answer releases the waiting thread.
        val answered = CountDownLatch(1)
        try {
            ask(Consumer { value ->
                if (answered.count > 0) {
                    // The value is set before countDown, so the thread returning from await sees
                    // it.
                    answer.set(value)
                    answered.countDown()
                }
            })
            // await returns false when ANSWER_TIMEOUT_MS passes with no answer.
            if (!answered.await(ANSWER_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                return ValueOrFailure.createFail(TimeoutException())
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that await cleared, so code further up the stack can
            // still see the interrupt.
            Thread.currentThread().interrupt()
            return ValueOrFailure.createFail(e)
        } catch (e: Exception) {
            return ValueOrFailure.createFail(e)
        }
        return ValueOrFailure.createOk(answer.get())
    }

    private companion object {
        /**
         * Each awaitAnswer call can block its caller for up to this long, so isRegistered and
         * isEmergencyCapable can each take up to 300 ms.
         */
        const val ANSWER_TIMEOUT_MS = 300L
        /**
         * Runs each callback inline on the thread that delivers it. The answer therefore never
         * needs the waiting thread; if it were posted to the caller's own looper, it could not run
         * until the wait had already timed out.
         */
        val DIRECT = Executor { it.run() }
    }
}
