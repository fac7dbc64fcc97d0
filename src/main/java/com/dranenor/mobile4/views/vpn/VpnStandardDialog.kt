package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.VpnStandardDialogBinding

/**
 * The VPN tab's in-tab dialog with a title, a message and OK (cancel shown once it has a
 * listener). Like VpnSunsetDialog it adds itself to viewGroup when built and starts hidden.
 */
abstract class VpnStandardDialog(context: Context, viewGroup: ViewGroup, title: Int, message: Int) :
    InTabStandardDialog(context) {
    protected val binding = VpnStandardDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        dialog = binding.dialogContent
        background = binding.dialogBackground
        binding.dialogTitle.setText(title)
        binding.dialogMessage.setText(message)
        binding.okButton.setText(context.getString(R.string.vpn_dialog_ok))
        binding.cancelButton.setText(context.getString(R.string.vpn_disable_dialog_cancel))
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.cancelButton.visibility = VISIBLE
        binding.cancelButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.okButton.setOnClickListener(listener)
    }
}

/** Tells the user that Android will ask to allow the VPN connection. */
class VpnInstallStandardDialog(context: Context, viewGroup: ViewGroup) : VpnStandardDialog(
    context, viewGroup, R.string.vpn_install_dialog_title, R.string.vpn_install_dialog_message
)

/** The VPN could not connect. */
class VpnErrorDialog private constructor(context: Context, viewGroup: ViewGroup) : VpnStandardDialog(
    context, viewGroup, R.string.vpn_error_dialog_title, R.string.vpn_error_dialog_message
) {
    class Builder(private val context: Context, private val viewGroup: ViewGroup) {
        fun build(): VpnErrorDialog = VpnErrorDialog(context, viewGroup)
    }
}

/** The VPN service refused this device's id. */
class VpnErrorRejectedIdDialog(context: Context, viewGroup: ViewGroup) : VpnStandardDialog(
    context, viewGroup, R.string.vpn_error_rejected_id_title, R.string.vpn_error_rejected_id_message
)

/** Offers premium; in [Mode.DATA_MAX] because the free data quota is used up, with its price. */
class VpnGoPremiumDialog(context: Context, viewGroup: ViewGroup) : VpnStandardDialog(
    context, viewGroup, R.string.vpn_go_premium_data_max_title, R.string.vpn_go_premium_data_max_message
) {
    enum class Mode(val title: Int, val message: Int) {
        DATA_MAX(R.string.vpn_go_premium_data_max_title, R.string.vpn_go_premium_data_max_message)
    }

    private var mode = Mode.DATA_MAX

    fun setMode(mode: Mode) {
        this.mode = mode
        binding.dialogTitle.setText(mode.title)
    }

    fun setPrice(price: String) {
        binding.dialogMessage.text = context.getString(mode.message, price)
    }
}
