/*
 * Wraps the card footer layout, a ConstraintLayout with an icon and a text view, in an object with
 * direct typed references. inflate builds the view tree and passes it to bind. bind looks up each
 * required child in order and throws, naming the first one it cannot find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class CardFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView footerIcon;

  public final TextView footerText;

  private CardFooterBinding(ConstraintLayout rootView, ImageView footerIcon, TextView footerText) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view; the addView below attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardFooterBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CardFooterBinding((ConstraintLayout) rootView, footerIcon, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
