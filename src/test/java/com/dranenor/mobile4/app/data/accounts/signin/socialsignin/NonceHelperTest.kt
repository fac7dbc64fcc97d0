/*
 * Builds NonceHelperImpl over a VpnApiProvider whose ApiClient is created after
 * ApiClient.BASE_PATH_PROPERTY points at a local test server. Then it checks three things:
 * getNonce fetches one nonce, returns the same one on the next call, and fetches a new one after
 * clearNonce. The server's accounts.json state file lists each nonce it has issued, which lets the
 * test count fetches. setUp sets the property and tearDown clears it and closes the server, so no
 * test shares a server. The device report factory and the FCM token manager give the helper fixed
 * values.
 */
package com.dranenor.mobile4.app.data.accounts.signin.socialsignin

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.speedtest.app.BuildInfoManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.vpn.VpnApiProvider
import com.dranenor.speedtestapi.invoker.ApiClient
import com.dranenor.speedtestengine.DeviceIdManager
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StandInServer
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.reporting.AutomationUsageManager
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.reporting.models.LocaleReport
import com.dranenor.speedtestengine.reporting.models.StorageReport2
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The social sign-in nonce as the app graph builds it (NonceHelperImpl over the accounts API
 * client): it is fetched from the stand-in server for this device, reused until cleared, and a
 * fresh one is fetched after clearNonce.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NonceHelperTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Gives StaticSettingsDb the application context before any component built below reads
        // settings through it.
        StaticSettingsDb.setContext(app)
        server = StandInServer.start()
        System.setProperty(ApiClient.BASE_PATH_PROPERTY, server.url("/accounts/"))
    }

    @After
    fun tearDown() {
        // Cleared so that an ApiClient built later elsewhere does not carry this server's address.
        System.clearProperty(ApiClient.BASE_PATH_PROPERTY)
        server.close()
    }

    private fun deviceReports(): DeviceReport.Factory {
        // Every boolean-returning method of this PermissionsChecker proxy answers true, and other
        // methods return null.
        val permissions = Proxy.newProxyInstance(PermissionsChecker::class.java.classLoader, arrayOf(PermissionsChecker::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        } as PermissionsChecker
        // Built from a fixed Android id. DeviceIdManager is created through its declared
        // no-argument constructor after setAccessible, so the call works even when that
        // constructor is not public.
        return DeviceReport.createFactory(app, permissions, { "android-id-1" },
            app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager, StorageReport2.StorageReportCollector(app),
            { false }, LegacyDeviceIdDataSource(app), BuildInfoManager(),
            DeviceIdManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
            LocaleReport.factory(app), AutomationUsageManager(SettingsDbShim()))
    }

    /**
     * Only getFcmToken returns a value. The permission-gated getters return null, and the token
     * stream never emits.
     */
    private val fcm = object : FcmTokenManager {
        override fun getFcmTokenIfSignedInAndHasNotificationPermission(isSignedIn: Boolean): String? = null
        override fun getFcmTokenIfNotificationPermissionGranted(): String? = null
        override fun observeToken(): Observable<String> = Observable.never()
        override fun onNewToken(token: String) = Unit
        override fun getFcmToken(): String? = "fcm-token-1"
    }

    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.IO
        override val default = Dispatchers.Default
    }

    /**
     * Reads the nonces array from the server's accounts.json state file, in the order the file
     * stores them.
     */
    private fun issuedNonces(): List<String> {
        val state = JSONObject(server.stateFile("accounts.json").readText()).getJSONArray("nonces")
        return (0 until state.length()).map { state.getString(it) }
    }

    @Test
    fun nonceIsFetchedOnceAndRefetchedAfterClear() = runBlocking {
        val helper = NonceHelperImpl(VpnApiProvider(ApiClient()), deviceReports(), fcm, dispatchers)

        val first = helper.getNonce()
        // A second call returns the cached nonce, and the server has issued only that one.
        assertEquals(first, helper.getNonce())
        assertEquals(listOf(first), issuedNonces())

        helper.clearNonce()
        val second = helper.getNonce()
        // clearNonce drops the cached value, so the next call fetches a second nonce that differs
        // from the first.
        assertNotEquals(first, second)
        // The server now lists both nonces in the order they were fetched, so the second call went
        // to the server.
        assertEquals(listOf(first, second), issuedNonces())
        helper.clearNonce()
    }
}
