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

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText email;

    @NonNull
    public final ConstraintLayout frameLayout3;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final Button toRegister;

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps attaching under this method's
        // control. With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
                                 @NonNull ConstraintLayout frameLayout3, @NonNull Button loginButton,
                                 @NonNull EditText password, @NonNull TextView textView12,
                                 @NonNull Button toRegister) {
        this.rootView = rootView;
        this.email = email;
        this.frameLayout3 = frameLayout3;
        this.loginButton = loginButton;
        this.password = password;
        this.textView12 = textView12;
        this.toRegister = toRegister;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        int id;
        // id always holds the id being looked up, so the exception below reports the first missing
        // child. For example, if email and login_button exist but password does not, id is
        // R.id.password when the chain falls through.
        id = R.id.email;
        EditText email = (EditText)ViewBindings.findChildViewById(view, R.id.email);
        if (email != null) {
            // There is no lookup here: the root itself becomes frameLayout3. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout frameLayout3 = (ConstraintLayout)view;
            id = R.id.login_button;
            Button loginButton = (Button)ViewBindings.findChildViewById(view, R.id.login_button);
            if (loginButton != null) {
                id = R.id.password;
                EditText password = (EditText)ViewBindings.findChildViewById(view, R.id.password);
                if (password != null) {
                    id = R.id.textView12;
                    TextView textView12 = (TextView)ViewBindings.findChildViewById(view, R.id.textView12);
                    if (textView12 != null) {
                        id = R.id.to_register;
                        Button toRegister = (Button)ViewBindings.findChildViewById(view, R.id.to_register);
                        if (toRegister != null) {
                            return new FragmentLoginBinding((ConstraintLayout)view, email, frameLayout3, loginButton, password, textView12, toRegister);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into package:type/entry form, so the message ends in
        // something like com.obroto.bestvpn.bestvpn:id/password.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
