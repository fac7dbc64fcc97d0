/*
 * Binds a ConstraintLayout root that holds a single RecyclerView, home_screen_list. bind is the
 * only way to get an instance and throws naming home_screen_list when it is absent. There is no
 * inflate helper, so callers pass a root they have already inflated.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeScreenList;

  private HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeScreenList) {
    this.rootView = rootView;
    this.homeScreenList = homeScreenList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.home_screen_list;
      // findChildViewById searches beneath rootView for the id, and a null result jumps past the
      // return to the error path.
      RecyclerView homeScreenList = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenList == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast fails.
      return new HomeScreenBinding((ConstraintLayout) rootView, homeScreenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
