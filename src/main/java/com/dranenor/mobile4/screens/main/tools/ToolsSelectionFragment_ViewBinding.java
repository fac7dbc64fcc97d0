/*
 * Binds ToolsSelectionFragment's Live tool view and attaches click handlers for the Live and
 * Coverage entries. They call onLiveClicked and onCoverageClicked. unbind nulls the single field
 * and detaches both listeners.
 */
package com.dranenor.mobile4.screens.main.tools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class ToolsSelectionFragment_ViewBinding implements Unbinder {
    private ToolsSelectionFragment target;

    private View liveView;
    private View coverageView;

    public ToolsSelectionFragment_ViewBinding(ToolsSelectionFragment target, View source) {
        this.target = target;

        // One lookup serves both the liveTool field and its click handler. It throws if the id is
        // missing from the layout.
        View liveTool = Utils.findRequiredView(source, R.id.tool_live, "field 'liveTool' and method 'onLiveClicked'");
        target.liveTool = liveTool;
        liveView = liveTool;
        // DebouncingOnClickListener suppresses rapid repeat taps, so one gesture reaches the
        // presenter once.
        liveTool.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onLiveClicked(source);
            }
        });

        // Coverage has only a handler, with no field on the fragment. The view is stored in
        // coverageView just so unbind can detach it.
        View ct = Utils.findRequiredView(source, R.id.tool_coverage, "method 'onCoverageClicked'");
        coverageView = ct;
        ct.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onCoverageClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        ToolsSelectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a repeated unbind throws instead of touching already
        // nulled views.
        this.target = null;

        target.liveTool = null;

        // Removing the listeners drops the views' references to the fragment once its view is
        // destroyed.
        liveView.setOnClickListener(null);
        liveView = null;
        coverageView.setOnClickListener(null);
        coverageView = null;
    }
}
