// Stand-in for the OneTrust SDK core's colour id holder (the core is not in the tree).
package com.onetrust.otpublishers.headless;

public final class ColorResources {
    private ColorResources() {}

    public static final int saveButtonBackground = R.color.ot_save_button_background;
    public static final int saveButtonText = R.color.ot_save_button_text;
}
