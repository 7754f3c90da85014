/*
 * Gives list-handling code access to a host's RecyclerView and its data: items, counts, visible
 * range, selection, presenter and tracker. It also lets that code drive child measurement, layout,
 * selection, change notifications and scroll state through the host.
 */
package ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.Tracker;

import app.validation.ListItem;
import app.validation.Presenter;

import java.util.HashSet;
import java.util.List;

public interface RecyclerHost {
    Presenter getPresenter();

    int getItemCount();

    int getHeaderCount();

    int getFirstVisible();

    int getLastVisible();

    RecyclerView getView();

    HashSet getSelectedItems();

    void layoutChild(View view, int left, int top, int right, int bottom, boolean relayout);

    void measureChild(View view, int widthSpec, int heightSpec, int widthUsed, int heightUsed);

    void notifyRangeChanged(int start, int count);

    void setChildSelected(View view, boolean selected);

    void setScrollState(int state);

    int getChildPosition(View view);

    List<ListItem> getItems();

    Tracker getTracker();
}
