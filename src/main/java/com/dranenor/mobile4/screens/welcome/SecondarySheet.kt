package com.dranenor.mobile4.screens.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import org.syrario.android.speedtest.china.R

/**
 * A sheet over the welcome pages, added hidden to the screen's root. Says the privacy notice has to be agreed to before the app can be used (shown when the user disagrees); OK closes it.
 */
class SecondarySheet(
    context: Context,
    root: ViewGroup,
    @Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager,
) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.welcome_secondary_sheet, this, true)
        visibility = View.GONE
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setOnOkButton(listener: View.OnClickListener) {
        requireViewById<View>(R.id.welcome_sheet_ok_button).setOnClickListener(listener)
    }

    fun show() {
        visibility = View.VISIBLE
        bringToFront()
    }

    fun hide() {
        visibility = View.GONE
    }
}
