// Generated-form view binding for layout legend.xml (written by hand; no data-binding compiler here).
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.syrario.android.speedtest.china.R;

/**
 * Binds legend's root LinearLayout and six required images, a circle and a hole for each of phone,
 * tablet and web, all found once in bind.
 */
public final class LegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView phoneCircle;

  @NonNull
  public final ImageView phoneHole;

  @NonNull
  public final ImageView tabletCircle;

  @NonNull
  public final ImageView tabletHole;

  @NonNull
  public final ImageView webCircle;

  @NonNull
  public final ImageView webHole;

  private LegendBinding(@NonNull LinearLayout rootView, @NonNull ImageView phoneCircle, @NonNull ImageView phoneHole, @NonNull ImageView tabletCircle, @NonNull ImageView tabletHole, @NonNull ImageView webCircle, @NonNull ImageView webHole) {
    this.rootView = rootView;
    this.phoneCircle = phoneCircle;
    this.phoneHole = phoneHole;
    this.tabletCircle = tabletCircle;
    this.tabletHole = tabletHole;
    this.webCircle = webCircle;
    this.webHole = webHole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. The root then gets no layout parameters from a
   * container, so layout_ attributes on the legend's root are ignored at inflation.
   */
  @NonNull
  public static LegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters. Attachment happens on the
    // next line, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after any break it still names the image that was
    // missing, which the throw below turns into a resource name.
    int id;
    missingId: {
      id = R.id.legend_phone_circle;
      ImageView phoneCircle = ViewBindings.findChildViewById(rootView, id);
      if (phoneCircle == null) {
        break missingId;
      }

      id = R.id.legend_phone_hole;
      ImageView phoneHole = ViewBindings.findChildViewById(rootView, id);
      if (phoneHole == null) {
        break missingId;
      }

      id = R.id.legend_tablet_circle;
      ImageView tabletCircle = ViewBindings.findChildViewById(rootView, id);
      if (tabletCircle == null) {
        break missingId;
      }

      id = R.id.legend_tablet_hole;
      ImageView tabletHole = ViewBindings.findChildViewById(rootView, id);
      if (tabletHole == null) {
        break missingId;
      }

      id = R.id.legend_web_circle;
      ImageView webCircle = ViewBindings.findChildViewById(rootView, id);
      if (webCircle == null) {
        break missingId;
      }

      id = R.id.legend_web_hole;
      ImageView webHole = ViewBindings.findChildViewById(rootView, id);
      if (webHole == null) {
        break missingId;
      }

      // Reached only when all six images were found; the cast requires a LinearLayout root or
      // throws ClassCastException.
      return new LegendBinding((LinearLayout) rootView, phoneCircle, phoneHole, tabletCircle, tabletHole, webCircle, webHole);
    }
    // Only reached by a break; the order of lookups above decides which missing image is reported
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
