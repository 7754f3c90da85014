/*
 * Binds the fragment_onboarding_page3 layout's image view and text view, together with its root,
 * into final fields. inflate produces the view tree and calls bind, the only code that constructs
 * an instance. A binding is returned only when both views are found, so its fields are never null.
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
 * Binding for fragment_onboarding_page3.
 */
public final class FragmentOnboardingPage3Binding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    private FragmentOnboardingPage3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPage3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPage3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false gives back the layout's root, not parent, so bind receives
        // the right view. Attachment happens afterwards through addView, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_page3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPage3Binding bind(@NonNull View rootView) {
        // id follows the current lookup, so the exception names the first missing view. For
        // example, if textView19 is absent, the message names textView19.
        int id = R.id.imageView10;
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
            if (textView19 != null) {
                // The root has to be a ConstraintLayout for this cast to succeed.
                return new FragmentOnboardingPage3Binding((ConstraintLayout) rootView, imageView10, textView19);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
