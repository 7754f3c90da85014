/*
 * Holds typed references for the fragment_get_premium layout, a ScrollView root with a fragment
 * container, a premium button, a TabLayout, a ViewPager2, a progress bar and two text views.
 * Callers get an instance from either inflate overload or from bind on an existing root. bind
 * resolves the seven child ids in order and throws, naming the first one missing. The fields are
 * final and set once, so the binding stays tied to the view tree it was built from.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obroto.bestvpn.bestvpn.R;

public final class FragmentGetPremiumBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FragmentContainerView buttonsContainer;

    @NonNull
    public final Button getPremiumButton;

    /**
     * TabLayout comes from the Material Components library, so the view under pagerTabLayout must
     * be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final TabLayout pagerTabLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView supscriptionTerm;

    @NonNull
    public final TextView textView3;

    /**
     * The same cast rule applies to the AndroidX ViewPager2 under viewPager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is its only caller, and bind passes only references it has already checked
     * for null.
     */
    private FragmentGetPremiumBinding(@NonNull final ScrollView rootView,
            @NonNull final FragmentContainerView buttonsContainer,
            @NonNull final Button getPremiumButton, @NonNull final TabLayout pagerTabLayout,
            @NonNull final ProgressBar progressBar, @NonNull final TextView supscriptionTerm,
            @NonNull final TextView textView3, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.getPremiumButton = getPremiumButton;
        this.pagerTabLayout = pagerTabLayout;
        this.progressBar = progressBar;
        this.supscriptionTerm = supscriptionTerm;
        this.textView3 = textView3;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGetPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned View is the layout's own root;
        // with true it would return parent, and bind would look for ids under the wrong view.
        View root = inflater.inflate(R.layout.fragment_get_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetPremiumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups start with buttons_container. The order from here down to viewPager decides
            // which id the error names when more than one view is missing.
            id = R.id.buttons_container;
            FragmentContainerView buttonsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.getPremiumButton;
            Button getPremiumButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (getPremiumButton == null) {
                break missingId;
            }

            id = R.id.pagerTabLayout;
            TabLayout pagerTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (pagerTabLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.supscriptionTerm;
            TextView supscriptionTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supscriptionTerm == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ScrollView only at this point, after every lookup has passed, so
            // a root of another type throws ClassCastException here.
            return new FragmentGetPremiumBinding((ScrollView) rootView, buttonsContainer,
                    getPremiumButton, pagerTabLayout, progressBar, supscriptionTerm, textView3,
                    viewPager);
        }
        // id still holds the constant of the failed lookup; getResourceName turns it into a name
        // such as one ending in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
