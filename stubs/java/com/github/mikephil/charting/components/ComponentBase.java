// Stand-in for MPAndroidChart's ComponentBase (not served by a registry): whether a chart part
// (axis, legend, description) is shown. Own code, only the members the app calls.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
