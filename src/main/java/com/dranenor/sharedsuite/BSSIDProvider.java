package com.dranenor.sharedsuite;

/** Gives the BSSID of the Wi-Fi access point in use, or null. */
public interface BSSIDProvider {
    String get();
}
