package com.dranenor.speedtest.app.permissions

import android.Manifest
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Keeps the app's permission snapshot: initialize() takes the first one, updatePermissionsState()
 * rechecks and publishes the names of the permissions whose state changed.
 */
interface PermissionsManager : PermissionsChecker {
    fun initialize()

    fun permissionsStateChangeObservable(): Observable<PermissionsUpdate>

    fun updatePermissionsState(): Completable
}

/** The background location permission, as it is keyed in permission snapshots and updates. */
object BackgroundLocationPermission {
    const val permission: String = Manifest.permission.ACCESS_BACKGROUND_LOCATION
}

/** The key under which the background location grant is kept in a permission snapshot. */
fun accessBackgroundLocationKey(): String = BackgroundLocationPermission.permission
