/*
 * Wraps one fragment_debug_item view, a LinearLayout root with a single TextView under
 * messageContent. Callers get it from inflate or bind. With only one child to find, bind either
 * returns a binding that holds the root and that TextView, or throws a NullPointerException naming
 * messageContent.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentDebugItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageContent;

    private FragmentDebugItemBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView messageContent) {
        this.rootView = rootView;
        this.messageContent = messageContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout parameters to the
        // root without adding it; addView below attaches only when the caller asks.
        View root = inflater.inflate(R.layout.fragment_debug_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.messageContent;
            TextView messageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even
            // though the child was found.
            return new FragmentDebugItemBinding((LinearLayout) rootView, messageContent);
        }
        // Only messageContent can be missing here, so this message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
