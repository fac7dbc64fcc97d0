/*
 * Checks ImsMmTelRegistrationInfoMonitorImpl for subscription 7. getImsRegistrationInfoFor gives
 * the latest IMS MMTEL registration state, and the event list holds the changes after the first
 * callback. cleanUpListeners clears the state, a second initialize adds no second recording, and
 * nothing is tracked without READ_PRECISE_PHONE_STATE. setUp declares the IMS feature, one active
 * subscription with id 7, and IMS availability on the shadow ImsMmTelManager. Each test changes
 * registration through that shadow and idles the main looper so the callbacks run before the
 * assertions.
 */
package com.dranenor.telephony

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.telephony.AccessNetworkConstants
import android.telephony.SubscriptionManager
import android.telephony.ims.ImsManager
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.ImsRegistrationAttributes
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowImsMmTelManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImsRegistrationInfoMonitorTest {

    private lateinit var context: Application
    private lateinit var imsMmTel: ShadowImsMmTelManager

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_IMS, true)
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        // The manager is fetched for id 7, the only active subscription, and its shadow is kept so
        // that registration changes made through it reach callbacks registered on it.
        val manager: ImsMmTelManager = context.getSystemService(ImsManager::class.java)!!.getImsMmTelManager(7)
        imsMmTel = Shadow.extract(manager)
        imsMmTel.setImsAvailableOnDevice(true)
    }

    @After
    fun tearDown() {
        // clearExistingInstancesAndStates resets the shadow's static instances and states, so
        // registrations from one test cannot carry into the next.
        ShadowImsMmTelManager.clearExistingInstancesAndStates()
    }

    /**
     * Each call builds a fresh permissions manager, after the test has granted or withheld the
     * permission.
     */
    private fun monitor() = ImsMmTelRegistrationInfoMonitorImpl(context, PermissionsManagerImpl(context).apply { initialize() })

    @Test
    fun keepsTheLatestMmTelRegistrationAndTheUpdatesAfterTheFirst() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PRECISE_PHONE_STATE)
        val monitor = monitor()
        monitor.initialize()

        imsMmTel.setImsRegistered(ImsRegistrationAttributes.Builder(AccessNetworkConstants.TRANSPORT_TYPE_WLAN).build())
        // The registration callback is expected to run on the main looper, so the looper is idled
        // before the state is read.
        ShadowLooper.idleMainLooper()
        // The as cast throws a ClassCastException if the stored state is not a Registered entry.
        val registered = monitor.getImsRegistrationInfoFor(7) as ImsRegistrationInfoData.Registered
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WLAN, registered.imsTransportType)
        assertEquals(AccessNetworkConstants.TRANSPORT_TYPE_WLAN, registered.imsRegistrationAttributes!!.imsTransportType)
        assertTrue("the first callback is the starting state, not an event", monitor.getImsRegistrationInfoEventList(7).isEmpty())

        imsMmTel.setImsUnregistered(ImsReasonInfo(ImsReasonInfo.CODE_LOCAL_NETWORK_NO_SERVICE, 0, "no service"))
        ShadowLooper.idleMainLooper()
        // The unregistration replaces the current state with an Unregistered entry that carries
        // the reason code.
        val unregistered = monitor.getImsRegistrationInfoFor(7) as ImsRegistrationInfoData.Unregistered
        assertEquals(ImsReasonInfo.CODE_LOCAL_NETWORK_NO_SERVICE, unregistered.reasonCode)
        // The event list holds only the unregistration, the same entry as the current state,
        // because the earlier registration was the starting state.
        assertEquals(listOf(unregistered), monitor.getImsRegistrationInfoEventList(7))
        // A subscription the monitor never tracked gives an empty list rather than null.
        assertTrue(monitor.getImsRegistrationInfoEventList(8).isEmpty())

        // After cleanUpListeners the state for 7 is null, and the later registration does not
        // bring it back.
        monitor.cleanUpListeners()
        imsMmTel.setImsRegistered(ImsRegistrationAttributes.Builder(AccessNetworkConstants.TRANSPORT_TYPE_WWAN).build())
        ShadowLooper.idleMainLooper()
        assertNull(monitor.getImsRegistrationInfoFor(7))
    }

    @Test
    fun aSecondInitializeRecordsEachUpdateOnce() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PRECISE_PHONE_STATE)
        val monitor = monitor()
        monitor.initialize()
        // initialize is called twice, and the assertion below shows that this does not make
        // updates count twice.
        monitor.initialize()

        imsMmTel.setImsRegistered(ImsRegistrationAttributes.Builder(AccessNetworkConstants.TRANSPORT_TYPE_WLAN).build())
        // The registration is the starting state and the unregistration is the one event, so a
        // single entry is expected.
        imsMmTel.setImsUnregistered(ImsReasonInfo(ImsReasonInfo.CODE_LOCAL_NETWORK_NO_SERVICE, 0, "no service"))
        ShadowLooper.idleMainLooper()
        assertEquals(1, monitor.getImsRegistrationInfoEventList(7).size)
    }

    @Test
    fun withoutPrecisePhoneStatePermissionNothingIsRegistered() {
        // No permission is granted before the monitor is built and initialized.
        val monitor = monitor()
        monitor.initialize()

        imsMmTel.setImsRegistered(ImsRegistrationAttributes.Builder(AccessNetworkConstants.TRANSPORT_TYPE_WLAN).build())
        ShadowLooper.idleMainLooper()
        // Without the permission, even after a registration no state is recorded for subscription
        // 7.
        assertNull(monitor.getImsRegistrationInfoFor(7))
    }
}
