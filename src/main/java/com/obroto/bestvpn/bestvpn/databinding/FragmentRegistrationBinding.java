/*
 * Builds typed handles to the registration layout's views: an email field, two password fields, a
 * button and a text view under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks each required child before constructing the binding. If a child is missing, bind throws
 * instead of returning, so a binding that is handed back has every looked-up field set.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final TextView textView12;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull ConstraintLayout frameLayout3, @NonNull Button loginButton,
      @NonNull EditText password, @NonNull EditText password2, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.email = email;
    this.frameLayout3 = frameLayout3;
    this.loginButton = loginButton;
    this.password = password;
    this.password2 = password2;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so here the parent only
    // supplies layout params and addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still holds the id that failed. For example, if the password field is missing,
    // email and login_button pass first and the block exits with id equal to R.id.password.
    missingId: {
      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.login_button;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new FragmentRegistrationBinding((ConstraintLayout) rootView, email, frameLayout3,
          loginButton, password, password2, textView12);
    }
    // Converts the numeric id into its package-qualified resource name so the exception message
    // can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
