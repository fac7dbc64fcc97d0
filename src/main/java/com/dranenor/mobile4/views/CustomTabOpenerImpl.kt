/*
 * Opens a URL in a Custom Tab that uses the app's navy color on the toolbar, secondary toolbar and
 * navigation bar. It shows the page title and plays slide-and-fade animations on opening and
 * closing. The intent is rebuilt on every call, so nothing carries over between launches.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import org.syrario.android.speedtest.china.R

class CustomTabOpenerImpl : CustomTabOpener {
    override fun openCustomTab(url: String, context: Context, newTask: Boolean) {
        val color = context.getColor(R.color.dranenor_light_navy_1)
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(color)
            .setSecondaryToolbarColor(color)
            .setNavigationBarColor(color)
            .build()

        val customTabIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(true)
            .setStartAnimations(
                context,
                R.anim.custom_tab_slide_up_fade_in,
                R.anim.fade_out_50_percent
            )
            .setExitAnimations(
                context,
                R.anim.fade_in_from_50_percent,
                R.anim.custom_tab_slide_down_fade_out
            )
            .build()

        // A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity, so callers pass newTask = true in that case.
        if (newTask) {
            customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        customTabIntent.launchUrl(context, Uri.parse(url))
    }
}
