/*
 * Holds typed references to a ConstraintLayout root and its two text views, delete_account_30_days
 * and delete_account_title. The private constructor leaves bind as the only way to get an
 * instance. bind resolves both children by id beneath the given root and returns the binding, or
 * throws naming the first id it could not find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final O2TextView deleteAccount30Days;

  @NonNull
  public final O2TextView deleteAccountTitle;

  private DeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull O2TextView deleteAccount30Days, @NonNull O2TextView deleteAccountTitle) {
    this.rootView = rootView;
    this.deleteAccount30Days = deleteAccount30Days;
    this.deleteAccountTitle = deleteAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.delete_account_30_days;
      O2TextView deleteAccount30Days = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount30Days == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      O2TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DeleteAccountBinding((ConstraintLayout) rootView, deleteAccount30Days,
          deleteAccountTitle);
    }
    // id still holds the lookup that failed, so a missing title, for example, reports the resource
    // name of delete_account_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
