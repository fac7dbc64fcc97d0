// Stands in for the Amazon DTB SDK's ad server names (not served here).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER
}
