/*
 * Exposes a FrameLayout root's scroll view, background view, content layout, three body texts,
 * title, button and an optional image. inflate builds the tree from
 * R.layout.video_enticement_dialog and passes it to bind. bind finds eight required children by id
 * and throws a NullPointerException naming the first missing one. The image may be absent, in
 * which case it is stored as null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public final class VideoEnticementDialogBinding implements ViewBinding {
  /**
   * The only root in these bindings typed as FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView body1;

  @NonNull
  public final AppCompatTextView body2;

  @NonNull
  public final AppCompatTextView body3;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View enticementBackground;

  /**
   * The one field that may be null. Callers must check it before use, since bind stores whatever
   * the lookup returns.
   */
  @Nullable
  public final ImageView imagePlaceholder;

  @NonNull
  public final PillButtonV2 okButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  private VideoEnticementDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView body1,
      @NonNull AppCompatTextView body2, @NonNull AppCompatTextView body3,
      @NonNull ConstraintLayout content, @NonNull View enticementBackground,
      @Nullable ImageView imagePlaceholder, @NonNull PillButtonV2 okButton,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.content = content;
    this.enticementBackground = enticementBackground;
    this.imagePlaceholder = imagePlaceholder;
    this.okButton = okButton;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEnticementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, and parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.video_enticement_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true. The view is added before bind, so
      // a bind failure leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEnticementDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a different order from the constructor parameters. scrollView is checked
      // first, so if it is missing the message names scrollView2 and none of the others is
      // searched.
      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.video_enticement;
      View enticementBackground = ViewBindings.findChildViewById(rootView, id);
      if (enticementBackground == null) {
        break missingId;
      }

      id = R.id.video_enticement_body_1;
      AppCompatTextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.video_enticement_body_2;
      AppCompatTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.video_enticement_body_3;
      AppCompatTextView body3 = ViewBindings.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.video_enticement_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No null check: this view may be missing.
      id = R.id.video_enticement_image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here, so the optional image's id can never reach the error message even
      // when that view is absent.
      id = R.id.video_enticement_ok;
      PillButtonV2 okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.video_enticement_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every required lookup has passed, and a root of
      // another type throws ClassCastException here.
      return new VideoEnticementDialogBinding((FrameLayout) rootView, body1, body2, body3, content,
          enticementBackground, imagePlaceholder, okButton, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
