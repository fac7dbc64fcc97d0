// Stand-in for the OneTrust SDK's vendor-list utilities (see OTPublishersHeadlessSDK): the SDK
// hands one to its vendor-list pages; the stand-in keeps no vendor data.
package com.onetrust.otpublishers.headless.Public;

public class OTVendorUtils {
}
