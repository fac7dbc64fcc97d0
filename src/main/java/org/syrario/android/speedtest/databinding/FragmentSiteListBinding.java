/*
 * Holds the site list layout's views under a CoordinatorLayout root. These are the app bar, an
 * auto-selection view, a swipe refresh layout, the RecyclerView of sites, and a favorites section
 * and search header that get nested bindings. inflate creates the layout and passes it to bind,
 * which looks the six views up in a fixed order and builds the holder once all are found. The
 * first absent view ends the bind with an exception naming its id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection.AutoSelectionView;
import com.google.android.material.appbar.AppBarLayout;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/fragment_site_list (the outage tab's site list, SiteListFragment).
 */
public final class FragmentSiteListBinding implements ViewBinding {
    /**
     * The fields carry no nullness annotations but are never null, because the constructor is
     * called only after every lookup succeeds.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final AutoSelectionView autoSelectView;
    /**
     * Nested bindings over the favorites and search header views; their children are reached
     * through them, not through this class.
     */
    public final FavoriteSitesBinding favorites;
    public final SwipeRefreshLayout refreshLayout;
    public final DdSearchHeaderBinding searchHeader;
    public final RecyclerView siteList;

    private FragmentSiteListBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            AutoSelectionView autoSelectView, FavoriteSitesBinding favorites,
            SwipeRefreshLayout refreshLayout, DdSearchHeaderBinding searchHeader, RecyclerView siteList) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.autoSelectView = autoSelectView;
        this.favorites = favorites;
        this.refreshLayout = refreshLayout;
        this.searchHeader = searchHeader;
        this.siteList = siteList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentSiteListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent only supplying layout params; parent must be non-null
        // when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_site_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSiteListBinding bind(View rootView) {
        int id;
        // A failed lookup breaks to the throw with id left at the view just sought. For example, a
        // layout without site_list gets past the five earlier lookups, and the message names
        // site_list.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.auto_select_view;
            AutoSelectionView autoSelectView = ViewBindings.findChildViewById(rootView, id);
            if (autoSelectView == null) {
                break missingId;
            }
            id = R.id.favorites;
            View favorites = ViewBindings.findChildViewById(rootView, id);
            if (favorites == null) {
                break missingId;
            }
            // The favorites view is bound as soon as it is found, so its own bind runs before
            // refresh_layout is looked up; the search header is handled the same way.
            FavoriteSitesBinding bindingFavorites = FavoriteSitesBinding.bind(favorites);
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.search_header;
            View searchHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchHeader == null) {
                break missingId;
            }
            DdSearchHeaderBinding bindingSearchHeader = DdSearchHeaderBinding.bind(searchHeader);
            id = R.id.site_list;
            RecyclerView siteList = ViewBindings.findChildViewById(rootView, id);
            if (siteList == null) {
                break missingId;
            }
            // The cast requires a CoordinatorLayout root; the holder stores the nested bindings
            // rather than the raw favorites and search header views.
            return new FragmentSiteListBinding((CoordinatorLayout) rootView, appBarLayout, autoSelectView,
                    bindingFavorites, refreshLayout, bindingSearchHeader, siteList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
