/*
 * Warns the user, through an alert, when the display is smaller than a minimum width or height.
 * After the alert has been shown once, a stored settings flag keeps it from being offered again.
 * The constructor reads the minimum sizes from dimension resources, using a wider minimum for the
 * large tablet layout, and keeps the display metrics. Callers ask
 * shouldDisplayScreenTooSmallMessage first, because showScreenTooSmallMessage does no checks of
 * its own. onDestroy dismisses any alert still held, and the other lifecycle callbacks do nothing.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.ScopedComponent;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtestengine.SettingsDbShim;

import org.syrario.android.speedtest.china.R;

public class SmallScreenChecker implements ScopedComponent {
    private final AlertManagerHelper mAlertManagerHelper;
    private final SettingsDbShim mSettingsDbShim;
    /**
     * Resources.getDimension converts the dimension to pixels for the current density, so the
     * limit and the metrics compare in the same unit.
     */
    float mMinHeightPixels;
    float mMinWidthPixels;
    private final DisplayMetrics mMetrics;

    private AlertDialog mDialog;

    public SmallScreenChecker(Resources resources, AlertManagerHelper alertManagerHelper,
            SettingsDbShim settingsDbShim, DisplayLayout displayLayout) {
        mAlertManagerHelper = alertManagerHelper;
        mSettingsDbShim = settingsDbShim;
        // The tablet width resource is used only when the large tablet layout is active; the
        // height minimum is the same for every layout.
        mMinWidthPixels = displayLayout.isLargeTabletLayout() ?
            resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_width_tablet)
            : resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_width);
        mMinHeightPixels = resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_height);
        mMetrics = resources.getDisplayMetrics();
    }

    private boolean canShowPrompt()
    {
        // A store that has never recorded the flag reads as false, so the first check allows the
        // prompt.
        return !mSettingsDbShim.getSettingBoolean("IsScreenToSmallShown:Boolean", false);
    }

    private void dismissExistingDialog()
    {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private boolean isScreenTooSmall() {
        return isSmallerThanMinimum(mMetrics.widthPixels, mMetrics.heightPixels);
    }

    private boolean isSmallerThanMinimum(float width, float height) {
        // Either side being short is enough. For example, with a minimum height of 480 and metrics
        // of 800 wide by 400 high, 400 < 480 gives true even though the width passes.
        return height < mMinHeightPixels || width < mMinWidthPixels;
    }

    private void setScreenTooSmallPromptAsShown()
    {
        mSettingsDbShim.setSettingBoolean("IsScreenToSmallShown:Boolean", true);
    }

    @Override
    public void onDestroy() {
        dismissExistingDialog();
        // Dropping the reference after dismissing keeps a later onDestroy from touching the same
        // dialog again.
        mDialog = null;
    }

    public boolean shouldDisplayScreenTooSmallMessage()
    {
        // canShowPrompt is evaluated first, so once the flag is set the display metrics are not
        // examined.
        return canShowPrompt() && isScreenTooSmall();
    }

    public void showScreenTooSmallMessage(Context c)
    {
        // The returned dialog is kept so that onDestroy can dismiss it if it is still open.
        mDialog = mAlertManagerHelper
            .showMessageWithTitle(
                c,
                R.string.dranenor_speedtest_screen_too_small_title,
                R.string.dranenor_speedtest_screen_too_small_message,
                null);

        // The flag is stored as soon as the alert is shown, whatever the user then does with it,
        // so later checks return false.
        setScreenTooSmallPromptAsShown();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
