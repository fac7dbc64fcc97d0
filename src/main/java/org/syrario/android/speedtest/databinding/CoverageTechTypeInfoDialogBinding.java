/*
 * Holds typed references to the views of a dialog layout, so callers can reach them without
 * repeating lookups. inflate builds R.layout.view_coverage_tech_type_info_dialog, attaches it to
 * the parent if asked, and passes the new view to bind. bind finds each required child by id in a
 * fixed order and either returns a binding holding all nine children or throws. The view given to
 * bind must be a ConstraintLayout, because it is cast and stored as the object getRoot returns.
 * Every field is final, so a binding stays tied to the exact views it was built from.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class CoverageTechTypeInfoDialogBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it, and it is not one of
     * the looked-up children.
     */
    private final ConstraintLayout rootView;
    public final ImageView techTypeBestIcon;
    public final AppCompatTextView techTypeBodyBestText;
    public final AppCompatTextView techTypeBodyCommonText;
    public final AppCompatTextView techTypeBodyText;
    public final ImageView techTypeCommonIcon;
    public final ConstraintLayout techTypeDialogContent;
    public final AppCompatTextView techTypeDialogTitle;
    public final View techTypeInfoBackground;
    public final PillButtonV2 techTypeOk;

    /**
     * Private, so only bind creates instances, and every instance has passed all nine null checks.
     */
    private CoverageTechTypeInfoDialogBinding(ConstraintLayout rootView, ImageView techTypeBestIcon, AppCompatTextView techTypeBodyBestText, AppCompatTextView techTypeBodyCommonText, AppCompatTextView techTypeBodyText, ImageView techTypeCommonIcon, ConstraintLayout techTypeDialogContent, AppCompatTextView techTypeDialogTitle, View techTypeInfoBackground, PillButtonV2 techTypeOk) {
        this.rootView = rootView;
        this.techTypeBestIcon = techTypeBestIcon;
        this.techTypeBodyBestText = techTypeBodyBestText;
        this.techTypeBodyCommonText = techTypeBodyCommonText;
        this.techTypeBodyText = techTypeBodyText;
        this.techTypeCommonIcon = techTypeCommonIcon;
        this.techTypeDialogContent = techTypeDialogContent;
        this.techTypeDialogTitle = techTypeDialogTitle;
        this.techTypeInfoBackground = techTypeInfoBackground;
        this.techTypeOk = techTypeOk;
    }

    /**
     * Each check is nested inside the one before it, so the first child that cannot be found ends
     * the search. id is updated just before each lookup so the exception can name that child. For
     * example, if tech_type_best_icon is found but tech_type_body_best_text is not, id holds
     * tech_type_body_best_text when control falls through to the throw.
     */
    public static CoverageTechTypeInfoDialogBinding bind(View view) {
        // Preloaded with the first id so the message is correct even when the very first lookup
        // fails.
        int id = R.id.tech_type_best_icon;
        ImageView techTypeBestIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.tech_type_best_icon);
        if(techTypeBestIcon != null) {
            id = R.id.tech_type_body_best_text;
            AppCompatTextView techTypeBodyBestText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tech_type_body_best_text);
            if(techTypeBodyBestText != null) {
                id = R.id.tech_type_body_common_text;
                AppCompatTextView techTypeBodyCommonText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tech_type_body_common_text);
                if(techTypeBodyCommonText != null) {
                    id = R.id.tech_type_body_text;
                    AppCompatTextView techTypeBodyText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tech_type_body_text);
                    if(techTypeBodyText != null) {
                        id = R.id.tech_type_common_icon;
                        ImageView techTypeCommonIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.tech_type_common_icon);
                        if(techTypeCommonIcon != null) {
                            id = R.id.tech_type_dialog_content;
                            ConstraintLayout techTypeDialogContent = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.tech_type_dialog_content);
                            if(techTypeDialogContent != null) {
                                id = R.id.tech_type_dialog_title;
                                AppCompatTextView techTypeDialogTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tech_type_dialog_title);
                                if(techTypeDialogTitle != null) {
                                    id = R.id.tech_type_info_background;
                                    // Not cast, so any view type under this id satisfies the
                                    // check; only its presence matters.
                                    View techTypeInfoBackground = ViewBindings.findChildViewById(view, R.id.tech_type_info_background);
                                    if(techTypeInfoBackground != null) {
                                        id = R.id.tech_type_ok;
                                        PillButtonV2 techTypeOk = (PillButtonV2)ViewBindings.findChildViewById(view, R.id.tech_type_ok);
                                        if(techTypeOk != null) {
                                            // The root is cast only after all children were found;
                                            // a root that is not a ConstraintLayout fails here
                                            // with a ClassCastException instead of the
                                            // NullPointerException below.
                                            return new CoverageTechTypeInfoDialogBinding(((ConstraintLayout)view), techTypeBestIcon, techTypeBodyBestText, techTypeBodyCommonText, techTypeBodyText, techTypeCommonIcon, techTypeDialogContent, techTypeDialogTitle, techTypeInfoBackground, techTypeOk);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message. A failed bind throws rather than returning null.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    public static CoverageTechTypeInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so inflate returns the new view rather than the parent; the parent
        // is still used to size the view's layout params, and attaching happens by hand below.
        View view = inflater.inflate(R.layout.view_coverage_tech_type_info_dialog, parent, false);
        if(attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(view);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // view is already in parent.
        return CoverageTechTypeInfoDialogBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
