/*
 * Exposes the download and upload TransferResultView children and the ping LinearLayout under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind; bind can also be
 * used on its own for views inflated elsewhere, and it fails fast on the first of the three ids
 * that is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TransferResultView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/speed_results_assembly (generated form): the ping group and the download
 * and upload results.
 */
public final class SpeedResultsAssemblyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TransferResultView downloadResultView;
    public final LinearLayout pingResultView;
    public final TransferResultView uploadResultView;

    private SpeedResultsAssemblyBinding(ConstraintLayout rootView,
            TransferResultView downloadResultView, LinearLayout pingResultView,
            TransferResultView uploadResultView) {
        this.rootView = rootView;
        this.downloadResultView = downloadResultView;
        this.pingResultView = pingResultView;
        this.uploadResultView = uploadResultView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SpeedResultsAssemblyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still uses parent for the root's layout params;
        // attaching afterwards keeps both cases on one path, and bind gets the new root rather
        // than the parent.
        View root = inflater.inflate(R.layout.speed_results_assembly, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpeedResultsAssemblyBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block, skipping the constructor and
        // reaching the throw with id still set to the view that was missing.
        missingId: {
            id = R.id.download_result_view;
            TransferResultView downloadResultView = ViewBindings.findChildViewById(rootView, id);
            if (downloadResultView == null) {
                break missingId;
            }
            id = R.id.ping_result_view;
            LinearLayout pingResultView = ViewBindings.findChildViewById(rootView, id);
            if (pingResultView == null) {
                break missingId;
            }
            id = R.id.upload_result_view;
            TransferResultView uploadResultView = ViewBindings.findChildViewById(rootView, id);
            if (uploadResultView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only when all three views are found.
            return new SpeedResultsAssemblyBinding((ConstraintLayout) rootView, downloadResultView,
                    pingResultView, uploadResultView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
