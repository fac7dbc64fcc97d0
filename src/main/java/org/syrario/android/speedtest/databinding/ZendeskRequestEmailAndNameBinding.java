/*
 * Gives typed access to the toolbar, the two text fields and the submit button of the form layout.
 * inflate takes no parent and always passes null as the root, so the layout's root view gets no
 * parent-based layout params. bind finds the four children in nested checks, and each step assigns
 * id before its lookup. If any lookup fails, control falls through to the exception, which names
 * the id tried last.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds the support e-mail and name form (layout zendesk_request_email_and_name). */
public final class ZendeskRequestEmailAndNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final EditText editTextName;

  public final EditText editTextEmail;

  public final Button submitButton;

  private ZendeskRequestEmailAndNameBinding(LinearLayout rootView, Toolbar toolbar, EditText editTextName,
      EditText editTextEmail, Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editTextName = editTextName;
    this.editTextEmail = editTextEmail;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZendeskRequestEmailAndNameBinding inflate(LayoutInflater inflater) {
    // With a null root, LayoutInflater drops the root element's layout_ attributes. The caller has
    // to give the view params when it adds it to a container.
    return bind(inflater.inflate(R.layout.zendesk_request_email_and_name, null, false));
  }

  public static ZendeskRequestEmailAndNameBinding bind(View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.edit_text_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName != null) {
        id = R.id.edit_text_email;
        EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
        if (editTextEmail != null) {
          id = R.id.submit_button;
          Button submitButton = ViewBindings.findChildViewById(rootView, id);
          if (submitButton != null) {
            return new ZendeskRequestEmailAndNameBinding((LinearLayout) rootView, toolbar, editTextName,
                editTextEmail, submitButton);
          }
        }
      }
    }
    // The nested ifs have the same effect as a labeled break. Only full success returns, and any
    // failure reaches this line with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
