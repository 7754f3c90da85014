/*
 * Pairs a view with its parent ViewGroup and a mutable Listener, which is null until assigned. The
 * Listener receives either a PopupMenu result or a cancel. Subclasses of EmptyListener need only
 * implement onResult, because its final onCancel does nothing.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

public final class ViewHost {

    public final View view;

    public final ViewGroup parent;

    public Listener listener;

    public ViewHost(View view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
    }

    public interface Listener {

        void onResult(@NonNull PopupMenu widget);

        void onCancel();

        /** Base listener that ignores cancellation. */
        abstract class EmptyListener implements Listener {

            @Override
            public final void onCancel() {
            }
        }
    }
}
