/*
 * Binds the views of the fragment_onboarding_page1_var3 layout. inflate creates the layout and
 * passes its root to bind, which looks up one image view and two text views by ID and stores them
 * with the root in final fields. The constructor is private and only bind calls it, so every field
 * of a finished binding is set and non-null.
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
 * Binding for fragment_onboarding_page1_var3.
 */
public final class FragmentOnboardingPage1Var3Binding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    private FragmentOnboardingPage1Var3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull TextView textView19, @NonNull TextView textView20) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPage1Var3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPage1Var3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when attaching, so that inflate returns the layout's own
        // root and not parent; parent, if given, still supplies layout parameters. When
        // attachToParent is true, parent must be non-null because it is then used directly.
        View root = inflater.inflate(R.layout.fragment_onboarding_page1_var3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPage1Var3Binding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure the exception names the first view that
        // was not found. For example, if imageView10 is found but textView19 is not, id holds
        // R.id.textView19.
        int id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 != null) {
                id = R.id.textView20;
                TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
                if (textView20 != null) {
                    // The layout root must be a ConstraintLayout, or this cast fails.
                    return new FragmentOnboardingPage1Var3Binding((ConstraintLayout) rootView, imageView10, textView19, textView20);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
