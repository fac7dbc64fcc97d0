/*
 * Lifecycle-bound client that drives SpeedtestForegroundService purely through intents whose
 * action is a ServiceAction name. Test and engine actions are sent with startForegroundService.
 * Stopping sends a STOP_SERVICE intent via startService, and falls back to stopService if that
 * throws. onDestroy of the owning lifecycle issues the stop.
 */
package com.dranenor.mobile4.app.fgs

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.dranenor.framework.Lifecycle
import com.dranenor.mobile4.app.fgs.SpeedtestForegroundService.ServiceAction

class SpeedtestServiceController(private val context: Context) :
    ServiceControls, Lifecycle {

  private fun startServiceAction(serviceAction: ServiceAction) {
    context.also { context ->
      Intent(context, SpeedtestForegroundService::class.java).also { serviceIntent ->
        serviceIntent.action = serviceAction.name
        // On API 26+ this obliges the service to call startForeground soon after, which it does in
        // onCreate.
        ContextCompat.startForegroundService(context, serviceIntent)
      }
    }
  }

  private fun stopServiceComponent() {
    this.sendStopIntent(SpeedtestForegroundService::class.java)
  }

  private fun sendStopIntent(cls: Class<*>) {
    // startService throws IllegalStateException when the app may not start background services,
    // such as on Android 8+ while in the background.
    try {
      // Instead of stopping immediately, ask the running service to stop itself.
      // onStartCommand() will see this stop intent and stop the service.
      context.also { context ->
        Intent(context, cls).also { serviceIntent ->
          serviceIntent.action = ServiceAction.STOP_SERVICE.name
          context.startService(serviceIntent)
        }
      }
    } catch (ise: IllegalStateException) {
      // Fall back to stopping the service directly
      context.stopService(Intent(context, cls))
    }
  }

  override fun stopService() {
    this.sendStopIntent(SpeedtestForegroundService::class.java)
  }

  override fun startTest() {
    startServiceAction(ServiceAction.START_TEST)
  }

  override fun prepareEngine() {
    startServiceAction(ServiceAction.PREPARE_ENGINE)
  }

  override fun onResume() = Unit

  override fun onPause() = Unit

  override fun onStart() = Unit

  override fun onStop() = Unit

  /**
   * Only destroy has an effect: it asks the service to stop, so the service does not outlive the
   * owner of this controller.
   */
  override fun onDestroy() = stopServiceComponent()
}
