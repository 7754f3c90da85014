/*
 * Binds fragment_onboarding_page1_var2, a ConstraintLayout with an ImageView and a TextView. It
 * mirrors the page1 binding against a different layout resource. inflate creates the tree and
 * passes its root to bind. bind finds both children by id and either returns a binding holding
 * them with the root or throws, naming the missing one.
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
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentOnboardingPage1Var2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    @NonNull
    public static FragmentOnboardingPage1Var2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false inflates the layout unattached, so the root's XML layout params
        // are not applied to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboardingPage1Var2Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here; addView below attaches only on request, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_page1_var2, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentOnboardingPage1Var2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10,
                                               @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    @NonNull
    public static FragmentOnboardingPage1Var2Binding bind(@NonNull View view) {
        int id;
        // The image is looked up first and the text second, with id tracking each one. If
        // imageView10 is missing, the throw names R.id.imageView10 and textView19 is never
        // searched.
        id = R.id.imageView10;
        ImageView imageView10 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = (TextView)ViewBindings.findChildViewById(view, R.id.textView19);
            if (textView19 != null) {
                return new FragmentOnboardingPage1Var2Binding((ConstraintLayout)view, imageView10, textView19);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
