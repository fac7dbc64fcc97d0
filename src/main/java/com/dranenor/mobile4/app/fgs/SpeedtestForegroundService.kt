/*
 * Foreground service that keeps the speed test engine alive while it works. onCreate first puts
 * the service in the foreground with the running notification, then injects the SpeedTestHandler.
 * onStartCommand dispatches on intent action strings that must equal ServiceAction names, as sent
 * by SpeedtestServiceController. A STOP_SERVICE action, or onDestroy, removes the notification and
 * stops the service.
 */
package com.dranenor.mobile4.app.fgs

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.tools.logging.Logger
import javax.inject.Inject
import org.syrario.android.speedtest.china.R

class SpeedtestForegroundService : Service() {

  /**
   * Actions travel as their enum name strings, so renaming a constant changes the intent action
   * senders must use.
   */
  enum class ServiceAction {
    START_TEST,
    PREPARE_ENGINE,
    STOP_SERVICE,
  }

  @Inject
  lateinit var speedTestHandler: SpeedTestHandler

  private fun injectDependencies() {
    ComponentFinder.getComponent(this, AppComponent::class.java).inject(this)
  }

  private fun showRunningNotification() {
    val channelName = getString(R.string.notification_speedtest_running_channel_title)

    SpeedtestRunningNotificationChannel(channelName, this).apply {
      create()
      // The id of the channel just created is passed on, so the channel exists before the
      // notification is posted.
      id.also { channelId ->
        ForegroundNotification(
            this@SpeedtestForegroundService,
            channelId,
            getString(R.string.speedtest_running_notification_title),
        )
            .buildNotification().also { notification ->
              try {
                // Notification id 1 is used here regardless of
                // ForegroundNotification.notificationId. The data-sync type must match a type
                // declared for this service.
                ServiceCompat.startForeground(
                    this@SpeedtestForegroundService,
                    1,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                )
              } catch (e: IllegalStateException) {
                // On newer Android, starting a foreground service from the background throws a
                // subclass of IllegalStateException. In that case the service stops itself and
                // logs instead of crashing.
                stopForegroundService()
                Logger.logException(e)
              }
            }
      }
    }
  }

  private fun stopForegroundService() {
    stopForeground(STOP_FOREGROUND_REMOVE)
    stopSelf()
  }

  override fun onCreate() {
    super.onCreate()
    // startForeground runs first because a service started with startForegroundService must enter
    // the foreground promptly. Injection still runs even if that call failed.
    showRunningNotification()
    injectDependencies()
  }

  override fun onDestroy() {
    stopForegroundService()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    when (intent?.action) {
      // speedTestHandler is lateinit but was injected in onCreate, which always precedes
      // onStartCommand.
      ServiceAction.START_TEST.name -> speedTestHandler.startTest()
      ServiceAction.PREPARE_ENGINE.name -> speedTestHandler.prepareEngine()
      ServiceAction.STOP_SERVICE.name -> stopForegroundService()
      else -> Unit
    }

    // START_NOT_STICKY: the system will not recreate the service after killing its process.
    return START_NOT_STICKY
  }

  override fun onBind(p0: Intent?): IBinder? = null
}
