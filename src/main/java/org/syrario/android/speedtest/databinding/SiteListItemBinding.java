/*
 * Binds the list_item_site row: a ConstraintLayout holding a favorite star and its own clickable
 * view, a clickable view for the whole item, a line chart, a margin view, the site name and a
 * status image. inflate creates the row and passes it to bind. bind finds all seven children by ID
 * in a fixed order and either returns a binding or throws a NullPointerException naming the first
 * missing ID.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.graph.DowndetectorLineChart;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class SiteListItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final O2ImageView favoriteStar;

  public final View favoriteStarClickableView;

  public final View listItemClickableView;

  public final DowndetectorLineChart problemGraph;

  public final View sharedStartMarginView;

  public final O2TextView siteName;

  public final ImageView statusImage;

  private SiteListItemBinding(ConstraintLayout root, O2ImageView favoriteStar,
      View favoriteStarClickableView, View listItemClickableView,
      DowndetectorLineChart problemGraph, View sharedStartMarginView,
      O2TextView siteName, ImageView statusImage) {
    this.root = root;
    this.favoriteStar = favoriteStar;
    this.favoriteStarClickableView = favoriteStarClickableView;
    this.listItemClickableView = listItemClickableView;
    this.problemGraph = problemGraph;
    this.sharedStartMarginView = sharedStartMarginView;
    this.siteName = siteName;
    this.statusImage = statusImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SiteListItemBinding bind(View rootView) {
    int id;
    // The labelled block ends at the first null lookup; for example, if problem_graph is absent,
    // the first three lookups succeed, id is left at the problem_graph ID, and the message ends
    // with id/problem_graph.
    missingId: {
      id = R.id.favorite_star;
      O2ImageView favoriteStar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStar == null) {
        break missingId;
      }

      id = R.id.favorite_star_clickable_view;
      View favoriteStarClickableView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarClickableView == null) {
        break missingId;
      }

      // The field listItemClickableView is bound from the ID list_item_site_clickable_view, not
      // from a name matching the field.
      id = R.id.list_item_site_clickable_view;
      View listItemClickableView = ViewBindings.findChildViewById(rootView, id);
      if (listItemClickableView == null) {
        break missingId;
      }

      id = R.id.problem_graph;
      DowndetectorLineChart problemGraph = ViewBindings.findChildViewById(rootView, id);
      if (problemGraph == null) {
        break missingId;
      }

      id = R.id.shared_start_margin_view;
      View sharedStartMarginView = ViewBindings.findChildViewById(rootView, id);
      if (sharedStartMarginView == null) {
        break missingId;
      }

      id = R.id.site_name;
      O2TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all seven children were found.
      return new SiteListItemBinding((ConstraintLayout) rootView, favoriteStar,
          favoriteStarClickableView, listItemClickableView, problemGraph, sharedStartMarginView,
          siteName, statusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SiteListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the row; the row
    // is added below only when asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
