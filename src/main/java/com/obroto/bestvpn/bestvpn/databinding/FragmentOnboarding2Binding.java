/*
 * Binds fragment_onboarding2, a ConstraintLayout screen with two buttons, an image, a
 * LinearLayout, a TabLayout and a ViewPager2. inflate builds the tree from the layout and hands
 * the root to bind. bind looks up the six children by id in a fixed order and stops at the first
 * one it does not find. The root appears twice in the binding, as rootView and as frameLayout5.
 * Every field is final and set once in the private constructor, so a binding only describes the
 * tree it was bound to.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentOnboarding2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button3;

    @NonNull
    public final ConstraintLayout frameLayout5;

    @NonNull
    public final Button imageButton;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TabLayout pagerTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since attach is false. addView performs the
        // attach when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_onboarding2, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentOnboarding2Binding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
                                       @NonNull ConstraintLayout frameLayout5, @NonNull Button imageButton,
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
    public static FragmentOnboarding2Binding bind(@NonNull View view) {
        int id;
        // id tracks the view being looked up so the exception can name it. With five of the six
        // children present and viewPager missing, id is R.id.viewPager at the throw.
        id = R.id.button3;
        Button button3 = (Button)ViewBindings.findChildViewById(view, R.id.button3);
        if (button3 != null) {
            // The root is taken as frameLayout5 without a lookup. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout frameLayout5 = (ConstraintLayout)view;
            id = R.id.imageButton;
            // imageButton is cast to Button here, so the view with this id must be a Button or a
            // subclass of it, or the cast throws.
            Button imageButton = (Button)ViewBindings.findChildViewById(view, R.id.imageButton);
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
                                // frameLayout5 is passed twice, filling rootView and frameLayout5
                                // with the same object.
                                return new FragmentOnboarding2Binding(frameLayout5, button3, frameLayout5, imageButton, imageView5, linearLayout, pagerTabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returns null. getResourceName renders id as
        // package:type/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
