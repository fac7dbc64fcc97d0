/*
 * Binds a card whose ConstraintLayout root holds two site views. bind casts the given view to
 * ConstraintLayout first, then looks up site views 0 and 1 in order and throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice, as rootView
 * and as container. There is no inflate method, so callers pass a view that is already inflated.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.TopOutagesCardSiteView;

import org.syrario.android.speedtest.china.R;

public final class TopOutagesCardDoubleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, exposed as a public field.
     */
    public final ConstraintLayout container;
    public final TopOutagesCardSiteView topOutagesCardSiteView0;
    public final TopOutagesCardSiteView topOutagesCardSiteView1;

    private TopOutagesCardDoubleBinding(ConstraintLayout rootView, ConstraintLayout container, TopOutagesCardSiteView topOutagesCardSiteView0, TopOutagesCardSiteView topOutagesCardSiteView1) {
        this.rootView = rootView;
        this.container = container;
        this.topOutagesCardSiteView0 = topOutagesCardSiteView0;
        this.topOutagesCardSiteView1 = topOutagesCardSiteView1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopOutagesCardDoubleBinding bind(View view) {
        int id = R.id.top_outages_card_site_view_0;
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any id is checked.
        ConstraintLayout container = (ConstraintLayout)view;
        TopOutagesCardSiteView topOutagesCardSiteView0 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_0);
        if(topOutagesCardSiteView0 != null) {
            // Updated only after view 0 is found, so the exception names view 1 exactly when view
            // 0 exists but view 1 does not.
            id = R.id.top_outages_card_site_view_1;
            TopOutagesCardSiteView topOutagesCardSiteView1 = (TopOutagesCardSiteView)ViewBindings.findChildViewById(view, R.id.top_outages_card_site_view_1);
            if(topOutagesCardSiteView1 != null) {
                // container is passed as both rootView and container, so getRoot and the container
                // field return the same view.
                return new TopOutagesCardDoubleBinding(container, container, topOutagesCardSiteView0, topOutagesCardSiteView1);
            }
        }
        // id holds the first site view that was not found.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }
}
