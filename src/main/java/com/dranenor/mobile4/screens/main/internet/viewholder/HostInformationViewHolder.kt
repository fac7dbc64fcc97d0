/*
 * Fills in and shows the host information panel: provider name with the device model, connection
 * and device icons, and the selected server's name and location. bindProvider derives the
 * connection icon from the provider's testCount through ConnectionIconMapper, and the device icon
 * from isTablet. updateServerInfo is separate, so server text can change without rebinding the
 * provider. Visibility is set directly by the hide and show methods, or through
 * fadeInHostInformation, which runs an alpha animation under a ViewScope2.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.dranenor.mobile4.screens.ConnectionIconMapper
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InternetFragmentBinding
import org.syrario.android.speedtest.databinding.HostInformationDisplayBinding

internal class HostInformationViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    private val connectionTypeIconFactory: ConnectionIconMapper
) : InternetViewHolder(context, rootView, resources) {
    /**
     * Binds the whole internet fragment layout from rootView but keeps only its host information
     * sub-binding.
     */
    private val hostInformationDisplay = InternetFragmentBinding.bind(rootView).hostInformationDisplay

    private fun setConnectionIcons(
        binding: HostInformationDisplayBinding,
        @DrawableRes connectionIcon: Int,
        @DrawableRes deviceIcon: Int
    ) {
        binding.deviceImage.setImageResource(deviceIcon)
        binding.connectionTypeIcon.setImageResource(connectionIcon)
    }

    private fun setHostDetails(
        binding: HostInformationDisplayBinding,
        provider: String,
        modelName: String
    ) {
        binding.providerName.text = provider
        binding.providerSubtitle.text = modelName
    }

    /**
     * A tablet gets the tablet drawable and anything else the phone drawable.
     */
    private fun bindConnectionIcon(@DrawableRes connectionIcon: Int, tablet: Boolean) {
        @DrawableRes val deviceIcon =
            if (tablet) R.drawable.ic_connection_tablet else R.drawable.ic_connection_phone
        setConnectionIcons(hostInformationDisplay, connectionIcon, deviceIcon)
    }

    private fun setServerDetails(
        binding: HostInformationDisplayBinding,
        serverName: String,
        location: String
    ) {
        binding.serverName.text = serverName
        binding.serverLocation.text = location
    }

    /**
     * The subtitle shows Build.MODEL, the model name of the device the app runs on, not a value
     * taken from the provider.
     */
    fun bindProvider(provider: UiProvider) {
        val providerName = provider.providerName
        val connectionIconRes = connectionTypeIconFactory.getIconResource(provider.testCount)
        val modelName = Build.MODEL
        setHostDetails(hostInformationDisplay, providerName, modelName)
        bindConnectionIcon(connectionIconRes, provider.isTablet)
    }

    fun updateServerInfo(serverName: String, location: String) {
        setServerDetails(hostInformationDisplay, serverName, location)
    }

    /**
     * INVISIBLE keeps the panel's layout space, so surrounding views do not shift when it is
     * hidden.
     */
    fun hideHostInformation() {
        hostInformationDisplay.hostInformationDisplay.visibility = View.INVISIBLE
    }

    fun showHostInformation() {
        hostInformationDisplay.hostInformationDisplay.visibility = View.VISIBLE
    }

    /**
     * Alpha is reset to 0 on every call, so the fade always starts from transparent, even if the
     * panel is already visible. withLayer renders the fade through a hardware layer, and the
     * animator is handed to ScopedAnimationRunner together with the given scope.
     */
    fun fadeInHostInformation(viewScope: ViewScope2) {
        val root: View = hostInformationDisplay.hostInformationDisplay
        if (root.visibility != View.VISIBLE) {
            root.visibility = View.VISIBLE
        }
        root.alpha = 0f
        val builder = root.animate()
            .alpha(1f)
            .withLayer()
        ScopedAnimationRunner.builder()
            .setScope(viewScope)
            .setPropertyAnimator(builder)
            .build()
    }
}
