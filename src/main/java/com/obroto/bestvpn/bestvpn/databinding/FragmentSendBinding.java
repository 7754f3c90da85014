/*
 * Gives typed access to the send layout, whose ScrollView root holds a button, two text inputs and
 * two text views. inflate builds the view tree and hands it to bind. bind checks the five required
 * children in a fixed order and stops at the first one it cannot find, reporting it by resource
 * name. The fields are final and filled only after every check passes, so callers can use them
 * directly for as long as they hold the binding.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentSendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final EditText editTextTextMultiLine2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private FragmentSendBinding(@NonNull ScrollView rootView, @NonNull Button button2,
      @NonNull EditText editTextTextEmailAddress, @NonNull EditText editTextTextMultiLine2,
      @NonNull TextView textView10, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.button2 = button2;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.editTextTextMultiLine2 = editTextTextMultiLine2;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params. Attaching is a separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // The labeled block works as an early exit: a failed lookup jumps past the constructor to the
    // error path, with id holding that view's id. Lookups go from button2 to textView9, so if both
    // editTextTextEmailAddress and textView9 are missing, only the email field is reported.
    missingId: {
      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editTextTextEmailAddress;
      EditText editTextTextEmailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine2;
      EditText editTextTextMultiLine2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all children were found. A root of another
      // type throws ClassCastException at this point.
      return new FragmentSendBinding((ScrollView) rootView, button2, editTextTextEmailAddress,
          editTextTextMultiLine2, textView10, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
