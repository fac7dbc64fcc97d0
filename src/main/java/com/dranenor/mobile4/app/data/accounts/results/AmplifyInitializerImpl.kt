/*
 * Sets up and starts Amplify with two plugins: an API plugin authenticated by the given OIDC
 * provider, and a DataStore plugin whose sync of results and favorites is limited to one user id.
 * initialize adds both plugins and configures Amplify, while setUserId changes the id that the
 * sync filters read. DataStore errors go to O2DevMetrics, and a "Transformation too large" error
 * is replaced by a bare exception.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.content.Context

import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.aws.ApiAuthProviders
import com.amplifyframework.api.aws.sigv4.OidcAuthProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.tools.logging.O2DevMetrics

import java.util.concurrent.atomic.AtomicReference

import timber.log.Timber

class AmplifyInitializerImpl(val context: Context, oidcAuthProvider: OidcAuthProvider) : AmplifyInitializer {

    // Configuration for auth provider
    private val apiAuthProvider: ApiAuthProviders =
        ApiAuthProviders.builder().oidcAuthProvider(oidcAuthProvider).build()

    // Configuration for Amplify api plugin
    private val awsApiPlugin =
        AWSApiPlugin.builder().apiAuthProviders(apiAuthProvider).build()

    /**
     * Starts empty. Both sync filters read it each time their lambdas run, so they see whatever
     * setUserId stored last.
     */
    private val userId = AtomicReference("")

    // Configuration for Amplify data store plugin
    private val dataStoreConfig = DataStoreConfiguration.builder()
        .syncExpression(UnivSpeedTestResult::class.java) {
            UnivSpeedTestResult.USER_ID.eq(userId.get())
        }
        .syncExpression(DowndetectorFavorite::class.java) {
            DowndetectorFavorite.USER_ID.eq(userId.get())
        }
        .errorHandler {
            if (it.toString().contains("Transformation too large")) {
                // Report a plain exception in place of the original error
                O2DevMetrics.alarm(RuntimeException("Transformation too large"))
            } else {
                // Otherwise, report the data store error as is
                O2DevMetrics.alarm(it)
            }
        }
        .syncPageSize(50)
        .build()

    private fun configureAmplify(): Boolean {
        // Stays true when Amplify is already configured, so a repeat call reports success; only
        // another AmplifyException makes it false.
        var status = true
        try {
            // Add plugins
            Amplify.addPlugin(awsApiPlugin)
            // Plugins are added before configure so that the configuration covers them.
            Amplify.addPlugin(AWSDataStorePlugin.builder().dataStoreConfiguration(dataStoreConfig).build())

            // Initialize Amplify configuration
            Amplify.configure(context)
            status = true
            Timber.d("Initialized Amplify")
        } catch (error: Amplify.AlreadyConfiguredException) {
            // No-op
        } catch (error: AmplifyException) {
            status = false
            Timber.e("Could not initialize Amplify, error: $error")
            O2DevMetrics.alarm(error)
        }

        return status
    }

    /**
     * Delegates to configureAmplify; true means Amplify is usable, whether newly configured or
     * already configured.
     */
    override fun initialize(): Boolean {
        return configureAmplify()
    }

    /**
     * Affects only sync filters that are evaluated after this call.
     */
    override fun setUserId(userId: String) {
        this.userId.set(userId)
    }
}
