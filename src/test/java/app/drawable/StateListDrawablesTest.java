/*
 * Tests StateListDrawables, which builds a StateListDrawable from resource ids or from drawables,
 * with the entries in a fixed order and an empty state set at the end.
 */
package app.drawable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateListDrawablesTest {

    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int CHECKED = android.R.attr.state_checked;
    private static final int ENABLED = android.R.attr.state_enabled;

    @Test
    public void resourceIdsBecomeASelectorAndMinusOneLeavesItsStateOut() {
        Context context = RuntimeEnvironment.getApplication();
        StateListDrawable selector = StateListDrawables.selectorFromResources(context,
                base.R.drawable.ic_notify, base.R.drawable.ic_switch_off, -1, -1, base.R.drawable.ic_switch_off);
        assertEquals(3, selector.getStateCount());
        assertArrayEquals(new int[]{PRESSED}, selector.getStateSet(0));
        // A negative attribute means "this state is absent", so this entry matches a view that is
        // not enabled.
        assertArrayEquals(new int[]{-ENABLED}, selector.getStateSet(1));
        // An empty set matches every state, so it must come last or it would hide the entries
        // after it.
        assertArrayEquals(new int[]{}, selector.getStateSet(2));
    }

    @Test
    public void firstMatchingStateWinsAndTheEmptySetIsTheFallback() {
        // The distinct colours exist only so that assertSame can tell the drawables apart.
        ColorDrawable normal = new ColorDrawable(1), pressed = new ColorDrawable(2), checked = new ColorDrawable(3),
                focused = new ColorDrawable(4), disabled = new ColorDrawable(5);
        StateListDrawable selector = StateListDrawables.buildStateList(normal, pressed, checked, focused, disabled);

        // Checked and pressed are both set. StateListDrawable takes the first entry that matches,
        // and pressed comes before checked.
        selector.setState(new int[]{CHECKED, PRESSED, ENABLED});
        assertSame(pressed, selector.getCurrent());
        selector.setState(new int[]{CHECKED});
        assertSame(checked, selector.getCurrent());
        selector.setState(new int[]{ENABLED});
        assertSame(normal, selector.getCurrent());
        // An empty state matches no entry except the last one, which holds disabled.
        selector.setState(new int[]{});
        assertSame(disabled, selector.getCurrent());
    }
}
