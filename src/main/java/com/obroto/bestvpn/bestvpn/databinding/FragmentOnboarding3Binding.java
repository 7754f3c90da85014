/*
 * Binds fragment_onboarding3, a ConstraintLayout holding two buttons, an ImageView, a
 * LinearLayout, a TabLayout and a ViewPager2. Calling inflate produces the view tree and passes
 * its root to bind. bind resolves the six children by id one after another and gives up at the
 * first absent one. The root is stored both as rootView and as frameLayout5, so getRoot() and
 * frameLayout5 are the same view. Because the constructor is private, every instance has been
 * through these lookups.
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

public final class FragmentOnboarding3Binding implements ViewBinding {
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
    public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in this call; the optional attach happens through addView below.
        // That path dereferences parent, so a null parent must not be combined with attachToParent
        // true.
        View root = inflater.inflate(R.layout.fragment_onboarding3, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentOnboarding3Binding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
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
    public static FragmentOnboarding3Binding bind(@NonNull View view) {
        int id;
        // Before each lookup, id is updated to the child being sought, so the thrown message names
        // the first one missing. If only button3 and imageButton exist, the throw reports
        // R.id.imageView5.
        id = R.id.button3;
        Button button3 = (Button)ViewBindings.findChildViewById(view, R.id.button3);
        if (button3 != null) {
            // frameLayout5 needs no lookup because it is the root view. The cast throws
            // ClassCastException if the root is of another type.
            ConstraintLayout frameLayout5 = (ConstraintLayout)view;
            id = R.id.imageButton;
            // The view with id imageButton is cast to Button, so it has to be a Button or a
            // subclass.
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
                                // The same root object fills both the rootView and frameLayout5
                                // parameters.
                                return new FragmentOnboarding3Binding(frameLayout5, button3, frameLayout5, imageButton, imageView5, linearLayout, pagerTabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here. The message ends with the resource name of id, in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
