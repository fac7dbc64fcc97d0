// Stand-in for the OneTrust SDK core's dimension id holder (the core is not in the tree).
package com.onetrust.otpublishers.headless;

public final class DimenIds {
    private DimenIds() {}

    public static final int tvDialogWidth = R.dimen.ot_tv_dialog_width;
    public static final int tvDetailDialogWidth = R.dimen.ot_tv_detail_dialog_width;
}
