/*
 * Binds the results layout view into MainResultsFragment by id and type. unbind() nulls it and may
 * be called only once.
 */
package com.dranenor.mobile4.screens.main.results.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class MainResultsFragment_ViewBinding implements Unbinder {

    private MainResultsFragment target;

    public MainResultsFragment_ViewBinding(MainResultsFragment target, View source) {
        this.target = target;

        // Throws if main_results_root is missing or is not a MainResultsViewLayout.
        target.mMainResultsView = Utils.findRequiredViewAsType(source, R.id.main_results_root, "field 'mMainResultsView'", MainResultsViewLayout.class);
    }

    @Override
    public void unbind() {
        MainResultsFragment target = this.target;
        // A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainResultsView = null;
    }
}
