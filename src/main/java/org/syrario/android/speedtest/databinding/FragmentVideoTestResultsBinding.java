// Generated-form view binding for layout fragment_video_test_results.xml (written by hand; no data-binding compiler here).
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the video test results screen: four sort text views, the list header layout,
 * the no-results text view and the RecyclerView. bind resolves all seven of them beneath a
 * FrameLayout root.
 */
public final class FragmentVideoTestResultsBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectionTypeSort;

  @NonNull
  public final TextView dateSort;

  @NonNull
  public final LinearLayout listHeadVideoTestResult;

  @NonNull
  public final TextView loadTimeSort;

  @NonNull
  public final TextView noResultsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resolutionSort;

  private FragmentVideoTestResultsBinding(@NonNull FrameLayout rootView, @NonNull TextView connectionTypeSort, @NonNull TextView dateSort, @NonNull LinearLayout listHeadVideoTestResult, @NonNull TextView loadTimeSort, @NonNull TextView noResultsView, @NonNull RecyclerView recyclerView, @NonNull TextView resolutionSort) {
    this.rootView = rootView;
    this.connectionTypeSort = connectionTypeSort;
    this.dateSort = dateSort;
    this.listHeadVideoTestResult = listHeadVideoTestResult;
    this.loadTimeSort = loadTimeSort;
    this.noResultsView = noResultsView;
    this.recyclerView = recyclerView;
    this.resolutionSort = resolutionSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * not attached.
   */
  @NonNull
  public static FragmentVideoTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentVideoTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // expects; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_video_test_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTestResultsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view that was not found.
    int id;
    // A null lookup breaks out of this block; lookups run in the order written and stop at the
    // first miss.
    missingId: {
      id = R.id.connection_type_sort;
      TextView connectionTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeSort == null) {
        break missingId;
      }

      id = R.id.date_sort;
      TextView dateSort = ViewBindings.findChildViewById(rootView, id);
      if (dateSort == null) {
        break missingId;
      }

      id = R.id.list_head_video_test_result;
      LinearLayout listHeadVideoTestResult = ViewBindings.findChildViewById(rootView, id);
      if (listHeadVideoTestResult == null) {
        break missingId;
      }

      id = R.id.load_time_sort;
      TextView loadTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (loadTimeSort == null) {
        break missingId;
      }

      id = R.id.no_results_view;
      TextView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resolution_sort;
      TextView resolutionSort = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSort == null) {
        break missingId;
      }

      // Built only when all seven lookups have succeeded; the FrameLayout cast can still fail with
      // ClassCastException if the layout root is of another type.
      return new FragmentVideoTestResultsBinding((FrameLayout) rootView, connectionTypeSort, dateSort, listHeadVideoTestResult, loadTimeSort, noResultsView, recyclerView, resolutionSort);
    }
    // For example, a layout without recycler_view ends here with id equal to R.id.recycler_view,
    // and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
