/*
 * Sets up Amplify with an API plugin that authenticates through the given OIDC provider and a
 * DataStore plugin that syncs only UnivSpeedTestResult and DowndetectorFavorite records whose
 * USER_ID matches the current user. setUserId only stores the id in an AtomicReference. The sync
 * predicates read it when DataStore evaluates them, so they use whatever id was set at that
 * moment. initialize adds both plugins and configures Amplify, then reports whether configuration
 * succeeded.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.aws.ApiAuthProviders
import com.amplifyframework.api.aws.sigv4.OidcAuthProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.DataStoreConfiguration
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.tools.logging.Logger
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class AmplifyInitializer2(
    val context: Context,
    oidcAuthProvider: OidcAuthProvider
) : AmplifyInitializer {

    private val authProviders: ApiAuthProviders = ApiAuthProviders.builder()
        .oidcAuthProvider(oidcAuthProvider)
        .build()

    private val apiPlugin = AWSApiPlugin.builder().apiAuthProviders(authProviders).build()

    /**
     * The user id that limits which records are synced.
     */
    private val userIdRef = AtomicReference("")

    /**
     * At most 2 models sync at the same time, 50 records per page. Each sync expression is a
     * lambda, so userIdRef is read at evaluation time rather than once when this config is built.
     */
    private val dataStoreConfig = DataStoreConfiguration.builder()
        .syncMaxConcurrentModels(2)
        .syncExpression(
            UnivSpeedTestResult::class.java
        ) { speedTestSyncPredicate() }
        .syncExpression(
            DowndetectorFavorite::class.java
        ) { favoriteSyncPredicate() }
        .errorHandler { handleSyncError(it) }
        .syncPageSize(50)
        .build()

    private fun speedTestSyncPredicate(): QueryPredicate {
        return UnivSpeedTestResult.USER_ID.eq(userIdRef.get())
    }

    private fun favoriteSyncPredicate(): QueryPredicate {
        return DowndetectorFavorite.USER_ID.eq(userIdRef.get())
    }

    private fun configureAmplify(): Boolean {
        var success = true
        try {
            // add the AWS Api Plugin
            Amplify.addPlugin(apiPlugin)
            Amplify.addPlugin(
                AWSDataStorePlugin.builder().dataStoreConfiguration(dataStoreConfig).build()
            )
            Amplify.configure(context)
            Timber.i("Initialized Amplify")
        } catch (error: Amplify.AlreadyConfiguredException) {
            // Amplify is already configured, exception is safe to ignore.
        } catch (error: AmplifyException) {
            Timber.d("Could not initialize Amplify, error: $error")
            Logger.logException(error)
            success = false
        }
        // AlreadyConfiguredException leaves success as true, so calling initialize again after a
        // good setup still returns true. Any other AmplifyException is logged and returns false.
        return success
    }

    override fun setUserId(userId: String) {
        userIdRef.set(userId)
    }

    override fun initialize(): Boolean {
        return configureAmplify()
    }

    companion object {
        /**
         * Matches on the text of the error. Any error whose description contains "Transformation
         * too large" is logged as a new RuntimeException carrying just that phrase, so all such
         * reports share one message. Every other sync error is logged unchanged.
         */
        private fun handleSyncError(error: DataStoreException) {
            val str = error.toString()
            if (str.contains("Transformation too large")) {
                Logger.logException(
                    RuntimeException(
                        "Transformation too large"
                    )
                )
            } else {
                Logger.logException(error)
            }
        }
    }
}
