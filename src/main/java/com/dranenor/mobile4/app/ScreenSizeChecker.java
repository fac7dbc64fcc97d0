/*
 * Decides whether to warn, once, that the display is below the app's minimum supported size, and
 * owns the warning dialog. The constructor reads the minimum width (a tablet value when
 * DisplayLayout reports a large tablet layout), the minimum height and the display metrics.
 * shouldShowWarning combines a persisted shown-before flag with the size check, and showWarning
 * builds the dialog and sets that flag. onDestroy dismisses and drops the dialog; the other
 * lifecycle hooks do nothing.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.dranenor.framework.Lifecycle;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.speedtestengine.SettingsDb;

import org.syrario.android.speedtest.china.R;

public class ScreenSizeChecker implements Lifecycle {
    private final DisplayMetrics displayMetrics;
    private AlertDialog dialog;
    private final DialogFactory dialogFactory;
    /**
     * These minimums are in pixels, as Resources.getDimension returns them. They are
     * package-private and non-final, so code in this package can change them after construction.
     */
    float minHeight;
    float minWidth;
    private final SettingsDb preferences;

    public ScreenSizeChecker(Resources resources, DialogFactory dialogFactory, SettingsDb settingsStore, DisplayLayout displayLayout) {
        this.dialogFactory = dialogFactory;
        this.preferences = settingsStore;
        if (displayLayout.isLargeTabletLayout()) {
            this.minWidth = resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_width_tablet);
        } else {
            this.minWidth = resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_width);
        }
        this.minHeight = resources.getDimension(R.dimen.dranenor_speedtest_minimum_supported_displaymatix_height);
        this.displayMetrics = resources.getDisplayMetrics();
    }

    private boolean isNotShownBefore() {
        return !this.preferences.getBoolean("IsScreenToSmallShown:Boolean", false);
    }

    private void dismissDialog() {
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private boolean isScreenTooSmall() {
        DisplayMetrics displayMetrics = this.displayMetrics;
        return isBelowMinimum(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    private boolean isBelowMinimum(float width, float height) {
        // Either dimension below its minimum counts. For example, with a 480-pixel minimum height,
        // a 720 by 400 display is too small even if its width passes.
        return height < this.minHeight || width < this.minWidth;
    }

    private void markShown() {
        this.preferences.setBoolean("IsScreenToSmallShown:Boolean", true);
    }

    public boolean shouldShowWarning() {
        return isNotShownBefore() && isScreenTooSmall();
    }

    public void showWarning(Context context) {
        this.dialog = this.dialogFactory.createTitledDialog(context, R.string.dranenor_speedtest_screen_too_small_title, R.string.dranenor_speedtest_screen_too_small_message, null);
        // The flag is set as soon as the dialog is built, so shouldShowWarning returns false from
        // then on even if the user never reads the warning.
        markShown();
    }

    @Override // com.dranenor.framework.Lifecycle
    public void onDestroy() {
        dismissDialog();
        // The field is cleared after dismissing so the dialog is not kept past onDestroy, and a
        // repeated onDestroy does nothing.
        this.dialog = null;
    }

    @Override // com.dranenor.framework.Lifecycle
    public void onPause() {
    }

    @Override // com.dranenor.framework.Lifecycle
    public void onResume() {
    }

    @Override // com.dranenor.framework.Lifecycle
    public void onStart() {
    }

    @Override // com.dranenor.framework.Lifecycle
    public void onStop() {
    }
}
