/*
 * Fills and shows the host information panel: provider name and subtitle, device and
 * connection-type icons, and server name and location. updateProviderData derives every provider
 * field from a UiProvider, and updateServerData sets the server text. resetViews hides the panel
 * as INVISIBLE. It is shown again either at once or by a fade-in whose animator is passed to a
 * ScopedAnimationRunner built for the given view scope.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.HostInformationDisplayBinding
import org.syrario.android.speedtest.databinding.InternetFragmentBinding

class HostDisplayInformationViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        private val connectionTypeIconFactory: ConnectionTypeIconFactory
) : InternetViewHolder(context, rootView, resources) {

    /**
     * Reached through the fragment binding, so rootView must contain the internet fragment
     * layout's views.
     */
    private val binding: HostInformationDisplayBinding =
            InternetFragmentBinding.bind(rootView).hostInformationDisplay

    private fun setConnectionIcon(
            binding: HostInformationDisplayBinding,
            connectionTypeIcon: Int,
            deviceImageSource: Int
    ) {
        binding.deviceImage.setImageResource(deviceImageSource)
        binding.connectionTypeIcon.setImageResource(connectionTypeIcon)
    }

    private fun setProviderData(
            binding: HostInformationDisplayBinding,
            providerName: String,
            providerSubtitle: String
    ) {
        binding.providerName.text = providerName
        binding.providerSubtitle.text = providerSubtitle
    }

    private fun setServerData(
            binding: HostInformationDisplayBinding,
            serverName: String,
            location: String
    ) {
        binding.serverName.text = serverName
        binding.serverLocation.text = location
    }

    /**
     * Picks one of four device images from the VPN and tablet flags and sets it together with the
     * connection-type icon; for example, a VPN on a phone gives ic_connection_phone_vpn.
     */
    private fun updateProviderIcon(
            connectionTypeIcon: Int,
            isVpnConnected: Boolean,
            isTablet: Boolean
    ) {
        val deviceImageSource = if (isVpnConnected) {
            if (isTablet) {
                R.drawable.ic_connection_tablet_vpn
            } else {
                R.drawable.ic_connection_phone_vpn
            }
        } else {
            if (isTablet) {
                R.drawable.ic_connection_tablet
            } else {
                R.drawable.ic_connection_phone
            }
        }
        setConnectionIcon(binding, connectionTypeIcon, deviceImageSource)
    }

    fun updateProviderData(provider: UiProvider) {
        val providerName = provider.providerName
        // The connection-type icon resource is looked up from provider.testCount through the
        // factory.
        val connectionTypeIcon = connectionTypeIconFactory.getFromConnectionTypeCategory(
        provider.testCount)
        // The subtitle is the VPN endpoint when one is present, otherwise the device model from
        // Build.MODEL.
        val providerDataLocation = provider.getVpnEndpoint() ?: Build.MODEL
        setProviderData(binding, providerName, providerDataLocation)
        updateProviderIcon(connectionTypeIcon, provider.getVpnConnected(), provider.isTablet)
    }

    fun updateServerData(serverName: String, location: String) {
        setServerData(binding, serverName, location)
    }

    fun resetViews() {
        binding.hostInformationDisplay.visibility = View.INVISIBLE
    }

    fun showHostDisplayInformationImmediate() {
        binding.hostInformationDisplay.visibility = View.VISIBLE
    }

    /**
     * Unlike the immediate variant, this always resets alpha to 0 before fading to 1. Calling it
     * on a panel that is already shown therefore makes the panel drop out and fade back in.
     */
    fun showHostDisplayInformationTransition(viewScope: ViewScope2) {
        val rootView = binding.hostInformationDisplay

        // Make the view visible if it was hidden, will be filled in transparently
        if (rootView.visibility != View.VISIBLE) {
            rootView.visibility = View.VISIBLE
        }

        // Fade this in
        rootView.alpha = 0f

        // withLayer uses a hardware layer while the fade runs, and the builder ties the animator
        // to viewScope.
        val fadeIn: ViewPropertyAnimator = rootView.animate().alpha(1.0f).withLayer()
        ScopedAnimationRunner.builder().setScope(viewScope).setPropertyAnimator(fadeIn).build()
    }

}
