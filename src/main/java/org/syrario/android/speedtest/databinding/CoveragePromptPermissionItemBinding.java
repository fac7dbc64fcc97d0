/*
 * Wraps a layout that needs no child lookups: the binding holds only its LinearLayout root.
 * CoveragePromptBinding calls bind on the permission row it finds, and inflate offers the same for
 * standalone use, creating the view detached and adding it to parent only when asked.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of coverage_prompt_permission_item (no views with ids: the root only).
 */
public final class CoveragePromptPermissionItemBinding implements ViewBinding {
  /**
   * The only view this binding exposes, reached through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  private CoveragePromptPermissionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoveragePromptPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.coverage_prompt_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoveragePromptPermissionItemBinding bind(@NonNull View rootView) {
    // The argument is checked even though it is annotated @NonNull, so a null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException here.
    return new CoveragePromptPermissionItemBinding((LinearLayout) rootView);
  }
}
