/*
 * Binds fragment_message_list, whose LinearLayout root holds a RecyclerView, a text field and a
 * CircularProgressButton from the loadingbutton library. inflate creates the tree from the layout
 * and forwards its root to bind. bind resolves the three children by id. The resulting object
 * exposes them as final public fields alongside getRoot().
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentMessageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EditText messageField;

    @NonNull
    public final CircularProgressButton sendMessage;

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false here, and addView below attaches on request. attachToParent
        // true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private FragmentMessageListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
                                       @NonNull EditText messageField, @NonNull CircularProgressButton sendMessage) {
        this.rootView = rootView;
        this.list = list;
        this.messageField = messageField;
        this.sendMessage = sendMessage;
    }

    @NonNull
    public static FragmentMessageListBinding bind(@NonNull View view) {
        int id;
        // Each view that is found unlocks the next lookup. On the first null the chain drops to
        // the throw with id still holding that view's id; for example, R.id.messageField if the
        // list exists but the field does not.
        id = R.id.list;
        RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            id = R.id.messageField;
            EditText messageField = (EditText)ViewBindings.findChildViewById(view, R.id.messageField);
            if (messageField != null) {
                id = R.id.sendMessage;
                // The cast throws ClassCastException if the view with this id is not a
                // CircularProgressButton.
                CircularProgressButton sendMessage = (CircularProgressButton)ViewBindings.findChildViewById(view, R.id.sendMessage);
                if (sendMessage != null) {
                    return new FragmentMessageListBinding((LinearLayout)view, list, messageField, sendMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
