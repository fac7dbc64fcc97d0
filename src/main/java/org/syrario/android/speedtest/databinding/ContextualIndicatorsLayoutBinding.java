/*
 * Binds a layout whose only looked-up view is the indicators holder: bind finds that view under
 * the given root and hands it to ContextualIndicatorsHolderBinding.bind, keeping the nested
 * binding as a field. inflate adds the layout's children to parent and binds parent, so parent is
 * the root.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/contextual_indicators_layout (generated form), a merge layout bound on
 * the speed-test tab's root: the included indicators holder.
 */
public final class ContextualIndicatorsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding; the four indicator items are reached through it, for example
   * contextualIndicatorsHolder.webBrowsingItem.
   */
  @NonNull
  public final ContextualIndicatorsHolderBinding contextualIndicatorsHolder;

  private ContextualIndicatorsLayoutBinding(@NonNull View rootView,
      @NonNull ContextualIndicatorsHolderBinding contextualIndicatorsHolder) {
    this.rootView = rootView;
    this.contextualIndicatorsHolder = contextualIndicatorsHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualIndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent the children are attached to parent, which is then searched for the
    // holder.
    inflater.inflate(R.layout.contextual_indicators_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ContextualIndicatorsLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.contextual_indicators_holder;
    // Found as a plain View; its class is checked only by the cast inside the nested bind.
    View contextualIndicatorsHolder = ViewBindings.findChildViewById(rootView, id);
    if (contextualIndicatorsHolder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A missing item inside the holder throws from the nested bind and names that item's id, not
    // the holder's.
    return new ContextualIndicatorsLayoutBinding(rootView,
        ContextualIndicatorsHolderBinding.bind(contextualIndicatorsHolder));
  }
}
