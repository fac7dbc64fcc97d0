/*
 * Declares a single entry point that starts realtime DataStore management.
 */
package com.dranenor.mobile4.app.data.accounts.amplify

interface AmplifyRealtimeManager {

    fun initialize()

}
