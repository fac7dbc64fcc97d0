package com.dranenor.androidcompat

/**
 * Unregisters the MMTEL registration callback this handle holds from the manager it was
 * registered with.
 */
fun ImsMmTelRegistrationListener.release() {
    when (this) {
        is ImsMmTelRegistrationListener.ImsImsMmTelRegistration ->
            imsMmTelManager.unregisterImsRegistrationCallback(listener)
    }
}

/**
 * Unregisters the RCS registration callback this handle holds from the manager it was registered
 * with.
 */
fun ImsRcsRegistrationListener.release() {
    when (this) {
        is ImsRcsRegistrationListener.ImsImsRcsRegistration ->
            imsRcsManager.unregisterImsRegistrationCallback(listener)
    }
}
