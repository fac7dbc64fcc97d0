package com.dranenor.mobile4.screens.main.sidemenu.settings;

/**
 * The VPN purchase dialog a settings event asks the page to show: the premium price and whether
 * the VPN is connected (SettingsPresenterImpl, the page's VPN generation, builds it).
 */
final class DisplayVpnPurchaseDialog {
    private final String price;
    private final boolean connected;

    private DisplayVpnPurchaseDialog(String price, boolean connected) {
        this.price = price;
        this.connected = connected;
    }

    static DisplayVpnPurchaseDialog create(String price, boolean connected) {
        return new DisplayVpnPurchaseDialog(price, connected);
    }

    @Override
    public String toString() {
        return "DisplayVpnPurchaseDialog{price=" + price + ", connected=" + connected + "}";
    }
}
