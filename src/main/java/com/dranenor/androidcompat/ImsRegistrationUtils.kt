/*
 * Removes a previously added MMTEL or RCS registration by handing the stored callback object back
 * to the manager it was registered on.
 */
package com.dranenor.androidcompat

fun ImsMmTelRegistration.unregisterMmTelCallback() {
    when (this) {
        is ImsMmTelRegistration.ImsImsMmTelRegistration ->
            imsMmTelManager.unregisterImsRegistrationCallback(listener)
    }
}

fun ImsRcsRegistration.unregisterRcsCallback() {
    when (this) {
        is ImsRcsRegistration.ImsImsRcsRegistration ->
            imsRcsManager.unregisterImsRegistrationCallback(listener)
    }
}
