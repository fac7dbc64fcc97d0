/*
 * Runs the manifest's services against an AppComponent built as a dynamic Proxy. Host.answers maps
 * a getter name to a lambda, and each test fills in only the names its service calls. Real
 * collaborators come from the AppModule provider methods and the NetworkModule factory methods,
 * and members-injector calls run from the inject answer. Each test then drives a service through
 * onStartCommand and either idles the main looper or polls, because results arrive through looper
 * posts or from other threads.
 */
package com.dranenor.mobile4.app

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.provider.Settings
import com.dranenor.framework.IHandlerImpl
import com.dranenor.mobile4.app.data.SubmitFeedbackService
import com.dranenor.mobile4.app.data.SubmitFeedbackService_MembersInjector
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.fcm.FcmService
import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstractionImpl
import com.dranenor.mobile4.app.data.network.NetworkModule
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonConverterFactoryFactory
import com.dranenor.mobile4.app.data.network.NetworkModule_GsonFactory
import com.dranenor.mobile4.app.data.network.NetworkModule_InterceptorsFactory
import com.dranenor.mobile4.app.data.network.NetworkModule_O2NetworkServiceFactory
import com.dranenor.mobile4.app.data.network.NetworkModule_OkHttpClientFactory
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService_MembersInjector
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService_MembersInjector
import com.dranenor.mobile4.screens.main.notifications.NotificationRouterActivity
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.vpn.StAccountUserIdPublisherImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestEngine
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.StandInServer
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistenceImpl
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource
import com.dranenor.speedtestengine.settings.SettingsProcessor
import com.dranenor.speedtestengine.settings.SettingsXmlHandler
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import io.reactivex.Completable
import io.reactivex.Single
import java.io.StringReader
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xml.sax.InputSource

/**
 * The app's services as the manifest declares them, with what they take from the app component
 * built by the graph's module methods: a push through FcmService (an outage push posts the
 * notification that opens the site's details, a "bgtest" push starts a background report), and
 * SpeedtestForegroundService as the foreground-service manager starts and stops it, and a rating and
 * a feedback note through SubmitRatingService and SubmitFeedbackService to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppServicesTest.Host::class)
class AppServicesTest {

    /** The application holds the component; it answers the getters a test names. */
    class Host : Application(), AppComponent.AppComponentProvider {
        /**
         * Answers are keyed by method name alone, so overloads share one answer. Each lambda gets
         * the call's raw argument array, which reflection passes as null for methods with no
         * arguments.
         */
        val answers = mutableMapOf<String, (Array<Any?>?) -> Any?>()
        /**
         * Calls declared on Object are answered with the proxy's identity hash. Any other call is
         * looked up with getValue, which throws NoSuchElementException if the test never set that
         * name.
         */
        private val component = Proxy.newProxyInstance(
            AppComponent::class.java.classLoader, arrayOf(AppComponent::class.java)
        ) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy)
            else answers.getValue(method.name)(args)
        } as AppComponent
        override fun getComponent(): AppComponent = component
    }

    private val host = androidx.test.core.app.ApplicationProvider.getApplicationContext<Host>()
    /**
     * The tests call AppModule's provider methods by hand rather than through a built graph.
     */
    private val module = AppModule(host)

    @Test
    fun anOutagePushShowsTheSiteAndABackgroundTestPushStartsAReport() {
        // Gives StaticSettingsDb its context before any settings object in this test is created.
        StaticSettingsDb.setContext(host)
        val settings = SettingsDbShim()
        val triggers = mutableListOf<String>()
        // The executor lambda runs each task inline on the calling thread. createReport is
        // overridden to record the trigger name instead of building a report.
        val reports = object : BGReportManager({ it.run() }, BGReportManagerPersistenceImpl(settings, null), null, null, null) {
            override fun createReport(trigger: String) { triggers += trigger }
        }
        // The handler is backed by the main looper, so anything posted through it runs only when
        // the test idles that looper.
        val fcmReports = module.providesFcmBgScanManager(
            reports, FirebaseMessagingAbstractionImpl(), IHandlerImpl(Handler(Looper.getMainLooper())), settings)
        val pushHelper = module.providesDDPushFcmServiceHelper(host)
        // appEnvironment returns a manager whose queue completes at once, so start-up is finished
        // as soon as it is asked for.
        host.answers["appEnvironment"] = {
            AppInitializationManagerImpl(object : AppInitializer {
                override fun initializeComponents() = Completable.complete()
            })
        }
        // These are the component getters FcmService is expected to call, and they return the
        // module-built objects unchanged.
        host.answers["fcmSubscriptionListener"] = { fcmReports }
        host.answers["fcmMessageHandler"] = { pushHelper }
        // Granted so that posting the outage notification is allowed.
        shadowOf(host).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FcmService::class.java).create().get()

        // An ACTION_RECEIVE intent delivered through onStartCommand reaches the service as an
        // incoming push, and its extras carry the push data: the channel, the company id and the
        // company name.
        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("notification_channel", "DdPushNotificationChannel")
            .putExtra("company_id", "42").putExtra("company_name", "Acme Mobile"), 0, 1)
        // This push uses a distinct start id and carries only the action key.
        service.onStartCommand(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("action", "bgtest"), 0, 2)
        // Idling runs the work both pushes posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one notification was posted, so the bgtest push must not
        // post one.
        val posted = shadowOf(host.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Acme Mobile"))
        // savedIntent is the Intent held by the notification's PendingIntent, and the company id
        // travels as a query parameter of its data URI.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationRouterActivity::class.java.name, open.component!!.className)
        assertEquals("42", open.data!!.getQueryParameter("company_id"))
        // The overridden createReport recorded this trigger: the bgtest push is expected to start
        // a report named pushNotification.
        assertEquals(listOf("pushNotification"), triggers)
    }

    @Test
    fun theTopicInTheConfigTagIsSubscribed() {
        StaticSettingsDb.setContext(host)
        val settings = SettingsDbShim()
        val fcmReports = module.providesFcmBgScanManager(BGReportManager({ it.run() }, BGReportManagerPersistenceImpl(settings, null),
            null, null, null), FirebaseMessagingAbstractionImpl(), IHandlerImpl(Handler(Looper.getMainLooper())), settings)
        val parser = SettingsXmlHandler()
        // A minimal settings document whose config tag text, beta topic:news, is expected to yield
        // a subscription to the topic news.
        parser.parse(InputSource(StringReader("<settings><client usemiles=\"0\"/>"
            + "<config emUrl=\"http://localhost/api/android/extended\"><tag>beta topic:news</tag></config></settings>")))
        // createConfig turns the parsed settings into the SpeedTestConfig that onConfigChanged
        // receives.
        fcmReports.onConfigChanged(SettingsProcessor(host, SpeedTestEngine.INSTANCE, null, settings,
            { SpeedTestConfig.createDefault() }).createConfig(parser.takeConfig()))
        // The subscription work runs on the main-looper handler, so it completes only once the
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("news"))
    }

    @Test
    fun theForegroundServiceRunsTheTestItIsSentAndStopsOnRequest() {
        val calls = mutableListOf<String>()
        // Only the two overridden methods record calls, so the list shows which of them the
        // service invoked.
        val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
            override fun prepareEngine() { calls += "prepare" }
            override fun startTest() { calls += "start" }
        }
        // args[0] is the service being injected; this answer sets its speed-test handler field
        // through the members injector.
        host.answers["inject"] = { args ->
            SpeedtestForegroundService_MembersInjector.injectSpeedTestHandler(args!![0] as SpeedtestForegroundService, handler)
        }
        // The impl from one provider method is passed into the other provider, which returns the
        // manager used below.
        val manager = module.providesForegroundServiceManager(module.providesForegroundServiceManagerImpl(host))

        // The manager only asks the context to start the service. Robolectric records that intent,
        // and nextStartedService hands it to the service built here by hand.
        manager.startTestSpeedtestForegroundService()
        val service = Robolectric.buildService(SpeedtestForegroundService::class.java).create().get()
        service.onStartCommand(shadowOf(host).nextStartedService, 0, 1)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The list must hold only start: this path is expected to call startTest but not
        // prepareEngine.
        assertEquals(listOf("start"), calls)

        // The stop request also arrives as a started-service intent. The service is expected to
        // stop itself and leave the foreground.
        manager.stopSpeedtestForegroundService()
        service.onStartCommand(shadowOf(host).nextStartedService, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    /**
     * Built from the module's factory methods in order: interceptors feed the OkHttp client, Gson
     * feeds the converter factory, and both feed the network service.
     */
    private val network = NetworkModule().let {
        NetworkModule_O2NetworkServiceFactory.o2NetworkService(it,
            NetworkModule_OkHttpClientFactory.okHttpClient(it, NetworkModule_InterceptorsFactory.interceptors(it, host)),
            NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory(it, NetworkModule_GsonFactory.gson(it)))
    }

    @Test
    fun aRatingAndAFeedbackNoteReachTheServer() {
        // Sets ANDROID_ID before the services run. The expected device id is read later from a
        // fresh LegacyDeviceIdDataSource on the same host.
        Settings.Secure.putString(host.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // This ResultsManager answers only getSpeedTestResult, with an empty SpeedTestResult. Any
        // other call throws, so an unexpected use fails the test.
        val results = Proxy.newProxyInstance(ResultsManager::class.java.classLoader, arrayOf(ResultsManager::class.java)) { _, method, _ ->
            if (method.name == "getSpeedTestResult") Single.just(SpeedTestResult()) else throw UnsupportedOperationException(method.name)
        } as ResultsManager
        // One inject answer serves both services and branches on the runtime type of the object
        // being injected.
        host.answers["inject"] = { args ->
            when (val service = args!![0]) {
                is SubmitRatingService -> {
                    SubmitRatingService_MembersInjector.injectResultsManager(service, results)
                    SubmitRatingService_MembersInjector.injectNetworkV1(service, network)
                    SubmitRatingService_MembersInjector.injectLegacyDeviceIdDataSource(service, LegacyDeviceIdDataSource(host))
                }
                is SubmitFeedbackService -> {
                    SubmitFeedbackService_MembersInjector.injectMO2NetworkService(service, network)
                    SubmitFeedbackService_MembersInjector.injectMLegacyDeviceIdDataSource(service, LegacyDeviceIdDataSource(host))
                    SubmitFeedbackService_MembersInjector.injectMAppVersionManager(service, AppVersionManager(host))
                    SubmitFeedbackService_MembersInjector.injectMStAccountUserIdPublisher(service, StAccountUserIdPublisherImpl())
                }
            }
        }
        // use closes the server when the block ends, even on failure. The two system properties
        // carry the server's endpoints and are cleared in finally, so no later test in the same
        // JVM sees them.
        StandInServer.start().use { server ->
            System.setProperty("ratings.url", server.url("/surveys/provider/android/result"))
            System.setProperty("feedback.url", server.url("/feedback"))
            try {
                val codes = LinkedBlockingQueue<Int>()
                // With a null handler, ResultReceiver calls onReceiveResult on the sending thread,
                // and the blocking queue lets the test wait for that call across threads.
                val receiver = object : ResultReceiver(null) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { codes.add(resultCode) }
                }
                Robolectric.buildService(SubmitRatingService::class.java).create().get()
                    .onStartCommand(SubmitRatingService.createIntent(host, "local-1", 4, receiver), 0, 1)
                // poll waits up to 20 seconds and returns null on timeout, which fails the
                // equality check.
                assertEquals(SubmitRatingService.RESULT_SUCCESS, codes.poll(20, TimeUnit.SECONDS))
                // The server's state file holds the request it received, and the checks match JSON
                // text that has a space after each colon.
                val rating = server.stateFile("ratings.jsonl").readText()
                assertTrue(rating.contains("\"rating\": 4"))
                assertTrue(rating.contains("\"deviceId\": \"" + LegacyDeviceIdDataSource(host).getDeviceId() + "\""))

                Robolectric.buildService(SubmitFeedbackService::class.java).create().get()
                    .onStartCommand(SubmitFeedbackService.createIntent(host, "Fast on Wi-Fi", "settings"), 0, 1)
                val feedback = server.stateFile("feedback.jsonl")
                // Waits up to 200 sleeps of 100 ms, about 20 seconds, because the feedback intent
                // carries no result receiver to wait on.
                for (i in 0 until 200) if (!feedback.exists()) Thread.sleep(100)
                assertTrue(feedback.readText().contains("Fast on Wi-Fi"))
            } finally {
                System.clearProperty("ratings.url")
                System.clearProperty("feedback.url")
            }
        }
    }
}
