package com.dranenor.mobile4.app

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.dranenor.framework.IHandlerImpl
import com.dranenor.mobile4.app.data.fcm.FcmService
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstractionImpl
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService_MembersInjector
import com.dranenor.mobile4.screens.main.notifications.NotificationRouterActivity
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistenceImpl
import com.google.firebase.messaging.FirebaseMessagingService
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's services as the manifest declares them, with what they take from the app component
 * built by the graph's module methods: a push through FcmService (an outage push posts the
 * notification that opens the site's details, a "bgtest" push starts a background report), and
 * SpeedtestForegroundService as the foreground-service manager starts and stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppServicesTest.Host::class)
class AppServicesTest {

    /** The application holds the component; it answers the getters a test names. */
    class Host : Application(), ComponentHolder<AppComponent> {
        val answers = mutableMapOf<String, (Array<Any?>?) -> Any?>()
        private val component = Proxy.newProxyInstance(
            AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)
        ) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy)
            else answers.getValue(method.name)(args)
        } as AppComponent
        override fun getComponent(): AppComponent = component
    }

    private val host = androidx.test.core.app.ApplicationProvider.getApplicationContext<Host>()
    private val module = AppModule(host)

    @Test
    fun anOutagePushShowsTheSiteAndABackgroundTestPushStartsAReport() {
        StaticSettingsDb.setContext(host)
        val settings = SettingsDbShim()
        val triggers = mutableListOf<String>()
        val reports = object : BGReportManager({ it.run() }, BGReportManagerPersistenceImpl(settings, null), null, null, null) {
            override fun createReport(trigger: String) { triggers += trigger }
        }
        val fcmReports = module.providesFcmBgScanManager(
            reports, FirebaseMessagingAbstractionImpl(), IHandlerImpl(Handler(Looper.getMainLooper())), settings)
        val pushHelper = module.providesDDPushFcmServiceHelper(host)
        host.answers["appEnvironment"] = {
            AppInitializationManagerImpl(object : AppInitializer {
                override fun initializeComponents() = Completable.complete()
            })
        }
        host.answers["fcmSubscriptionListener"] = { fcmReports }
        host.answers["fcmMessageHandler"] = { pushHelper }
        shadowOf(host).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("notification_channel", "DdPushNotificationChannel")
            .putExtra("company_id", "42").putExtra("company_name", "Acme Mobile"), 0, 1)
        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("action", "bgtest"), 0, 2)
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(host.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Acme Mobile"))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationRouterActivity::class.java.name, open.component!!.className)
        assertEquals("42", open.data!!.getQueryParameter("company_id"))
        assertEquals(listOf("pushNotification"), triggers)
    }

    @Test
    fun theForegroundServiceRunsTheTestItIsSentAndStopsOnRequest() {
        val calls = mutableListOf<String>()
        val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
            override fun prepareEngine() { calls += "prepare" }
            override fun startTest() { calls += "start" }
        }
        host.answers["inject"] = { args ->
            SpeedtestForegroundService_MembersInjector.injectSpeedTestHandler(args!![0] as SpeedtestForegroundService, handler)
        }
        val manager = module.providesForegroundServiceManager(module.providesForegroundServiceManagerImpl(host))

        manager.startTestSpeedtestForegroundService()
        val service = Robolectric.buildService(SpeedtestForegroundService::class.java).create().get()
        service.onStartCommand(shadowOf(host).nextStartedService, 0, 1)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(listOf("start"), calls)

        manager.stopSpeedtestForegroundService()
        service.onStartCommand(shadowOf(host).nextStartedService, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
