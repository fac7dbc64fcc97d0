/*
 * Binds a ConstraintLayout card with a single site view. bind casts the root first, then requires
 * top_outages_card_site_view_0 and stores the root as both rootView and container.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.TopOutagesCardSiteView;

import org.syrario.android.speedtest.china.R;

public final class TopOutagesCardSingleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TopOutagesCardSiteView topOutagesCardSiteView0;

    private TopOutagesCardSingleBinding(ConstraintLayout rootView, ConstraintLayout container, TopOutagesCardSiteView topOutagesCardSiteView0) {
        this.rootView = rootView;
        this.container = container;
        this.topOutagesCardSiteView0 = topOutagesCardSiteView0;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopOutagesCardSingleBinding bind(View view) {
        // This cast runs before the lookup, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        ConstraintLayout container = (ConstraintLayout)view;
        TopOutagesCardSiteView topOutagesCardSiteView0 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_0);
        // With only one lookup, the failing id is always site view 0, so the id is named directly
        // instead of being tracked in a variable.
        if(topOutagesCardSiteView0 == null) {
            throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(R.id.top_outages_card_site_view_0)));
        }
        // The same view fills both rootView and container.
        return new TopOutagesCardSingleBinding(container, container, topOutagesCardSiteView0);
    }
}
