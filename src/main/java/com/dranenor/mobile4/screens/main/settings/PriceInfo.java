package com.dranenor.mobile4.screens.main.settings;

/**
 * The VPN premium offer a settings state carries: its price, and whether the VPN is connected
 * (the page then shows the connected form of the offer).
 */
public interface PriceInfo {
    boolean isConnected();

    String getPrice();
}
