package com.dranenor.mobile4.screens.main.vpn

/**
 * Sealed, so every exhaustive when over these states must handle any state added here.
 */
sealed class UiVpnPromptState {
    object NONE : UiVpnPromptState()

    /**
     * Compares by price, so a changed price yields an unequal state.
     */
    data class GO_PREMIUM(
        val price: String = ""
    ) : UiVpnPromptState()

    data class GO_PREMIUM_WHILE_CONNECTED(
        val price: String = ""
    ) : UiVpnPromptState()

    //When the user has hit their max quota connections.
    data class MAX_QUOTA_REACHED(
        val price: String = ""
    ) : UiVpnPromptState()

    object LEARN_MORE: UiVpnPromptState()

    object SUNSET: UiVpnPromptState()

    object VPN_ERROR_REJECT_ID : UiVpnPromptState()

    object SYSTEM_VPN : UiVpnPromptState()

    //When connecting to the VPN there was an error
    object VPN_ERROR : UiVpnPromptState()

    object VPN_CANT_GET_PRICE_ERROR : UiVpnPromptState()

    object INSTALL : UiVpnPromptState()

    object PRIVACY: UiVpnPromptState()
}
