// Stand-in for the OneTrust SDK core's string id holder (the core is not in the tree).
package com.onetrust.otpublishers.headless;

public final class StringResources {
    private StringResources() {}

    public static final int poweredByText = R.string.ot_powered_by_one_trust;
}
