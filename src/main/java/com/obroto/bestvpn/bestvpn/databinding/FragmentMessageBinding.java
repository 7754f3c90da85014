/*
 * Binds fragment_message, a LinearLayout that holds a content TextView and a sender TextView.
 * inflate builds the tree, and bind finds both text views under the root. The root LinearLayout is
 * stored as rootView and again as messageLayout, so both fields and getRoot() return the same
 * view.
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

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView messageSender;

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Root layout params come from parent while attach stays false. addView attaches only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageContent,
                                   @NonNull LinearLayout messageLayout, @NonNull TextView messageSender) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageLayout = messageLayout;
        this.messageSender = messageSender;
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        int id;
        // messageContent is checked first and messageSender second. id follows each lookup, so the
        // thrown message names whichever view was missing first.
        id = R.id.messageContent;
        TextView messageContent = (TextView)ViewBindings.findChildViewById(view, R.id.messageContent);
        if (messageContent != null) {
            // messageLayout is the root itself, cast without a lookup. It is passed to the
            // constructor for both rootView and messageLayout.
            LinearLayout messageLayout = (LinearLayout)view;
            id = R.id.messageSender;
            TextView messageSender = (TextView)ViewBindings.findChildViewById(view, R.id.messageSender);
            if (messageSender != null) {
                return new FragmentMessageBinding(messageLayout, messageContent, messageLayout, messageSender);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
