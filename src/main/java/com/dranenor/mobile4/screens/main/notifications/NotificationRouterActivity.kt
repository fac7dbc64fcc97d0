package com.dranenor.mobile4.screens.main.notifications

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranenor.mobile4.screens.main.MainActivity

/**
 * This is the activity we target from notification when running on Android API 31 and higher.
 */
class NotificationRouterActivity : AppCompatActivity() {

  /** Relaunches into the main activity. See class doc. */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Extras, action, data and flags are copied so MainActivity receives the notification's intent
    // as if it had been targeted directly.
    val originalIntent = intent
    val newIntent = MainActivity.createIntent(this).apply {
      putExtras(originalIntent) // copy all extras
      action = originalIntent.action
      data = originalIntent.data
      flags = originalIntent.flags
    }

    // Splash screen style option for the relaunched activity
    val options = Bundle().apply {
      putInt("android.activity.splashScreenStyle", 1)
    }

    // The activity finishes before starting MainActivity, so it never stays on screen.
    // super.onCreate must still run, or Android throws.
    finish()
    startActivity(newIntent, options)
    super.onCreate(savedInstanceState)
  }
}
