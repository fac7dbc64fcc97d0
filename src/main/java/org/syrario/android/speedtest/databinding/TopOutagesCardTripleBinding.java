/*
 * Binds a ConstraintLayout card holding three site views. bind casts the given view to
 * ConstraintLayout up front, then resolves site views 0, 1 and 2 in nested order. It throws a
 * NullPointerException naming the first id not found, or returns a binding that stores the root
 * both as rootView and as container. There is no inflate method, so the caller supplies an
 * inflated view.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.TopOutagesCardSiteView;

import org.syrario.android.speedtest.china.R;

public final class TopOutagesCardTripleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TopOutagesCardSiteView topOutagesCardSiteView0;
    public final TopOutagesCardSiteView topOutagesCardSiteView1;
    /**
     * Filled only after site views 0 and 1 were both found.
     */
    public final TopOutagesCardSiteView topOutagesCardSiteView2;

    private TopOutagesCardTripleBinding(ConstraintLayout rootView, ConstraintLayout container, TopOutagesCardSiteView topOutagesCardSiteView0, TopOutagesCardSiteView topOutagesCardSiteView1, TopOutagesCardSiteView topOutagesCardSiteView2) {
        this.rootView = rootView;
        this.container = container;
        this.topOutagesCardSiteView0 = topOutagesCardSiteView0;
        this.topOutagesCardSiteView1 = topOutagesCardSiteView1;
        this.topOutagesCardSiteView2 = topOutagesCardSiteView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopOutagesCardTripleBinding bind(View view) {
        int id = R.id.top_outages_card_site_view_0;
        // The cast precedes every lookup, so a root of the wrong type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout container = (ConstraintLayout)view;
        TopOutagesCardSiteView topOutagesCardSiteView0 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_0);
        if(topOutagesCardSiteView0 != null) {
            id = R.id.top_outages_card_site_view_1;
            TopOutagesCardSiteView topOutagesCardSiteView1 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_1);
            if(topOutagesCardSiteView1 != null) {
                // For example, if views 0 and 1 are found but view 2 is not, id ends as
                // top_outages_card_site_view_2 and the exception names it.
                id = R.id.top_outages_card_site_view_2;
                TopOutagesCardSiteView topOutagesCardSiteView2 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_2);
                if(topOutagesCardSiteView2 != null) {
                    // The root is passed twice, so getRoot and container refer to the same
                    // ConstraintLayout.
                    return new TopOutagesCardTripleBinding(container, container, topOutagesCardSiteView0, topOutagesCardSiteView1, topOutagesCardSiteView2);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked id into its
        // resource name.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }
}
