/*
 * Exercises ItemDragSwipeCallback, attached through an ItemTouchHelper to a RecyclerView in a
 * Robolectric activity, by dispatching synthetic MotionEvents. Five rows of 100 px in a 1000 x
 * 1000 view put row i between y = 100 * i and 100 * i + 99, so a touch's y coordinate selects a
 * row. The adapter's listener appends a label to events for every drag or swipe start and end.
 * Each test compares that list, in order, together with the adapter's final data.
 */
package app.touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemDragSwipeCallbackTest {

    /**
     * Row height in pixels, used both for the item layout and for the touch coordinates in the
     * tests.
     */
    private static final int ROW = 100;

    private final List<String> events = new ArrayList<>();
    private RecyclerView list;
    private Adapter adapter;
    private ItemTouchHelper helper;
    /**
     * Shared by every event of one gesture: only ACTION_DOWN sets it, and each MOVE and UP must
     * report the same down time.
     */
    private long downTime;

    /** Items starting with '#' take the reserved view type 273. */
    static class Adapter extends BaseItemDraggableAdapter<String, RecyclerView.ViewHolder> {
        Adapter(List<String> data) {
            super(data, true);
        }

        @Override
        public int getItemViewType(int position) {
            // With the data built in setUp, only the last item, "#reserved", gets type 273; every
            // other row is type 0.
            return data.get(position).startsWith("#") ? 273 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // A fixed height of ROW pixels keeps row positions predictable, so y = 150 always
            // lands on the second row.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Adapter(new ArrayList<>(Arrays.asList("A", "B", "C", "D", "#reserved")));
        // Each callback only records its label, so the test can check that each start is followed
        // by exactly one end.
        adapter.setListener(new BaseItemDraggableAdapter.Listener() {
            @Override
            public void onDragStart(RecyclerView.ViewHolder holder, int position) {
                events.add("drag start");
            }

            @Override
            public void onDragEnd(RecyclerView.ViewHolder holder, int position) {
                events.add("drag end");
            }

            @Override
            public void onSwipeStart(RecyclerView.ViewHolder holder, int position) {
                events.add("swipe start");
            }

            @Override
            public void onSwipeEnd(RecyclerView.ViewHolder holder, int position) {
                events.add("swipe end");
            }
        });
        list.setAdapter(adapter);
        // 1000 x 1000 gives room for all five rows, 500 px tall in total, so every row is laid out
        // and hit-testable.
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 1000));
        helper = new ItemTouchHelper(new ItemDragSwipeCallback(adapter));
        helper.attachToRecyclerView(list);
        // The initial layout creates view holders, so findViewHolderForAdapterPosition finds rows
        // in the tests.
        settle();
    }

    private void settle() {
        // 0x40000000 is View.MeasureSpec.EXACTLY, so both specs demand exactly 1000 px. Idling the
        // main looper for two seconds then lets the helper's posted work and animations run out.
        list.measure(1000 | 0x40000000, 1000 | 0x40000000);
        list.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void touch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // The final 0 is the meta state; the event is recycled right after dispatch because
        // MotionEvent objects come from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        // Advancing 50 ms of looper time after every event lets the helper process the gesture
        // between events, as real input spacing would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void dragMovesTheItemAndEachStartHasOneEnd() {
        // y = 50 is the middle of row 0 ("A"). startDrag is called while that pointer is down.
        touch(MotionEvent.ACTION_DOWN, 500, 50);
        helper.startDrag(list.findViewHolderForAdapterPosition(0));
        // Moves in 20 px steps from 70 to 290 carry "A" over rows 1 and 2. Releasing at 290,
        // inside row 2, leaves the order B, C, A, D.
        for (int y = 70; y <= 290; y += 20) {
            touch(MotionEvent.ACTION_MOVE, 500, y);
            // Settling after every move relays out the swapped rows before the next move is
            // hit-tested.
            settle();
        }
        touch(MotionEvent.ACTION_UP, 500, 290);
        settle();

        assertEquals(Arrays.asList("B", "C", "A", "D", "#reserved"), adapter.getData());
        assertEquals(Arrays.asList("drag start", "drag end"), events);
    }

    @Test
    public void swipeRemovesTheItemAndEachStartHasOneEnd() {
        // y = 150 is the middle of row 1, so the swipe removes "B".
        swipe(150);
        assertEquals(Arrays.asList("A", "C", "D", "#reserved"), adapter.getData());
        assertEquals(Arrays.asList("swipe start", "swipe end"), events);
    }

    @Test
    public void reservedViewTypesNeitherDragNorSwipe() {
        // y = 450 is row 4, the reserved item. Neither this swipe nor the drag from 450 up to 50
        // may change the data or fire any listener callback.
        swipe(450);
        touch(MotionEvent.ACTION_DOWN, 500, 450);
        helper.startDrag(list.findViewHolderForAdapterPosition(4));
        for (int y = 430; y >= 50; y -= 20) {
            touch(MotionEvent.ACTION_MOVE, 500, y);
            settle();
        }
        touch(MotionEvent.ACTION_UP, 500, 50);
        settle();

        assertEquals(Arrays.asList("A", "B", "C", "D", "#reserved"), adapter.getData());
        assertEquals(Arrays.asList(), events);
    }

    private void swipe(int y) {
        // The gesture starts at x = 50 and moves right in 50 px steps to 950, nearly the full 1000
        // px width, then settles twice, four seconds of looper time, before the caller asserts.
        touch(MotionEvent.ACTION_DOWN, 50, y);
        for (int x = 100; x <= 950; x += 50) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, 950, y);
        settle();
        settle();
    }
}
