package com.dranenor.androidcompat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Receiver registration with export flags behind an object, so a receiver's owner can be given
 * another registration path (see [ContextCompatWrapperImpl]).
 */
interface ContextCompatWrapper {
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent?
}
