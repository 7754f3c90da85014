/*
 * Binds the views of the fragment_onboarding_page2 layout, one image view and one text view, to
 * final fields. inflate builds the layout and hands its root to bind, and bind is the only caller
 * of the private constructor. A binding therefore exists only once both views have been found.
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
 * Binding for fragment_onboarding_page2.
 */
public final class FragmentOnboardingPage2Binding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    private FragmentOnboardingPage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, which bind needs. The
        // parent only lends layout parameters and is attached to by hand afterwards, so it must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_page2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPage2Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the view that failed. For
        // example, a layout that has imageView10 but lacks textView19 produces a message for
        // textView19.
        int id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 != null) {
                // The cast requires the root to be a ConstraintLayout.
                return new FragmentOnboardingPage2Binding((ConstraintLayout) rootView, imageView10, textView19);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
