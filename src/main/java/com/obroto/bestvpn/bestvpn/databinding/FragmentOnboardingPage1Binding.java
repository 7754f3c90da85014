/*
 * Binds fragment_onboarding_page1, a ConstraintLayout with one ImageView and one TextView. inflate
 * builds the tree, and bind looks up both views beneath the root, returning a binding whose fields
 * are never null. Instances come only from inflate or bind, because the constructor is private.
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

public final class FragmentOnboardingPage1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView textView19;

    @NonNull
    public static FragmentOnboardingPage1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and the root's XML layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboardingPage1Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_page1, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentOnboardingPage1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10,
                                           @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    @NonNull
    public static FragmentOnboardingPage1Binding bind(@NonNull View view) {
        int id;
        // imageView10 is resolved before textView19. id always holds the id currently sought, so
        // the exception names the first absent child; for example, R.id.textView19 when only the
        // image is found.
        id = R.id.imageView10;
        ImageView imageView10 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView10);
        if (imageView10 != null) {
            id = R.id.textView19;
            TextView textView19 = (TextView)ViewBindings.findChildViewById(view, R.id.textView19);
            if (textView19 != null) {
                return new FragmentOnboardingPage1Binding((ConstraintLayout)view, imageView10, textView19);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
