/*
 * Wraps results_assembly_layout by its ConstraintLayout root alone. inflate inflates it, attaches
 * it to parent if asked, and passes the root to bind, which checks for null and casts.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/results_assembly_layout (generated form): the results assembly's root.
 */
public final class ResultsAssemblyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ResultsAssemblyLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResultsAssemblyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.results_assembly_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultsAssemblyLayoutBinding bind(View rootView) {
        // A null root raises an NPE naming rootView; a root of another type raises
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ResultsAssemblyLayoutBinding((ConstraintLayout) rootView);
    }
}
