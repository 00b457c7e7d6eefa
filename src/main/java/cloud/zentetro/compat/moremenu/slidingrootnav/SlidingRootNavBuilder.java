/*
 * Puts a menu layout under an activity's root content view: build() takes the content view out of
 * its parent, puts a SlidingRootNavLayout holding the menu and then the content view in its place,
 * and sets the toolbar's navigation button to open the menu.
 */
package cloud.zentetro.compat.moremenu.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

/**
 * Each with method stores one setting and returns the builder for chaining; build reads them all
 * once, wraps the content view and returns the new layout.
 */
public class SlidingRootNavBuilder {
    /** Key under which a saved state tells whether the menu was open. */
    public static final String EXTRA_IS_OPENED = "extra_is_opened";

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private Bundle savedState;
    private int menuLayoutRes;
    private int dragDistanceDp;
    /**
     * 1 leaves the root view at full size while the menu is open.
     */
    private float rootViewScale = 1f;
    private int rootViewElevationDp;
    private View contentView;
    /**
     * LEFT unless withGravity chooses otherwise.
     */
    private SlideGravity gravity = SlideGravity.LEFT;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(@LayoutRes int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withDragDistance(int dp) {
        this.dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        this.rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        this.rootViewElevationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withContentView(View view) {
        this.contentView = view;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNavLayout build() {
        // Distances are given in dp and converted to pixels; 240 dp at density 2.75 gives 660 px,
        // rounded for the drag distance, while the elevation stays a float.
        float density = activity.getResources().getDisplayMetrics().density;
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, contentView,
                Math.round(dragDistanceDp * density), rootViewScale, rootViewElevationDp * density, gravity);
        // The content view must already be set and attached to a ViewGroup, or this throws; its
        // index is kept so the new layout takes the same place among its siblings.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        // A view can have only one parent, so it must be removed before it is added to the new
        // layout, or addView throws IllegalStateException.
        parent.removeView(contentView);
        // Inflating against the layout without attaching gives the menu FrameLayout params; it is
        // added first, so the content view is drawn above it.
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(layout, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The toolbar is optional; with one, its navigation button opens the menu with animation.
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            toolbar.setNavigationOnClickListener(v -> layout.openMenu(true));
        }
        // A saved state takes priority; when it lacks the key, or there is none, the value from
        // withMenuOpened is used.
        boolean opened = savedState != null ? savedState.getBoolean(EXTRA_IS_OPENED, menuOpened) : menuOpened;
        if (opened) {
            // Opened without animation, so a restored screen shows the menu already open.
            layout.openMenu(false);
        }
        return layout;
    }
}
