/*
 * Wraps the feature-request prompt: seven required views, two optional views and an optional
 * nested permission row, all found under a ConstraintLayout root. bind walks the required ids in
 * nested ifs and throws a NullPointerException naming the first one absent. The optional lookups
 * sit between them without touching id, so a missing optional view only leaves its field null and
 * can never be the id reported. inflate creates the prompt detached, adds it to parent only on
 * request, and binds the new root.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of coverage_prompt. The root layout, the permission row and the icon are nullable,
 * as they are in the layout variants that lack them.
 */
public final class CoveragePromptBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; separate from enableFeatureRequestRoot, which is looked
   * up by id and may be null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View enableFeatureRequestBackground;

  @NonNull
  public final TextView enableFeatureRequestBody;

  @NonNull
  public final Button enableFeatureRequestCancel;

  @NonNull
  public final FrameLayout enableFeatureRequestContent;

  @NonNull
  public final TextView enableFeatureRequestDisclaimer;

  /**
   * Null whenever enable_feature_request_icon is not found under the root, so callers check it
   * before use.
   */
  @Nullable
  public final ImageView enableFeatureRequestIcon;

  @NonNull
  public final Button enableFeatureRequestOk;

  /**
   * Null when enable_feature_request_root is not found; binding still succeeds without it.
   */
  @Nullable
  public final ConstraintLayout enableFeatureRequestRoot;

  @NonNull
  public final TextView enableFeatureRequestTitle;

  /**
   * Nested binding of the permission row, or null when foreground_permission_item is not found.
   */
  @Nullable
  public final CoveragePromptPermissionItemBinding foregroundPermissionItem;

  private CoveragePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View enableFeatureRequestBackground, @NonNull TextView enableFeatureRequestBody,
      @NonNull Button enableFeatureRequestCancel, @NonNull FrameLayout enableFeatureRequestContent,
      @NonNull TextView enableFeatureRequestDisclaimer, @Nullable ImageView enableFeatureRequestIcon,
      @NonNull Button enableFeatureRequestOk, @Nullable ConstraintLayout enableFeatureRequestRoot,
      @NonNull TextView enableFeatureRequestTitle,
      @Nullable CoveragePromptPermissionItemBinding foregroundPermissionItem) {
    this.rootView = rootView;
    this.enableFeatureRequestBackground = enableFeatureRequestBackground;
    this.enableFeatureRequestBody = enableFeatureRequestBody;
    this.enableFeatureRequestCancel = enableFeatureRequestCancel;
    this.enableFeatureRequestContent = enableFeatureRequestContent;
    this.enableFeatureRequestDisclaimer = enableFeatureRequestDisclaimer;
    this.enableFeatureRequestIcon = enableFeatureRequestIcon;
    this.enableFeatureRequestOk = enableFeatureRequestOk;
    this.enableFeatureRequestRoot = enableFeatureRequestRoot;
    this.enableFeatureRequestTitle = enableFeatureRequestTitle;
    this.foregroundPermissionItem = foregroundPermissionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoveragePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coverage_prompt, parent, false);
    // parent only supplies layout params above; attachToParent true needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoveragePromptBinding bind(@NonNull View rootView) {
    // Each required view is searched only after the previous one was found, and id is updated just
    // before each search. With background and body present but cancel missing, id holds
    // enable_feature_request_cancel when the nesting falls through, and the message names it.
    int id = R.id.enable_feature_request_background;
    View enableFeatureRequestBackground = ViewBindings.findChildViewById(rootView, id);
    if (enableFeatureRequestBackground != null) {
      id = R.id.enable_feature_request_body;
      TextView enableFeatureRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (enableFeatureRequestBody != null) {
        id = R.id.enable_feature_request_cancel;
        Button enableFeatureRequestCancel = ViewBindings.findChildViewById(rootView, id);
        if (enableFeatureRequestCancel != null) {
          id = R.id.enable_feature_request_content;
          FrameLayout enableFeatureRequestContent = ViewBindings.findChildViewById(rootView, id);
          if (enableFeatureRequestContent != null) {
            id = R.id.enable_feature_request_disclaimer;
            TextView enableFeatureRequestDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (enableFeatureRequestDisclaimer != null) {
              // Optional: looked up by its R.id directly, so id keeps
              // enable_feature_request_disclaimer and a null icon does not stop binding.
              ImageView enableFeatureRequestIcon =
                  ViewBindings.findChildViewById(rootView, R.id.enable_feature_request_icon);
              id = R.id.enable_feature_request_ok;
              Button enableFeatureRequestOk = ViewBindings.findChildViewById(rootView, id);
              if (enableFeatureRequestOk != null) {
                // Optional as well, and id is again left unchanged, so a missing view here is
                // never reported.
                ConstraintLayout enableFeatureRequestRoot =
                    ViewBindings.findChildViewById(rootView, R.id.enable_feature_request_root);
                id = R.id.enable_feature_request_title;
                TextView enableFeatureRequestTitle = ViewBindings.findChildViewById(rootView, id);
                if (enableFeatureRequestTitle != null) {
                  // The row is bound only when its view is found, so the nested bind, which casts
                  // to LinearLayout, runs only on a present view.
                  View foregroundPermissionItem =
                      ViewBindings.findChildViewById(rootView, R.id.foreground_permission_item);
                  CoveragePromptPermissionItemBinding binding_foregroundPermissionItem =
                      foregroundPermissionItem != null
                          ? CoveragePromptPermissionItemBinding.bind(foregroundPermissionItem)
                          : null;
                  // The root cast comes last, after all required views were found; a root of
                  // another class throws ClassCastException here.
                  return new CoveragePromptBinding((ConstraintLayout) rootView,
                      enableFeatureRequestBackground, enableFeatureRequestBody,
                      enableFeatureRequestCancel, enableFeatureRequestContent,
                      enableFeatureRequestDisclaimer, enableFeatureRequestIcon,
                      enableFeatureRequestOk, enableFeatureRequestRoot, enableFeatureRequestTitle,
                      binding_foregroundPermissionItem);
                }
              }
            }
          }
        }
      }
    }
    // Reached by falling out of any of the nested ifs, with id naming the required view that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
