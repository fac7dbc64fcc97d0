/*
 * Binds the no-results text view and the content container into MainResultsViewLayout. unbind()
 * nulls them and throws if it is called again.
 */
package com.dranenor.mobile4.screens.main.results.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class MainResultsViewLayout_ViewBinding implements Unbinder {

    private MainResultsViewLayout target;

    /**
     * Uses the layout itself as the source view, matching the single-argument
     * ButterKnife.bind(this) call in MainResultsViewLayout.init.
     */
    public MainResultsViewLayout_ViewBinding(MainResultsViewLayout target) {
        this(target, target);
    }

    public MainResultsViewLayout_ViewBinding(MainResultsViewLayout target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or if the view does not match the
        // requested type.
        target.mNoResultsTextView = Utils.findRequiredViewAsType(source, R.id.main_results_no_results_text_view, "field 'mNoResultsTextView'", TextView.class);
        target.mResultsViewContent = Utils.findRequiredViewAsType(source, R.id.main_results_view_content, "field 'mResultsViewContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MainResultsViewLayout target = this.target;
        // target is nulled first, so only the first unbind() call succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoResultsTextView = null;
        target.mResultsViewContent = null;
    }
}
