/*
 * Binds the fragment_onboarding_page3_var3 layout: a ConstraintLayout root, one image view and two
 * text views held in final fields. inflate creates the layout and passes its root to bind. bind
 * checks each child by ID in a fixed order and constructs the binding, through the private
 * constructor, only if all three are present, so no field of an instance is ever null.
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
 * Binding for fragment_onboarding_page3_var3.
 */
public final class FragmentOnboardingPage3Var3Binding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    private FragmentOnboardingPage3Var3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull TextView textView19, @NonNull TextView textView20) {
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
    public static FragmentOnboardingPage3Var3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPage3Var3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root that bind needs rather than parent.
        // parent still supplies layout parameters, and because addView is called on it directly,
        // it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_page3_var3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPage3Var3Binding bind(@NonNull View rootView) {
        // id is set before each lookup in the order imageView10, textView19, textView20. For
        // example, if only textView20 is missing, the exception names textView20.
        int id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 != null) {
                id = R.id.textView20;
                TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
                if (textView20 != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    return new FragmentOnboardingPage3Var3Binding((ConstraintLayout) rootView, imageView10, textView19, textView20);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
