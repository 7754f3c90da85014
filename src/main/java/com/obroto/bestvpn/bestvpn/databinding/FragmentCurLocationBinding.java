/*
 * Binds the fragment_cur_location layout, a ConstraintLayout root holding a location icon, a
 * location title and a menu image, to typed final fields. inflate produces the root view and hands
 * it to bind. bind looks up the three child ids in order and throws a NullPointerException naming
 * the first one that is absent.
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

public final class FragmentCurLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout curLocationLayout;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final ImageView menuImage;

    private FragmentCurLocationBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout curLocationLayout,
            @NonNull final ImageView locationIcon, @NonNull final TextView locationTitle,
            @NonNull final ImageView menuImage) {
        this.rootView = rootView;
        this.curLocationLayout = curLocationLayout;
        this.locationIcon = locationIcon;
        this.locationTitle = locationTitle;
        this.menuImage = menuImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent serves only for layout parameters;
        // attaching is left to addView, so bind still receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_cur_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurLocationBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked; curLocationLayout and getRoot() are then
        // the same object.
        ConstraintLayout curLocationLayout = (ConstraintLayout) rootView;

        int id;
        // Lookups run in the order icon, title, menu; if several views are missing, only the first
        // one is reported.
        missingId: {
            id = R.id.location_icon;
            ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.location_title;
            TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }

            id = R.id.menu_image;
            ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            return new FragmentCurLocationBinding((ConstraintLayout) rootView, curLocationLayout,
                    locationIcon, locationTitle, menuImage);
        }
        // After a break, id holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
