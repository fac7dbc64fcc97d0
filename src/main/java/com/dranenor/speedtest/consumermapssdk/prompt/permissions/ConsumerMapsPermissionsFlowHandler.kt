/*
 * Launches a permission request flow once an Initializer has bound it to a host Fragment.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import androidx.fragment.app.Fragment

interface ConsumerMapsPermissionsFlowHandler {

    interface Initializer {
        fun initialize(fragment: Fragment)
    }

    fun launchPermissionFlow(requestCode: Int, permissions: List<String>)
}
