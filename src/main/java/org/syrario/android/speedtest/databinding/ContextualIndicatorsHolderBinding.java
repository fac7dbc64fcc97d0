/*
 * Binds a ConstraintLayout that holds four ContextualIndicatorItemView children and keeps each one
 * as a final field. The root serves twice, as rootView and as contextualIndicatorsHolder.
 * ContextualIndicatorsLayoutBinding calls bind on the view it finds under
 * contextual_indicators_holder, so the same checks apply whether this layout is inflated alone or
 * reached through that binding. inflate creates the holder detached and adds it to parent only on
 * request.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.ContextualIndicatorItemView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/contextual_indicators_holder (generated form): the four contextual
 * indicators of the speed-test tab.
 */
public final class ContextualIndicatorsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contextualIndicatorsHolder;

  @NonNull
  public final ContextualIndicatorItemView onlineGamingItem;

  @NonNull
  public final ContextualIndicatorItemView videoChatItem;

  @NonNull
  public final ContextualIndicatorItemView videoStreamingItem;

  @NonNull
  public final ContextualIndicatorItemView webBrowsingItem;

  private ContextualIndicatorsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextualIndicatorsHolder,
      @NonNull ContextualIndicatorItemView onlineGamingItem,
      @NonNull ContextualIndicatorItemView videoChatItem,
      @NonNull ContextualIndicatorItemView videoStreamingItem,
      @NonNull ContextualIndicatorItemView webBrowsingItem) {
    this.rootView = rootView;
    this.contextualIndicatorsHolder = contextualIndicatorsHolder;
    this.onlineGamingItem = onlineGamingItem;
    this.videoChatItem = videoChatItem;
    this.videoStreamingItem = videoStreamingItem;
    this.webBrowsingItem = webBrowsingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualIndicatorsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only gives layout params; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.contextual_indicators_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualIndicatorsHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any missing-id check.
      ConstraintLayout contextualIndicatorsHolder = (ConstraintLayout) rootView;

      // The items are checked in the order online gaming, video chat, video streaming, web
      // browsing. If video_chat_item is absent, id still equals it when break exits, and the
      // message names video_chat_item even when later items are also absent.
      id = R.id.online_gaming_item;
      ContextualIndicatorItemView onlineGamingItem = ViewBindings.findChildViewById(rootView, id);
      if (onlineGamingItem == null) {
        break missingId;
      }

      id = R.id.video_chat_item;
      ContextualIndicatorItemView videoChatItem = ViewBindings.findChildViewById(rootView, id);
      if (videoChatItem == null) {
        break missingId;
      }

      id = R.id.video_streaming_item;
      ContextualIndicatorItemView videoStreamingItem = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamingItem == null) {
        break missingId;
      }

      id = R.id.web_browsing_item;
      ContextualIndicatorItemView webBrowsingItem = ViewBindings.findChildViewById(rootView, id);
      if (webBrowsingItem == null) {
        break missingId;
      }

      // This cast repeats the one made at the start of the block, so it cannot fail here.
      return new ContextualIndicatorsHolderBinding((ConstraintLayout) rootView,
          contextualIndicatorsHolder, onlineGamingItem, videoChatItem, videoStreamingItem,
          webBrowsingItem);
    }
    // Only reached through a break, with id naming the first missing item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
