/*
 * Binds server_selection, a merge layout whose views are added straight into the parent passed to
 * inflate; that parent then serves as the root. bind looks up seven required children in a fixed
 * order: two TopBarButtons, a ConstraintLayout, a SearchView, an O2TextView, a RecyclerView and
 * another O2TextView. When all are present it returns a holder with them. Otherwise it throws on
 * the first missing one, so a layout lacking several children reports only the earliest in this
 * order.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed holder for the views of server_selection, a merge layout inflated into its parent (the
 * ServerSelectionLayout), which is the binding's root.
 */
public final class ServerSelectionBinding implements ViewBinding {
  /**
   * The root is typed as plain View because, for a merge layout, it is whatever parent the views
   * were inflated into.
   */
  private final View rootView;

  public final TopBarButton closeButton;

  public final TopBarButton backIcon;

  public final ConstraintLayout searchButton;

  public final SearchView searchView;

  public final O2TextView autoSelectText;

  public final RecyclerView serverList;

  public final O2TextView noResultsView;

  private ServerSelectionBinding(View rootView, TopBarButton closeButton,
      TopBarButton backIcon, ConstraintLayout searchButton, SearchView searchView,
      O2TextView autoSelectText, RecyclerView serverList, O2TextView noResultsView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.backIcon = backIcon;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.autoSelectText = autoSelectText;
    this.serverList = serverList;
    this.noResultsView = noResultsView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the merge layout into parent, which must not be null.
   */
  public static ServerSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the merged children to it, and
    // bind then searches parent for them.
    inflater.inflate(R.layout.server_selection, parent);
    return bind(parent);
  }

  /**
   * The first required child that is absent stops the lookup, and its id is reported.
   */
  public static ServerSelectionBinding bind(View rootView) {
    // id always carries the id of the current lookup, so the message after the block names the
    // child that failed.
    int id;
    missingId: {
      id = R.id.serverSelectionCloseIcon;
      TopBarButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.backIcon;
      TopBarButton backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.dranenor_cardview_server_selection_search_box_container;
      ConstraintLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.dranenor_edittext_fragment_server_selection_search_box;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.dranenor_textview_fragment_server_selection_select_automatically;
      O2TextView autoSelectText = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectText == null) {
        break missingId;
      }
      id = R.id.dranenor_recyclerview_fragment_server_selection_server_list;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }
      id = R.id.dranenor_textview_fragment_server_selection_no_results;
      O2TextView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }
      // When reached through inflate, rootView is the caller's parent, not a view declared in the
      // layout itself.
      return new ServerSelectionBinding(rootView, closeButton, backIcon, searchButton,
          searchView, autoSelectText, serverList, noResultsView);
    }
    // Reached only after a break; getResourceName turns the failed id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
