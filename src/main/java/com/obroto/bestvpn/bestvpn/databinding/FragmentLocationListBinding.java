/*
 * Wraps the fragment_location_list layout. inflate builds the view tree and hands its root to
 * bind, which finds the premium button and the locations list beneath that root. bind stores both,
 * with the root, in final fields that are never null. Callers read the views through the public
 * fields and use getRoot() as the view to host. Each call creates a new tree and a new binding,
 * with nothing shared between instances.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentLocationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button goPremiumButton;

    @NonNull
    public final RecyclerView locationsList;

    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be resolved against it, and
        // attach is always false here. Attaching is done by addView below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentLocationListBinding(@NonNull ConstraintLayout rootView, @NonNull Button goPremiumButton,
                                        @NonNull RecyclerView locationsList) {
        this.rootView = rootView;
        this.goPremiumButton = goPremiumButton;
        this.locationsList = locationsList;
    }

    @NonNull
    public static FragmentLocationListBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so when the chain falls through it names the first child
        // that was not found.
        id = R.id.go_premium_button;
        Button goPremiumButton = (Button)ViewBindings.findChildViewById(view, R.id.go_premium_button);
        if (goPremiumButton != null) {
            id = R.id.locations_list;
            RecyclerView locationsList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.locations_list);
            if (locationsList != null) {
                return new FragmentLocationListBinding((ConstraintLayout)view, goPremiumButton, locationsList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
