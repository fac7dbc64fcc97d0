/*
 * Binds the five views of a merge layout, whose children are added straight into a caller's
 * ViewGroup rather than under a root of their own. inflate therefore inflates into the given
 * parent and binds that parent, which becomes the binding's root; bind can also be called on a
 * view that already holds these children. Lookups run in nesting order: connection icon,
 * connection text, detailed results, result id, test-again button.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/suite_completed_results_item (a merge layout, generated form): the rows
 * of SuiteCompletedResultsItem.
 */
public final class SuiteCompletedResultsItemBinding implements ViewBinding {
  /**
   * Typed as View and never cast, because the root is whatever container received the merged
   * children.
   */
  private final View rootView;
  public final ImageView resultsItemConnectionIcon;
  public final O2TextView resultsItemConnectionText;
  public final O2TextView resultsItemDetailedResults;
  public final O2TextView resultsItemResultId;
  public final GoButton resultsItemTestAgain;

  private SuiteCompletedResultsItemBinding(View rootView, ImageView resultsItemConnectionIcon,
      O2TextView resultsItemConnectionText, O2TextView resultsItemDetailedResults,
      O2TextView resultsItemResultId, GoButton resultsItemTestAgain) {
    this.rootView = rootView;
    this.resultsItemConnectionIcon = resultsItemConnectionIcon;
    this.resultsItemConnectionText = resultsItemConnectionText;
    this.resultsItemDetailedResults = resultsItemDetailedResults;
    this.resultsItemResultId = resultsItemResultId;
    this.resultsItemTestAgain = resultsItemTestAgain;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SuiteCompletedResultsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, so null is refused here, with a
    // NullPointerException naming parent, before inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value is ignored
    // because the children now sit in parent, which is bound next.
    inflater.inflate(R.layout.suite_completed_results_item, parent);
    return bind(parent);
  }

  public static SuiteCompletedResultsItemBinding bind(View rootView) {
    // Each nested if is entered only when the lookup before it succeeded; on falling through, id
    // holds the first failing id, e.g. results_item_result_id when the three views before it
    // exist.
    int id = R.id.results_item_connection_icon;
    ImageView resultsItemConnectionIcon = ViewBindings.findChildViewById(rootView, id);
    if (resultsItemConnectionIcon != null) {
      id = R.id.results_item_connection_text;
      O2TextView resultsItemConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (resultsItemConnectionText != null) {
        id = R.id.results_item_detailed_results;
        O2TextView resultsItemDetailedResults = ViewBindings.findChildViewById(rootView, id);
        if (resultsItemDetailedResults != null) {
          id = R.id.results_item_result_id;
          O2TextView resultsItemResultId = ViewBindings.findChildViewById(rootView, id);
          if (resultsItemResultId != null) {
            id = R.id.results_item_test_again;
            GoButton resultsItemTestAgain = ViewBindings.findChildViewById(rootView, id);
            if (resultsItemTestAgain != null) {
              return new SuiteCompletedResultsItemBinding(rootView, resultsItemConnectionIcon,
                  resultsItemConnectionText, resultsItemDetailedResults, resultsItemResultId,
                  resultsItemTestAgain);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
