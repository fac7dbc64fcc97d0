/*
 * Pairs an IMS MMTEL registration callback with the ImsMmTelManager it was registered on, so one
 * handle can later undo the registration. The sealed base has a single subtype, which overrides
 * equality and hashing so that two wrappers match only when they share the same callback object
 * and have equal managers.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.RegistrationManager

sealed class ImsMmTelRegistration {

    data class ImsImsMmTelRegistration(
        val listener: RegistrationManager.RegistrationCallback,
        val imsMmTelManager: ImsMmTelManager,
    ) : com.dranenor.androidcompat.ImsMmTelRegistration() {

        // RegistrationCallback doesn't override equals(), so it is hashed by identity.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ImsImsMmTelRegistration) {
                return false
            }
            if (listener != other.listener) {
                return false
            }
            if (imsMmTelManager != other.imsMmTelManager) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // The result is 31 times the callback's hash plus the manager's hash, so hashes of 2
            // and 5 give 67. Equal wrappers hold the same callback object, so their hashes always
            // agree.
            return 31 * listener.identityHash() + imsMmTelManager.hashCode()
        }
    }
}
