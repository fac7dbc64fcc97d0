/*
 * Exposes three images and three O2TextViews of a ConstraintLayout-rooted tree, plus the root
 * itself as container. inflate builds the tree from R.layout.test_result_view and passes it to
 * bind. bind finds the six children by id and either returns a binding with all fields set or
 * throws a NullPointerException naming the first absent id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class TestResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView personalBestTrophy;

  @NonNull
  public final ImageView testResultIcon;

  @NonNull
  public final ImageView testResultPlaceholder;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final O2TextView speedUnit;

  @NonNull
  public final O2TextView title;

  @NonNull
  public final O2TextView value;

  private TestResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView personalBestTrophy, @NonNull ImageView testResultIcon,
      @NonNull ImageView testResultPlaceholder, @NonNull ConstraintLayout container,
      @NonNull O2TextView speedUnit, @NonNull O2TextView title, @NonNull O2TextView value) {
    this.rootView = rootView;
    this.personalBestTrophy = personalBestTrophy;
    this.testResultIcon = testResultIcon;
    this.testResultPlaceholder = testResultPlaceholder;
    this.container = container;
    this.speedUnit = speedUnit;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only supplies layout params, and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.test_result_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so it remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_personal_best_trophy;
      ImageView personalBestTrophy = ViewBindings.findChildViewById(rootView, id);
      if (personalBestTrophy == null) {
        break missingId;
      }

      id = R.id.iv_test_result;
      ImageView testResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (testResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_result_placeholder;
      ImageView testResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (testResultPlaceholder == null) {
        break missingId;
      }

      // The root is cast after the three image lookups, so a root of the wrong type throws
      // ClassCastException only when those succeed, before any text view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If the unit text is missing, for example, id holds txt_test_result_speed_unit at the
      // break, and the title and value lookups never run.
      id = R.id.txt_test_result_speed_unit;
      O2TextView speedUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedUnit == null) {
        break missingId;
      }

      id = R.id.txt_test_result_title;
      O2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_test_result_value;
      O2TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new TestResultViewBinding((ConstraintLayout) rootView, personalBestTrophy,
          testResultIcon, testResultPlaceholder, container, speedUnit, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
