/*
 * Runs Android runtime permission requests from a fragment and reports each outcome to the
 * permissions manager proxy. initialize stores the fragment, observes its lifecycle and registers
 * a single-permission and a multi-permission launcher. launchPermissionFlow then tells the proxy a
 * request is starting and picks a launcher by list size. Each launcher wraps the system callback
 * in a Single, whose result map becomes name, granted and rationale triples for the proxy. On
 * ON_DESTROY all references are dropped and every tracked subscription is cleared.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.rx.successOf
import com.dranenor.tools.logging.Logger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Requests permissions through the host fragment and forwards the
 * results to [PermissionPrompt].
 */
internal class PermissionRequester(
    private val permissionsManagerProxy: AppPermissionsManagerProxy)
    : ConsumerMapsPermissionsFlowHandler, ConsumerMapsPermissionsFlowHandler.Initializer, LifecycleObserver {

    private var hostFragment: Fragment? = null
    private var singleLauncher: SingleLauncher? = null
    private var multiLauncher: MultiLauncher? = null
    /**
     * Holds every subscription made here so that terminate can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * registerForActivityResult must run before the fragment is started. This therefore has to be
     * called early in the fragment's lifecycle and before any launchPermissionFlow call.
     */
    override fun initialize(fragment: Fragment) {
        attachFragment(fragment)
        attachLauncher(fragment)
    }

    private fun attachFragment(fragment: Fragment) {
        hostFragment = fragment
        fragment.lifecycle.addObserver(this)
    }

    private fun attachLauncher(fragment: Fragment) {
        singleLauncher = SingleLauncher(fragment)
        multiLauncher = MultiLauncher(fragment)
    }

    override fun launchPermissionFlow(
        requestCode: Int,
        permissions: List<String>
    ) {
        // Calling before initialize, or after terminate, throws here.
        if (singleLauncher == null || multiLauncher == null) {
            throw IllegalStateException("Must initialize first")
        }
        // The proxy is told about the request before the system dialog is launched.
        permissionsManagerProxy.preparePermissionRequest(requestCode, permissions).subscribe().track(disposables)
        // A one-element list goes through the single-permission contract, so its result map has
        // exactly one entry. Any other size, including empty, uses the multiple-permission
        // contract.
        if (permissions.size == 1) {
            launchPermissionRequest(requestCode, permissions[0])
        } else {
            launchPermissionRequest(requestCode, permissions)
        }
    }

    private fun launchPermissionRequest(requestCode: Int, permission: String) {
        // subscribeWith subscribes at once, and that is what actually launches the request,
        // because Single.create runs its body on each subscription.
        singleLauncher?.request(permission)?.subscribeWith(successOf { result: Map<String, Boolean> ->
            notifySingleResult(requestCode, result)
        })?.track(disposables)
    }

    private fun launchPermissionRequest(requestCode: Int, permissions: List<String>) {
        multiLauncher?.request(permissions)?.subscribeWith(successOf { result: Map<String, Boolean> ->
            notifyMultiResult(requestCode, result)
        })?.track(disposables)
    }

    private fun notifySingleResult(
        requestCode: Int,
        result: Map<String, Boolean>
    ) {
        onPermissionsResult(requestCode, result)
    }

    private fun notifyMultiResult(
        requestCode: Int,
        result: Map<String, Boolean>
    ) {
        onPermissionsResult(requestCode, result)
    }

    private fun onPermissionsResult(
        requestCode: Int,
        result: Map<String, Boolean>
    ) {
        val host = hostFragment
        // A result that arrives after terminate has no fragment to ask about rationale, so it is
        // logged and dropped.
        if (host == null) {
            Logger.logException(
                RuntimeException(
                    "Received a permission result when the host fragment was null"
                )
            )
            return
        }
        // Example: {A=false}, with rationale shown for A, yields [(A, false, true)].
        permissionsManagerProxy.permissionRequestComplete(requestCode, result.entries.map {
            Triple(
                it.key,
                it.value,
                host.shouldShowRequestPermissionRationale(it.key)
            )
        }).subscribe().track(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun terminate() {
        hostFragment = null
        singleLauncher = null
        multiLauncher = null
        // clear disposes of the subscriptions but keeps the container usable, so a later
        // initialize can start requests again.
        disposables.clear()
    }

    private fun Disposable.track(disposable: CompositeDisposable) {
        disposable.add(this)
    }

    private class SingleLauncher(host: ActivityResultCaller) {

        /**
         * Only the latest request's emitter is kept; a new request replaces it even if the earlier
         * one has not completed.
         */
        private lateinit var emitter: SingleEmitter<Map<String, Boolean>>
        private lateinit var permission: String

        private val launcher: ActivityResultLauncher<String> =
            host.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                emitResult(it)
            }

        private fun emitResult(granted: Boolean) {
            // A callback that arrives before any request in this instance has set the emitter is
            // ignored.
            if (!::emitter.isInitialized) return
            emitter.onSuccess(mapOf(permission to granted))
        }

        fun request(permission: String): Single<Map<String, Boolean>> {
            // Stored eagerly so emitResult can key the map by it; for example, a grant produces
            // {permission=true}.
            this.permission = permission
            return Single.create { emitter ->
                launch(permission, emitter)
            }
        }

        private fun launch(
            permission: String,
            emitter: SingleEmitter<Map<String, Boolean>>
        ) {
            this.emitter = emitter
            launcher.launch(permission)
        }
    }

    // Requests several permissions at once and emits the resulting map.
    private class MultiLauncher(host: ActivityResultCaller) {

        /**
         * Same emitter handling as SingleLauncher: the latest request wins and early callbacks are
         * dropped.
         */
        private lateinit var emitter: SingleEmitter<Map<String, Boolean>>

        private val launcher: ActivityResultLauncher<Array<String>> =
            host.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                emitResult(it)
            }

        private fun emitResult(result: Map<String, Boolean>) {
            if (!::emitter.isInitialized) return
            emitter.onSuccess(result)
        }

        fun request(permissions: List<String>): Single<Map<String, Boolean>> =
            Single.create { emitter ->
                launch(permissions, emitter)
            }

        private fun launch(permissions: List<String>, emitter: SingleEmitter<Map<String, Boolean>>) {
            this.emitter = emitter
            // The contract takes an array, so the list is copied in its order.
            launcher.launch(permissions.toTypedArray())
        }
    }
}
