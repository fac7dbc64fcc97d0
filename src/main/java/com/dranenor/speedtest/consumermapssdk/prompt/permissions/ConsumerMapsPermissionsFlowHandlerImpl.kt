/*
 * Runs Android runtime permission requests for a Fragment through the Activity Result API and
 * reports the results to AppPermissionsManagerProxy. initialize must come first: it binds the
 * fragment, registers both launchers and observes the lifecycle, and ON_DESTROY undoes all of
 * this. launchPermissionFlow tells the proxy to prepare, then launches a one- or many-permission
 * request as an Rx Single. The resulting map is turned into (name, granted, rationale) triples and
 * passed to permissionRequestComplete. Every subscription is held in one CompositeDisposable that
 * is cleared on destroy.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.tools.logging.O2DevMetrics

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ConsumerMapsPermissionsFlowHandlerImpl(
    private val permissionsManagerProxy: AppPermissionsManagerProxy
) : ConsumerMapsPermissionsFlowHandler, ConsumerMapsPermissionsFlowHandler.Initializer, LifecycleObserver {

    /**
     * Wraps the single-permission contract in a Single. Registration happens at construction,
     * which the Activity Result API allows only before the host is started.
     */
    private class SinglePermissionLauncher(host: ActivityResultCaller) {

        private val activityResultLauncher = host.registerForActivityResult(RequestPermission()) {
            // Emits a one-entry map: for example, permission p granted gives {p=true}. If no
            // permission was set, nothing is emitted and the Single stays pending.
            permission?.let { p -> emitter?.onSuccess(mapOf(p to it)) }
        }

        private var emitter: SingleEmitter<Map<String, Boolean>>? = null

        private var permission: String? = null

        /**
         * The request starts only when the returned Single is subscribed. The result goes to the
         * emitter of the latest subscription.
         */
        fun launch(permission: String): Single<Map<String, Boolean>> {
            this.permission = permission
            return Single.create {
                emitter = it
                activityResultLauncher.launch(permission)
            }
        }
    }

    private class MultiPermissionLauncher(host: ActivityResultCaller) {

        private val activityLauncher = host.registerForActivityResult(RequestMultiplePermissions()) {
            emitter?.onSuccess(it)
        }

        private var emitter: SingleEmitter<Map<String, Boolean>>? = null

        fun launch(permissions: List<String>): Single<Map<String, Boolean>> {
            return Single.create {
                emitter = it
                activityLauncher.launch(permissions.toTypedArray())
            }
        }
    }

    private var singlePermissionLauncher: SinglePermissionLauncher? = null

    private var multiplePermissionsLauncher: MultiPermissionLauncher? = null

    private var fragmentHost: Fragment? = null

    private val lifecycleDisposables = CompositeDisposable()

    override fun initialize(fragment: Fragment) {
        fragmentHost = fragment
        fragment.lifecycle.addObserver(this)
        singlePermissionLauncher = SinglePermissionLauncher(fragment)
        multiplePermissionsLauncher = MultiPermissionLauncher(fragment)
    }

    /**
     * clear disposes pending subscriptions but leaves the container usable, so a later initialize
     * and launch can reuse it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun terminate() {
        fragmentHost = null
        singlePermissionLauncher = null
        multiplePermissionsLauncher = null
        lifecycleDisposables.clear()
    }

    override fun launchPermissionFlow(requestCode: Int, permissions: List<String>) {
        val launcher = singlePermissionLauncher
        val multipleLauncher = multiplePermissionsLauncher
        // Both launchers are null before initialize and again after terminate.
        if (launcher == null || multipleLauncher == null) {
            throw IllegalStateException("Must initialize first")
        }
        // Preparation is subscribed fire-and-forget before launching. Its disposable is tied to
        // the lifecycle like the result subscriptions.
        val prepare = permissionsManagerProxy.preparePermissionRequest(requestCode, permissions)
            .subscribe()
        prepare.manageWith(lifecycleDisposables)
        // Exactly one permission uses the single contract. Any other count, an empty list
        // included, goes through the multiple contract.
        if (permissions.size == 1) {
            launcher.launch(permissions[0])?.subscribeWith(alarmingSingleObserverOf {
                handlePermissionsResult(requestCode, it)
            })?.manageWith(lifecycleDisposables)
        } else {
            multipleLauncher.launch(permissions)?.subscribeWith(alarmingSingleObserverOf {
                handlePermissionsResult(requestCode, it)
            })?.manageWith(lifecycleDisposables)
        }
    }

    private fun handlePermissionsResult(
        requestCode: Int,
        map: Map<String, Boolean>
    ) {
        // Null once terminate has run, so a late result is reported as an alarm and dropped.
        val fragment = fragmentHost
        if (fragment == null) {
            O2DevMetrics.alarm(RuntimeException("Received a permission result when the host fragment was null"))
            return
        } else {
            val requestResults = mutableListOf<Triple<String, Boolean, Boolean>>()
            map.entries.forEach {
                // Rationale is read after the result arrives: for example, p denied with a
                // rationale to show yields Triple(p, false, true).
                val rationale = fragment.shouldShowRequestPermissionRationale(it.key)
                requestResults.add(Triple(it.key, it.value, rationale))
            }
            permissionsManagerProxy.permissionRequestComplete(
                requestCode,
                requestResults.toList()
            ).subscribe().manageWith(lifecycleDisposables)
        }
    }

    private fun Disposable.manageWith(container: CompositeDisposable) {
        container.add(this)
    }
}
