/*
 * Shows a full-screen, translucent dialog that cannot be cancelled and holds the
 * view_gauge_loading layout, with the same window setup as ActionDialogFragment. Back press and
 * outside touch cannot close it, so whoever shows it must dismiss it.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.syrario.android.speedtest.china.R

class LoadingDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getDialog()?.window?.apply {
            // This flag is needed for navigationBarColor on the next line to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = 0xFF000000.toInt()
            attributes?.windowAnimations = R.style.AccountActionDialog
        }
        setCancelable(false)
        return inflater.inflate(R.layout.view_gauge_loading, container, false)
    }

    companion object {
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }
}
