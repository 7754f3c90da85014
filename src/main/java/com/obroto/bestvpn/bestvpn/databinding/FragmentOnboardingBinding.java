/*
 * Binds fragment_onboarding, a ConstraintLayout containing a Button, an ImageButton, an ImageView,
 * a LinearLayout, a TabLayout and a ViewPager2. inflate builds the tree and calls bind on the
 * root. bind finds each child by id in sequence and throws on the first one not present. The root
 * is exposed as both getRoot() and frameLayout5, which refer to one object. Unlike the numbered
 * onboarding bindings, imageButton here is typed as ImageButton, so the layout's view with that id
 * must be an ImageButton.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obroto.bestvpn.bestvpn.R;

public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button3;

    @NonNull
    public final ConstraintLayout frameLayout5;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TabLayout pagerTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, so params come from parent without adding to it.
        // addView then attaches only when attachToParent is true, and that requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
                                       @NonNull ConstraintLayout frameLayout5, @NonNull ImageButton imageButton,
                                       @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout,
                                       @NonNull TabLayout pagerTabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button3 = button3;
        this.frameLayout5 = frameLayout5;
        this.imageButton = imageButton;
        this.imageView5 = imageView5;
        this.linearLayout = linearLayout;
        this.pagerTabLayout = pagerTabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View view) {
        int id;
        // id mirrors the current lookup, so whichever child is first found missing is the one the
        // exception names. For example, if pagerTabLayout is absent, id is R.id.pagerTabLayout and
        // viewPager is never searched.
        id = R.id.button3;
        Button button3 = (Button)ViewBindings.findChildViewById(view, R.id.button3);
        if (button3 != null) {
            // The root is reused as frameLayout5 rather than looked up. The cast throws
            // ClassCastException unless the root is a ConstraintLayout.
            ConstraintLayout frameLayout5 = (ConstraintLayout)view;
            id = R.id.imageButton;
            // The view must be an ImageButton or a subclass of it, or this cast throws
            // ClassCastException.
            ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.imageButton);
            if (imageButton != null) {
                id = R.id.imageView5;
                ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView5);
                if (imageView5 != null) {
                    id = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout);
                    if (linearLayout != null) {
                        id = R.id.pagerTabLayout;
                        TabLayout pagerTabLayout = (TabLayout)ViewBindings.findChildViewById(view, R.id.pagerTabLayout);
                        if (pagerTabLayout != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager != null) {
                                // The root goes in twice, once as rootView and once as
                                // frameLayout5.
                                return new FragmentOnboardingBinding(frameLayout5, button3, frameLayout5, imageButton, imageView5, linearLayout, pagerTabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. getResourceName formats id as
        // package:type/entry in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
