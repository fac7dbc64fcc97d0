/*
 * Fills AnalyticsLayout's switch and back-icon fields from views found by id under a source view,
 * and nulls them again on unbind. The one-argument constructor uses the layout as its own source,
 * since the layout inflates its content into itself.
 */
package com.dranenor.mobile4.screens.main.settings.analytics;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class AnalyticsLayout_ViewBinding implements Unbinder {
    private AnalyticsLayout target;

    public AnalyticsLayout_ViewBinding(AnalyticsLayout target) {
        this(target, target);
    }

    public AnalyticsLayout_ViewBinding(AnalyticsLayout target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a Switch, and names the field in the
        // message.
        target.mAnalyticsSwitch = Utils.findRequiredViewAsType(source, R.id.analytics_switch, "field 'mAnalyticsSwitch'", Switch.class);
        target.mBackIcon = Utils.findRequiredView(source, R.id.backIcon, "field 'mBackIcon'");
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared before the fields are nulled, so a second unbind
        // hits the IllegalStateException instead of running again.
        AnalyticsLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAnalyticsSwitch = null;
        target.mBackIcon = null;
    }
}
