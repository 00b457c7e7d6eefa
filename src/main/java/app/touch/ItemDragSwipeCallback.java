/*
 * Drives drag and swipe for list items, excluding four reserved view types, and forwards each
 * gesture phase to the adapter. onSelectedChanged calls onItemDragStart or onItemSwipeStart when a
 * gesture starts and tags the item view. clearView later reads that tag to call onItemDragEnd or
 * onItemSwipeClear exactly once, then clears it, so each start call is paired with one end call.
 * onMoved passes both holders to onItemDragMoving, and onSwiped calls onItemSwiped. During a swipe,
 * onChildDrawOver lets onItemSwiping draw into the strip the item has uncovered.
 */
package app.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import res.R;

public class ItemDragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Drag defaults to all four directions. Swipe defaults to END only.
     */
    private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private int swipeFlags = ItemTouchHelper.END;
    private BaseItemDraggableAdapter adapter;
    /**
     * ItemTouchHelper treats a swipe as complete at this fraction of the item's width: 0.7 on a
     * 1000px item means 700px.
     */
    private float swipeThreshold = 0.7f;
    /**
     * Fraction of the item's size the drag must travel before ItemTouchHelper looks for a target
     * to swap with.
     */
    private float moveThreshold = 0.1f;

    public ItemDragSwipeCallback(BaseItemDraggableAdapter adapter) {
        this.adapter = adapter;
    }

    // View types reserved by the adapter, excluded from drag and swipe
    private boolean isSpecialViewType(RecyclerView.ViewHolder viewHolder) {
        int t = viewHolder.getItemViewType();
        return t == 273 ||
                t == 546 ||
                t == 819 ||
                t == 1365;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // A drop is accepted only between holders of the same view type, so items never swap
        // across types.
        if (current.getItemViewType() == target.getItemViewType()) {
            return true;
        }
        return false;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Runs after super, so onItemDragMoving receives the dragged and target holders once
        // ItemTouchHelper has recorded the move.
        adapter.onItemDragMoving(viewHolder, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            adapter.onItemDragStart(viewHolder);
            // The tag marks that a drag began, which is how clearView knows to call onItemDragEnd.
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            adapter.onItemSwipeStart(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reserved types get zero movement flags and should never reach here; this guard keeps
        // them from reaching onItemSwiped regardless.
        if (!isSpecialViewType(viewHolder)) {
            adapter.onItemSwiped(viewHolder);
        }
    }

    /**
     * ItemTouchHelper queries getMovementFlags per gesture, so a new value applies from the next
     * gesture onward.
     */
    public void setDragFlags(int dragFlags) {
        this.dragFlags = dragFlags;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setSwipeFlags(int swipeFlags) {
        this.swipeFlags = swipeFlags;
    }

    public void setMoveThreshold(float moveThreshold) {
        this.moveThreshold = moveThreshold;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isSpecialViewType(viewHolder)) return;
        // The tag is null if no drag ever started on this view. Resetting it to false stops a
        // later clearView from calling onItemDragEnd again.
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && (Boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
            adapter.onItemDragEnd(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
        }
        // Same pairing as above, but for swipes: onItemSwipeClear runs only if onSelectedChanged
        // tagged a swipe start.
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && (Boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
            adapter.onItemSwipeClear(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return adapter.isItemSwipeEnable();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isSpecialViewType(viewHolder)) {
            // Zero drag and swipe flags make reserved view types inert to both gestures.
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging never starts from a long press here.
        return false;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            View itemView = viewHolder.itemView;
            // The canvas is saved here and restored after onItemSwiping, so this clip and translate
            // don't affect drawing of other children.
            c.save();
            // Example with left 0, right 1000 and dX -300: the else branch clips x 700..1000 and
            // moves the origin to 700, so onItemSwiping draws in coordinates local to the uncovered
            // strip.
            if (dX > 0) {
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                c.translate(itemView.getLeft(), itemView.getTop());
            } else {
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }
            adapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
            c.restore();
        }
    }
}
