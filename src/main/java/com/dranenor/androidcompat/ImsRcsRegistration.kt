/*
 * Pairs an RCS registration callback with the ImsRcsManager it was registered on, giving the
 * caller one handle to remove it later. Its single subtype compares wrappers by the same callback
 * object and an equal manager, and hashes them to match.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsRcsManager
import android.telephony.ims.RegistrationManager

sealed class ImsRcsRegistration {

    data class ImsImsRcsRegistration(
        val listener: RegistrationManager.RegistrationCallback,
        val imsRcsManager: ImsRcsManager
    ) : com.dranenor.androidcompat.ImsRcsRegistration() {

        // RegistrationCallback doesn't override equals(), so it is hashed by identity.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ImsImsRcsRegistration) {
                return false
            }
            if (listener != other.listener) {
                return false
            }
            if (imsRcsManager != other.imsRcsManager) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-times mixing as the MMTEL wrapper, so equal wrappers, which hold
            // one callback object, always produce equal hashes.
            return 31 * listener.identityHash() + imsRcsManager.hashCode()
        }
    }
}
