/*
 * Starts and stops SpeedtestForegroundService by sending it intents whose action names the
 * requested step. Start calls go through ContextCompat.startForegroundService. Stopping sends a
 * STOP_SERVICE command via startService and falls back to stopService if that throws. Of the
 * ScopedComponent callbacks, only onDestroy acts, and it stops the service.
 */
package com.dranenor.mobile4.app.fgs

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dranenor.framework.ScopedComponent

open class ForegroundServiceManagerImpl(private val context: Context) : ForegroundServiceManager, ScopedComponent {

    override fun startPrepareEngineSpeedtestForegroundService() {
        startSpeedtestForegroundService(SpeedtestForegroundService.ServiceAction.PREPARE_ENGINE)
    }

    override fun startTestSpeedtestForegroundService() {
        startSpeedtestForegroundService(SpeedtestForegroundService.ServiceAction.START_TEST)
    }

    override fun stopSpeedtestForegroundService() {
        stopForegroundService(SpeedtestForegroundService::class.java)
    }

    private fun startSpeedtestForegroundService(action: SpeedtestForegroundService.ServiceAction) {
        val intent = Intent(context, SpeedtestForegroundService::class.java).apply {
            // The enum name becomes the intent action, so renaming a ServiceAction constant changes what
            // the service receives.
            this.action = action.name
        }
        // On Android 8 and later this uses startForegroundService, so the service must call
        // startForeground soon afterwards or the platform raises an error.
        ContextCompat.startForegroundService(context, intent)
    }

    private fun stopAllForegroundServices() {
        stopForegroundService(SpeedtestForegroundService::class.java)
    }

    private fun stopForegroundService(serviceClass: Class<*>) {
        try {
            val intent = Intent(context, serviceClass).apply { action = "STOP_SERVICE" }
            // Sending STOP_SERVICE as a command lets the service run its own shutdown.
            // startService throws IllegalStateException when the app is not allowed to start
            // services from the background.
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // Fall back to stopping the service directly
            context.stopService(Intent(context, serviceClass))
        }
    }

    override fun onDestroy() {
        stopAllForegroundServices()
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}
}
