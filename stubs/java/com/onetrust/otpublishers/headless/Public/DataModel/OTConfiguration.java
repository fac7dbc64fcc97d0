// Stand-in for the OneTrust SDK's UI configuration (custom fonts/themes the app may hand the SDK's
// pages; the SDK is not in the tree): the pages pass it along; the banner takes its local logo.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.drawable.Drawable;

public class OTConfiguration {
    private Drawable pcLogo;

    public OTConfiguration setPcLogo(Drawable logo) {
        pcLogo = logo;
        return this;
    }

    /** The local logo shown offline, or null. */
    public Drawable getPcLogo() {
        return pcLogo;
    }
}
