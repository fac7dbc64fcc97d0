// Stands in for the HyBid SDK's BannerRequestManager (320x50; not served here).
package net.pubnative.lite.sdk.api;

public class BannerRequestManager extends RequestManager {
}
