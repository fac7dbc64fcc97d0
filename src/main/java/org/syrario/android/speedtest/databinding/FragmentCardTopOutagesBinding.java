/*
 * Binds the top-outages card's message, site-row container and see-all text under a LinearLayout
 * root. inflate creates the layout without attaching it, adds it to parent when asked, and
 * delegates to bind. bind checks the three ids in order and reports the first missing one by name.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds the top-outages card's layout (fragment_card_top_outages): message, site rows, list link. */
public final class FragmentCardTopOutagesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView topOutagesMessage;

  public final LinearLayout topOutagesSites;

  public final TextView topOutagesSeeAll;

  private FragmentCardTopOutagesBinding(LinearLayout rootView, TextView topOutagesMessage,
      LinearLayout topOutagesSites, TextView topOutagesSeeAll) {
    this.rootView = rootView;
    this.topOutagesMessage = topOutagesMessage;
    this.topOutagesSites = topOutagesSites;
    this.topOutagesSeeAll = topOutagesSeeAll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCardTopOutagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take the root's layout parameters from
    // parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_card_top_outages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCardTopOutagesBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view. For example, a missing
    // top_outages_see_all is named only after the message and site container were found.
    missingId: {
      id = R.id.top_outages_message;
      TextView topOutagesMessage = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesMessage == null) {
        break missingId;
      }
      id = R.id.top_outages_sites;
      LinearLayout topOutagesSites = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesSites == null) {
        break missingId;
      }
      id = R.id.top_outages_see_all;
      TextView topOutagesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesSeeAll == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new FragmentCardTopOutagesBinding((LinearLayout) rootView, topOutagesMessage,
          topOutagesSites, topOutagesSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
