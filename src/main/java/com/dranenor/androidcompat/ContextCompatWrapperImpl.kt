/*
 * Implements ContextCompatWrapper by passing receiver registration straight to
 * ContextCompat.registerReceiver with the caller's flags unchanged; the method is marked as
 * needing API 33 (TIRAMISU).
 */
package com.dranenor.androidcompat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

@VisibleForReflection
class ContextCompatWrapperImpl : ContextCompatWrapper {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? {
        return ContextCompat.registerReceiver(context, receiver, filter, flags)
    }
}
