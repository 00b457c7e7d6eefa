/*
 * Stand-in for the RecyclerView adapter base of a list-adapter library that is not served. It keeps
 * only the members ItemDragSwipeCallback calls, each working on the adapter's own data list:
 * isItemSwipeEnable says whether swiping is on, onItemDragStart/onItemDragEnd start and end a drag,
 * onItemDragMoving moves the dragged item, onItemSwipeStart/onItemSwipeClear start and end a swipe,
 * onItemSwiped removes the swiped item and onItemSwiping draws while swiping. Starts, ends and
 * removals are reported to the Listener.
 */
package com.chad.library.adapter.base;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told of each gesture phase; every method may be left out. */
    public interface Listener {
        default void onDragStart(RecyclerView.ViewHolder holder, int position) {
        }

        default void onDragEnd(RecyclerView.ViewHolder holder, int position) {
        }

        default void onSwipeStart(RecyclerView.ViewHolder holder, int position) {
        }

        default void onSwipeEnd(RecyclerView.ViewHolder holder, int position) {
        }

        default void onSwiped(RecyclerView.ViewHolder holder, int position) {
        }

        default void onSwipeMoving(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY,
                                   boolean isCurrentlyActive) {
        }
    }

    protected final List<T> data;
    private final boolean swipeEnabled;
    private Listener listener = new Listener() {
    };

    protected BaseItemDraggableAdapter(List<T> data, boolean swipeEnabled) {
        this.data = data;
        this.swipeEnabled = swipeEnabled;
    }

    public List<T> getData() {
        return data;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        listener.onDragStart(holder, holder.getAdapterPosition());
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        listener.onDragEnd(holder, holder.getAdapterPosition());
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return;
        }
        // Step by step, so the items between the two places keep their order.
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            Collections.swap(data, i, i + step);
        }
        notifyItemMoved(from, to);
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder holder) {
        listener.onSwipeStart(holder, holder.getAdapterPosition());
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder holder) {
        listener.onSwipeEnd(holder, holder.getAdapterPosition());
    }

    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        listener.onSwiped(holder, position);
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {
        listener.onSwipeMoving(canvas, holder, dX, dY, isCurrentlyActive);
    }
}
