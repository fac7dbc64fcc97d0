/*
 * Binds seven views of the server-selection screen and attaches debounced click listeners to four
 * of them. Each click listener forwards the clicked view to a method on the layout. The four
 * clickable views are also kept in this object so that unbind can remove their listeners after it
 * has nulled the layout's fields.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ServerSelectionLayout_ViewBinding implements Unbinder {
  private ServerSelectionLayout target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View mSearchBoxContainerView;

  private View mSelectAutoTextView;

  private View mCloseIconView;

  private View mBackIconView;

  /**
   * Uses the layout itself as the lookup source.
   */
  public ServerSelectionLayout_ViewBinding(ServerSelectionLayout target) {
    this(target, target);
  }

  public ServerSelectionLayout_ViewBinding(final ServerSelectionLayout target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dranenor_recyclerview_fragment_server_selection_server_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.dranenor_edittext_fragment_server_selection_search_box, "field 'mSearchBox'", SearchView.class);
    // The local view is reused for each clickable lookup. The view is fetched untyped first, then
    // cast with a type check for the field, and the same view gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.dranenor_cardview_server_selection_search_box_container, "field 'mSearchBoxContainer' and method 'onSearchBoxContainerClick'");
    target.mSearchBoxContainer = Utils.castView(view, R.id.dranenor_cardview_server_selection_search_box_container, "field 'mSearchBoxContainer'", ConstraintLayout.class);
    mSearchBoxContainerView = view;
    // The debounced listener ignores clicks that arrive before a pending click has been re-enabled
    // on the main thread. On a click it calls onSearchClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onSearchClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dranenor_textview_fragment_server_selection_select_automatically, "field 'mSelectAutoView' and method 'onSelectAutoClick'");
    target.mSelectAutoView = Utils.castView(view, R.id.dranenor_textview_fragment_server_selection_select_automatically, "field 'mSelectAutoView'", O2TextView.class);
    mSelectAutoTextView = view;
    // On a click it calls onAutoSelectClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onAutoSelectClick(p_clickedView);
      }
    });
    target.mNoResultsView = Utils.findRequiredViewAsType(source, R.id.dranenor_textview_fragment_server_selection_no_results, "field 'mNoResultsView'", O2TextView.class);
    view = Utils.findRequiredView(source, R.id.serverSelectionCloseIcon, "field 'mCloseIcon' and method 'onBackClicked'");
    target.mCloseIcon = Utils.castView(view, R.id.serverSelectionCloseIcon, "field 'mCloseIcon'", TopBarButton.class);
    mCloseIconView = view;
    // The close icon and the back icon both call onCloseClick, so they behave the same when
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onCloseClick(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "field 'mBackIcon' and method 'onBackClicked'");
    target.mBackIcon = Utils.castView(view, R.id.backIcon, "field 'mBackIcon'", TopBarButton.class);
    mBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onCloseClick(p_clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServerSelectionLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchBox = null;
    target.mSearchBoxContainer = null;
    target.mSelectAutoView = null;
    target.mNoResultsView = null;
    target.mCloseIcon = null;
    target.mBackIcon = null;

    // Removing each listener drops its captured reference to the layout, and the held view
    // reference is released after that.
    mSearchBoxContainerView.setOnClickListener(null);
    mSearchBoxContainerView = null;
    mSelectAutoTextView.setOnClickListener(null);
    mSelectAutoTextView = null;
    mCloseIconView.setOnClickListener(null);
    mCloseIconView = null;
    mBackIconView.setOnClickListener(null);
    mBackIconView = null;
  }
}
