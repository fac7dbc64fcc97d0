// Stands in for the HyBid SDK's MRectRequestManager (300x250; not served here).
package net.pubnative.lite.sdk.api;

public class MRectRequestManager extends RequestManager {
}
