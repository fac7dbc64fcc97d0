/*
 * Handles the error screen. It fades the container's content (everything except the top bar) out
 * or in and tells a configuration listener when each fade ends. It also shows an error dialog
 * through the alert helper, closing the previous one first and closing any open dialog on stop.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.mobile4.screens.AlertManagerHelper;

import org.syrario.android.speedtest.china.R;

public class ErrorViewHolder extends InternetViewHolder {
  private final AlertManagerHelper host;
  private AlertDialog dialog;
  private final ChildViewAnimator childAnimator;

  public ErrorViewHolder(Context context, ViewGroup group, Resources resources, ChildViewAnimator animator, AlertManagerHelper host) {
    super(context, group, resources);
    childAnimator = animator;
    this.host = host;
  }

  @Override
  public void onStop() {
    // Closing the dialog before the parent's stop keeps it from staying on screen after this
    // holder stops.
    dismissDialog();
    super.onStop();
  }

  public void hideContent(final ConfigurationListener<ErrorViewHolder> listener) {
    // A null scope ties the fade to the container, and the listener is called only when the fade
    // ends.
    childAnimator.fadeOutChildren(null, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onConfigured(ErrorViewHolder.this);
      }
    });
  }

  public void showContent(final ConfigurationListener<ErrorViewHolder> listener) {
    childAnimator.fadeInChildren(null, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        listener.onConfigured(ErrorViewHolder.this);
      }
    });
  }

  /**
   * Sets alpha at once with no animation, so these children are hidden until a later fade brings
   * them back.
   */
  public void hideChildViews() {
    for (int i = 0; i < getRootView().getChildCount(); i++) {
      View view = getRootView().getChildAt(i);
      if (view.getId() != R.id.app_top_bar) {
        view.setAlpha(0f);
      }
    }
  }

  public void showErrorDialog(int result, final ConfigurationListener<ErrorViewHolder> listener) {
    // Only one dialog is kept, so any earlier one is closed before the field takes the new one.
    dismissDialog();
    int title;
    int body;
    // result code 2 means no server was available
    if (result == 2) {
      title = R.string.error_no_server_title;
      body = R.string.error_no_server_body;
    } else {
      title = R.string.dranenor_speedtest_error_message_title;
      body = R.string.dranenor_speedtest_error_message_body;
    }
    dialog = host.showMessageWithTitle(getContext(),
      title,
      body,
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          listener.onConfigured(ErrorViewHolder.this);
        }
      });
  }

  private void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // The field is cleared even when the dialog had already closed, so a later call does not try
    // to dismiss it again.
    dialog = null;
  }
}
