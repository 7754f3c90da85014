/*
 * Gives typed access to the fragment_debug layout: a ConstraintLayout root holding a RecyclerView
 * under debug_log_list and two buttons, send_log_button and update_log_button. inflate creates the
 * view tree and passes it to bind. bind checks the three ids in order and either builds the
 * instance or throws for the first absent view.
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

public final class FragmentDebugBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView debugLogList;

    @NonNull
    public final Button sendLogButton;

    @NonNull
    public final Button updateLogButton;

    private FragmentDebugBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView debugLogList, @NonNull final Button sendLogButton,
            @NonNull final Button updateLogButton) {
        this.rootView = rootView;
        this.debugLogList = debugLogList;
        this.sendLogButton = sendLogButton;
        this.updateLogButton = updateLogButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent, as in the one-argument overload, the root gets no layout parameters
        // from a container.
        View root = inflater.inflate(R.layout.fragment_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is looked up first, so if both it and a button are missing, the error names
            // debug_log_list.
            id = R.id.debug_log_list;
            RecyclerView debugLogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (debugLogList == null) {
                break missingId;
            }

            id = R.id.send_log_button;
            Button sendLogButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sendLogButton == null) {
                break missingId;
            }

            id = R.id.update_log_button;
            Button updateLogButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateLogButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all three lookups succeed, so
            // a wrong root type shows up as ClassCastException rather than as the missing-id
            // error.
            return new FragmentDebugBinding((ConstraintLayout) rootView, debugLogList, sendLogButton, updateLogButton);
        }
        // getResourceName gives the full package:id/name string for the failing id, for example a
        // name ending in id/send_log_button when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
