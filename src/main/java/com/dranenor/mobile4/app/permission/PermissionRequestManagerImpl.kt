/*
 * Tracks each runtime permission request from preparation to result and broadcasts both through
 * PublishSubjects. preparePermissionRequest snapshots, per request code, whether the attached
 * activity should show a rationale for each permission, then emits the request.
 * completePermissionRequest later compares the system results against that snapshot to choose
 * BackedOut or Complete, emits the outcome, and refreshes permission state for Complete. onStart
 * and onStop set and clear the activity, so rationale checks only see an activity between those
 * calls.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.tools.logging.Logger
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicReference

class PermissionRequestManagerImpl(
        private val permissionsAccounting: PermissionsAccounting,
        private val permissionsManager: PermissionsManager,
        private val context: Context
) : PermissionRequestManager, PermissionRequestManagerLifecycle {

    /**
     * Rationale snapshot taken before the system dialog; preparing again with the same code
     * overwrites it.
     */
    private val resultsByRequestCode = mutableMapOf<Int,Map<String,Boolean>>()
    private val resultsSubject = io.reactivex.subjects.PublishSubject.create<PermissionRequestResult>()
    private val requestsSubject = io.reactivex.subjects.PublishSubject.create<PermissionRequest>()
    private val attachedActivity = AtomicReference<Activity?>(null)

    override fun preparePermissionRequest(requestCode: Int, permissions:List<String>) = Completable
            .fromAction { storeRequestState(permissions, requestCode) }
            .subscribeOn(AndroidSchedulers.mainThread())

    override fun completePermissionRequest(requestCode: Int, results: List<SystemPermissionRequestResult>, screenName: String?,) = Single.fromCallable { buildRequestResult(results, screenName, requestCode) }
            .flatMapCompletable { handleResult(it) }
            .subscribeOn(AndroidSchedulers.mainThread())

    override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean {
        if (AndroidVersion.sdkVersion() >= 23) {
            // Without an attached activity no rationale can be asked, so the method falls through
            // to false.
            attachedActivity.get()?.apply {
                for (permission in permissions) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun checkPermissionsGranted(vararg permissions: String) = Single.fromCallable {
        permissions.all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    override fun onStart(activity: Activity) {
        // getAndSet stores the new activity first, so attaching the same one twice only logs and
        // the reference stays set.
        if (attachedActivity.getAndSet(activity) == activity) {
            Logger.logException(IllegalStateException("Trying to attach an Activity but it's already attached"))
        }
    }

    override fun onStop(activity: Activity) {
        // compareAndSet clears only if this activity is still the attached one, so a stop arriving
        // after another activity's start keeps the newer reference.
        attachedActivity.compareAndSet(activity, null)
    }

    override fun permissionRequestResultsObservable() = resultsSubject

    override fun observeRequests() = requestsSubject

    private fun handleResult(result: PermissionRequestResult): CompletableSource {
        // The result is emitted before the permission-state refresh runs, and PublishSubject
        // delivers it only to observers already subscribed.
        resultsSubject.onNext(result)
        return if (result is PermissionRequestResult.Complete) {
            permissionsManager.updatePermissionsState()
        } else {
            Completable.complete()
        }
    }

    private fun storeRequestState(permissions: List<String>, requestCode: Int) {
        resultsByRequestCode[requestCode] = collectRationaleStates(permissions)
        requestsSubject.onNext(PermissionRequest(requestCode, permissions))
    }

    private fun buildRequestResult(results: List<SystemPermissionRequestResult>, screenName: String?, requestCode: Int): PermissionRequestResult {
        permissionsAccounting.recordPermissions(*(results.map(SystemPermissionRequestResult::permission).toTypedArray()))
        // Analytics are sent only when a screen name is given, and they are flagged as the
        // migration flow.
        screenName?.apply {
            results.trackPermissionResults(context, this, true)
        }
        val alreadySatisfied = isRequestAlreadySatisfied(requestCode, results)
        val backingOut = shouldBackOut() && alreadySatisfied
        return if (backingOut) {
            PermissionRequestResult.BackedOut(requestCode)
        } else {
            PermissionRequestResult.Complete(requestCode, results.map { PermissionState(it.permission, it.grantResult) })
        }
    }

    private fun shouldBackOut(): Boolean {
        return false
    }

    private fun isRequestAlreadySatisfied(requestCode: Int, results: List<SystemPermissionRequestResult>): Boolean {
        if (AndroidVersion.sdkVersion() < 30 || requestCode == NO_REQUEST_CODE) {
            return false
        }
        // A missing snapshot for this code counts as already satisfied.
        val storedRationales = resultsByRequestCode.get(requestCode) ?: return true
        var allRationalesPresentedAndDenied = true
        for (result in results) {
            // If no activity was attached at prepare time, the stored rationale is absent and
            // never equals the new Boolean, so it counts as changed.
            if (result.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION // allowed to be denied
                    || result.grantResult // Granted, so satisfied for this set
                    || result.shouldShowRequestRationale != storedRationales.get(result.permission)) { // If the rationale has changed between pre/post request, this is new data.
                allRationalesPresentedAndDenied = false
                continue
            }
            // Fine location denied again: check the rest of the request without it
            if(result.permission == Manifest.permission.ACCESS_FINE_LOCATION){
                // Example: FINE is denied with an unchanged rationale and COARSE is granted. The
                // recursion sees only COARSE, which is granted, and returns false.
                val mutableResults = mutableListOf<SystemPermissionRequestResult>(* (results.toTypedArray()))
                mutableResults.removeIf { it.permission == Manifest.permission.ACCESS_FINE_LOCATION }
                return isRequestAlreadySatisfied(requestCode,mutableResults)
            }
            // Any other permission that is denied with an unchanged rationale ends the check as
            // satisfied, whatever the later results are.
            return true // forced rationale, but denied again. backout!
        }
        // Reached only when every result took the continue branch, so this is false, except for an
        // empty list, which gives true.
        return allRationalesPresentedAndDenied
    }

    private fun collectRationaleStates(permissions: List<String>): MutableMap<String,Boolean> {
        val rationaleStates = mutableMapOf<String,Boolean>()
        if(AndroidVersion.sdkVersion() >= 23) {
            for (permission in permissions) {
                attachedActivity.get()?.apply {
                    rationaleStates[permission] = shouldShowRequestPermissionRationale(permission)
                }
            }
        }
        return rationaleStates
    }
}
