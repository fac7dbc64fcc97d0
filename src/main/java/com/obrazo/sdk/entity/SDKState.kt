/*
 * Sealed hierarchy of SDK states in three groups, so a when over them can be exhaustive:
 * collecting, idle, and not collecting after a failure.
 */
package com.obrazo.sdk.entity

sealed class SDKState {
    sealed class Collecting : SDKState() {
        object WithPermissions : Collecting()

        /**
         * Collecting while some permissions are missing, naming location, phone state, or All.
         */
        sealed class PermissionsMissing : Collecting() {
            object Location : PermissionsMissing()
            object ReadPhoneState : PermissionsMissing()
            object All : PermissionsMissing()
        }
    }
    sealed class Idle : SDKState() {
        object Finished : Idle()
        object NotStarted : Idle()
        object Stopped : Idle()
    }

    sealed class NotCollecting : SDKState() {
        object ConfigurationFailed : NotCollecting()
        object AuthorizationFailed : NotCollecting()
    }
}
