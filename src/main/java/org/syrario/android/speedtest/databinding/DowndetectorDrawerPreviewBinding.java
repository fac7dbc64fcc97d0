/*
 * Gives typed access to a FrameLayout that holds seven required children: six O2TextView labels
 * and a report button. The one-argument inflate calls the three-argument form with no parent. That
 * form inflates R.layout.view_downdetector_drawer_preview, attaches it to the parent if asked, and
 * passes the view to bind. bind checks each child id in order and throws a NullPointerException
 * naming the first one not found. The root is cast to FrameLayout only after every child is found.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorDrawerPreviewBinding implements ViewBinding {
    /**
     * The root FrameLayout returned by getRoot; it is distinct from the seven child fields.
     */
    private final FrameLayout rootView;
    public final O2TextView errorText;
    public final O2TextView iHaveAProblemText;
    public final O2TextView loadingText;
    public final PillButtonV2 reportAProblemButton;
    public final O2TextView submittingReportErrorText;
    public final O2TextView submittingText;
    public final O2TextView successText;

    private DowndetectorDrawerPreviewBinding(FrameLayout rootView, O2TextView errorText, O2TextView iHaveAProblemText, O2TextView loadingText, PillButtonV2 reportAProblemButton, O2TextView submittingReportErrorText, O2TextView submittingText, O2TextView successText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.iHaveAProblemText = iHaveAProblemText;
        this.loadingText = loadingText;
        this.reportAProblemButton = reportAProblemButton;
        this.submittingReportErrorText = submittingReportErrorText;
        this.submittingText = submittingText;
        this.successText = successText;
    }

    /**
     * The seven lookups are nested, so they run in declaration order and stop at the first null;
     * only that child's id reaches the exception message.
     */
    public static DowndetectorDrawerPreviewBinding bind(View view) {
        // Starts at the first id so a failure on error_text is reported correctly.
        int id = R.id.error_text;
        O2TextView errorText = (O2TextView)ViewBindings.findChildViewById(view, R.id.error_text);
        if(errorText != null) {
            id = R.id.i_have_a_problem_text;
            O2TextView iHaveAProblemText = (O2TextView)ViewBindings.findChildViewById(view, R.id.i_have_a_problem_text);
            if(iHaveAProblemText != null) {
                id = R.id.loading_text;
                O2TextView loadingText = (O2TextView)ViewBindings.findChildViewById(view, R.id.loading_text);
                if(loadingText != null) {
                    id = R.id.report_a_problem_button;
                    PillButtonV2 reportAProblemButton = (PillButtonV2)ViewBindings.findChildViewById(view, R.id.report_a_problem_button);
                    if(reportAProblemButton != null) {
                        id = R.id.submitting_report_error_text;
                        O2TextView submittingReportErrorText = (O2TextView)ViewBindings.findChildViewById(view, R.id.submitting_report_error_text);
                        if(submittingReportErrorText != null) {
                            id = R.id.submitting_text;
                            O2TextView submittingText = (O2TextView)ViewBindings.findChildViewById(view, R.id.submitting_text);
                            if(submittingText != null) {
                                id = R.id.success_text;
                                O2TextView successText = (O2TextView)ViewBindings.findChildViewById(view, R.id.success_text);
                                if(successText != null) {
                                    // Cast happens last; a root that is not a FrameLayout throws
                                    // ClassCastException even though all children were found.
                                    return new DowndetectorDrawerPreviewBinding(((FrameLayout)view), errorText, iHaveAProblemText, loadingText, reportAProblemButton, submittingReportErrorText, submittingText, successText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id holding that child's id.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent and no attaching, the view gets no layout params from a parent and is
     * left for the caller to place.
     */
    public static DowndetectorDrawerPreviewBinding inflate(LayoutInflater inflater) {
        return DowndetectorDrawerPreviewBinding.inflate(inflater, null, false);
    }

    public static DowndetectorDrawerPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the new root, not
        // parent; attaching is handled just below.
        View view = inflater.inflate(R.layout.view_downdetector_drawer_preview, parent, false);
        if(attachToParent) {
            // Calling with attachToParent true and a null parent would make addView throw a
            // NullPointerException.
            parent.addView(view);
        }
        // bind runs after attaching, so a bind failure leaves the view already added to parent.
        return DowndetectorDrawerPreviewBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
