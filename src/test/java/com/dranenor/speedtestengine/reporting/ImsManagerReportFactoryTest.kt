/*
 * Tests ImsManagerReportFactory wired with real MmTel and RCS registration monitors, on
 * Robolectric shadows of the telephony services. The setup has one modem and one active
 * subscription, SUB_ID in slot 0. setUp builds the factory and then initialises the MmTel monitor.
 * tearDown removes the monitor's listeners and clears the shadow ImsMmTelManager instances, so
 * registration state does not carry into the next test. Each test drives registration callbacks
 * through the shadow manager for SUB_ID and idles the main looper so they are delivered. It then
 * builds reports and checks the registration state, the events and the JSON. Without the
 * permission, createImsReport returns null.
 */
package com.dranenor.speedtestengine.reporting

import android.app.Application
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.stub.ImsRegistrationImplBase
import android.telephony.AccessNetworkConstants
import androidx.test.core.app.ApplicationProvider
import com.dranenor.androidcompat.ImsManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationFailureModel
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsRegistrationInfoModel
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitorImpl
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitorImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ImsRegistrationAttributesBuilder
import org.robolectric.shadows.ShadowImsMmTelManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/**
 * The IMS part of a report: registration callbacks recorded by the built MmTel monitor come out
 * as the report's state and events, through ImsManagerReportFactory as AppModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImsManagerReportFactoryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every Boolean-returning method answers true and anything else null, so every permission
     * check passes.
     */
    private val permissions = Proxy.newProxyInstance(
        PermissionsChecker::class.java.classLoader, arrayOf(PermissionsChecker::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null } as PermissionsChecker

    private lateinit var mmTelMonitor: ImsMmTelRegistrationInfoMonitorImpl
    private lateinit var factory: ImsManagerReportFactory

    @Before
    fun setUp() {
        // The IMS feature, one active modem and one subscription with id SUB_ID in slot 0 exist
        // before the monitors are built; the tests expect exactly one MmTel entry, for that id and
        // slot.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_IMS, true)
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setActiveModemCount(1)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(SUB_ID).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        mmTelMonitor = ImsMmTelRegistrationInfoMonitorImpl(context, permissions)
        val rcsMonitor = ImsRcsRegistrationInfoMonitorImpl(context, permissions)
        // Only the MmTel monitor is initialised below; the RCS monitor is passed in but never
        // driven by these tests.
        factory = ImsManagerReportFactory(context, ImsManagerCompatImpl(), mmTelMonitor, rcsMonitor)
        mmTelMonitor.initialize()
    }

    @After
    fun tearDown() {
        // Listeners go before the shadow instances are cleared, so nothing is left registered on a
        // manager the next test will not see.
        mmTelMonitor.cleanUpListeners()
        ShadowImsMmTelManager.clearExistingInstancesAndStates()
    }

    @Test
    fun registrationEventThroughTheMonitorShowsInTheReport() {
        // The shadow of the manager for SUB_ID, the same subscription the monitor registered its
        // callback on, so states set here reach the monitor once the looper idles.
        val platform = Shadow.extract<ShadowImsMmTelManager>(ImsMmTelManager.createForSubscriptionId(SUB_ID))
        platform.setImsRegistering(attributesOver(ImsRegistrationImplBase.REGISTRATION_TECH_LTE))
        platform.setImsRegistered(attributesOver(ImsRegistrationImplBase.REGISTRATION_TECH_IWLAN))
        // Callbacks are queued on the main looper; without idling, the monitor would have seen
        // neither.
        shadowOf(context.mainLooper).idle()

        // The permissions proxy grants everything, so a report is expected here.
        val report = factory.createImsReport(permissions)!!

        val mmTel = report.mmTelReports().single()
        assertEquals(SUB_ID, mmTel.subscriptionId())
        assertEquals(0, mmTel.slotIndex())
        val state = mmTel.registrationState() as ImsRegistrationInfoModel
        // The IWLAN registration technology comes out as the WLAN transport; the LTE registrations
        // in the other tests come out as WWAN.
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WLAN, state.imsTransportType())
        assertEquals(setOf("+g.3gpp.icsi-ref"), state.attributes().featureTags())
        // The first callback gives the state only; the change after it is the one event.
        val event = mmTel.registrationEvents().single()
        assertEquals(state, event.registrationState())
        // In the JSON the MmTel entries sit under imsMmTelManagers, each with its subscriptionId
        // and a registrationEvents array.
        val json = JSONObject(report.toJson()).getJSONArray("imsMmTelManagers").getJSONObject(0)
        assertEquals(1, json.getJSONArray("registrationEvents").length())
        assertEquals(SUB_ID, json.getInt("subscriptionId"))
        // A report takes each event once.
        assertTrue(mmTelMonitor.eventsFor(SUB_ID).isEmpty())
        // A second report right after still has the one entry for the subscription, but with no
        // events left to take.
        assertTrue(factory.createImsReport(permissions)!!.mmTelReports().single().registrationEvents().isEmpty())
    }

    @Test
    fun anUnregisteredSubscriptionIsAskedAgainBeforeItsReport() {
        val platform = Shadow.extract<ShadowImsMmTelManager>(ImsMmTelManager.createForSubscriptionId(SUB_ID))
        platform.setImsUnregistered(ImsReasonInfo(ImsReasonInfo.CODE_REGISTRATION_ERROR, 7, "lost"))
        shadowOf(context.mainLooper).idle()
        // Before the report, the monitor holds the Unregistered state delivered above.
        assertTrue(mmTelMonitor.latestState(SUB_ID) is com.dranenor.telephony.ImsRegistrationInfoData.Unregistered)

        val report = factory.createImsReport(permissions)!!

        // The stale state was dropped and the callback registered anew: what the platform says
        // next reaches the monitor and the next report.
        assertNull(report.mmTelReports().single().registrationState())
        // Two callbacks after the report: a registration over LTE, then an unregistration with
        // extra code 8.
        platform.setImsRegistered(attributesOver(ImsRegistrationImplBase.REGISTRATION_TECH_LTE))
        platform.setImsUnregistered(ImsReasonInfo(ImsReasonInfo.CODE_REGISTRATION_ERROR, 8, "lost again"))
        shadowOf(context.mainLooper).idle()
        val events = factory.createImsReport(permissions)!!.mmTelReports().single().registrationEvents()
        // Both come out as events, in the order they were delivered; the failure keeps the code,
        // extra code and message of its ImsReasonInfo.
        assertEquals(2, events.size)
        val registered = events[0].registrationState() as ImsRegistrationInfoModel
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WWAN, registered.imsTransportType())
        val failure = events[1].registrationState() as ImsRegistrationFailureModel
        assertEquals(ImsReasonInfo.CODE_REGISTRATION_ERROR, failure.info().getCode())
        assertEquals(8, failure.info().getExtraCode())
        assertEquals("lost again", failure.info().getExtraMessage())
    }

    @Test
    fun aSubscriptionWithNoStateYetIsMonitoredForTheNextReport() {
        // With no callback delivered yet, the report still has the one entry for the subscription,
        // with no state.
        assertNull(factory.createImsReport(permissions)!!.mmTelReports().single().registrationState())
        val platform = Shadow.extract<ShadowImsMmTelManager>(ImsMmTelManager.createForSubscriptionId(SUB_ID))
        platform.setImsRegistered(attributesOver(ImsRegistrationImplBase.REGISTRATION_TECH_LTE))
        shadowOf(context.mainLooper).idle()

        val state = factory.createImsReport(permissions)!!.mmTelReports().single().registrationState()
        // The registration made after the first report is the state of the next one.
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WWAN, (state as ImsRegistrationInfoModel).imsTransportType())
    }

    @Test
    fun withoutPrecisePhoneStateThereIsNoImsReport() {
        // Every Boolean-returning method answers false, so every permission check fails.
        val denied = Proxy.newProxyInstance(
            PermissionsChecker::class.java.classLoader, arrayOf(PermissionsChecker::class.java)
        ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as PermissionsChecker
        assertNull(factory.createImsReport(denied))
    }

    /**
     * Registration attributes over the given technology, with the single feature tag the first
     * test checks.
     */
    private fun attributesOver(technology: Int) =
        ImsRegistrationAttributesBuilder.newBuilder(technology)
            .setFeatureTags(setOf("+g.3gpp.icsi-ref"))
            .build()

    private companion object {
        // Used both for the shadow subscription and for the manager the tests drive.
        const val SUB_ID = 3
    }
}
