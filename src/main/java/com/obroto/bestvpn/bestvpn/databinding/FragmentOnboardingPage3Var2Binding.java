/*
 * Binds the fragment_onboarding_page3_var2 layout's root, its image view and its text view into
 * final fields. Callers either inflate the layout, which ends in bind, or call bind on an existing
 * view. Only bind uses the private constructor, so both view fields are always set.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obroto.bestvpn.bestvpn.R;

/**
 * Binding for fragment_onboarding_page3_var2.
 */
public final class FragmentOnboardingPage3Var2Binding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    private FragmentOnboardingPage3Var2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPage3Var2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPage3Var2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed for attach so that the inflated root, not parent, is returned. Attaching
        // is done afterwards with addView, which would fail on a null parent if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_onboarding_page3_var2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPage3Var2Binding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, so the exception message names whichever view was
        // not found. For example, a missing imageView10 ends the checks at once and is reported.
        int id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 != null) {
                // This cast assumes the layout root is a ConstraintLayout.
                return new FragmentOnboardingPage3Var2Binding((ConstraintLayout) rootView, imageView10, textView19);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
