/*
 * Binds the delete-account confirmation layout's manage-subscriptions text under a FrameLayout
 * root. inflate builds the layout unattached, optionally adds it to parent, and binds the new
 * root; bind can also be used alone on a root inflated elsewhere.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the delete-account page (fragment_delete_account_confirmation): the
 * manage-subscriptions link text.
 */
public final class FragmentDeleteAccountConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView manageSubscriptionsCTA;

  private FragmentDeleteAccountConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView manageSubscriptionsCTA) {
    this.rootView = rootView;
    this.manageSubscriptionsCTA = manageSubscriptionsCTA;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    int id = R.id.manage_subscriptions_CTA;
    TextView manageSubscriptionsCTA = ViewBindings.findChildViewById(rootView, id);
    // This is the only required view; without it, bind throws a NullPointerException naming
    // manage_subscriptions_CTA.
    if (manageSubscriptionsCTA == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root.
    return new FragmentDeleteAccountConfirmationBinding((FrameLayout) rootView,
        manageSubscriptionsCTA);
  }
}
