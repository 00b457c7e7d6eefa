/*
 * Builds selector drawables that switch image by view state. selectorFromResources turns each
 * resource id into a Drawable, or null for -1, and hands the five results to buildStateList.
 * buildStateList registers them in a fixed order.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DrawableRes;

public class StateListDrawables {

    public static StateListDrawable selectorFromResources(Context ctx, @DrawableRes int normal, @DrawableRes int pressed,
                                                          @DrawableRes int checked, @DrawableRes int focused,
                                                          @DrawableRes int disabled) {

        // An id of -1 skips the resource lookup entirely, so that slot is registered with a null
        // drawable.
        return buildStateList((normal == -1) ? null : ctx.getResources().getDrawable(normal),
                (pressed == -1) ? null : ctx.getResources().getDrawable(pressed),
                (checked == -1) ? null : ctx.getResources().getDrawable(checked),
                (focused == -1) ? null : ctx.getResources().getDrawable(focused),
                (disabled == -1) ? null : ctx.getResources().getDrawable(disabled));
    }

    public static StateListDrawable buildStateList(Drawable norm, Drawable press, Drawable checked, Drawable focus, Drawable disabled) {
        StateListDrawable stateList = new StateListDrawable();

        // StateListDrawable shows the first entry whose state set matches. For a view that is both
        // pressed and checked, the pressed drawable wins.
        stateList.addState(new int[]{android.R.attr.state_pressed}, press);
        stateList.addState(new int[]{android.R.attr.state_checked}, checked);
        stateList.addState(new int[]{android.R.attr.state_focused}, focus);
        // A negated attribute matches when the state is absent, so this entry applies to views
        // that are not enabled.
        stateList.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        // An empty state set matches every view, so this fallback must stay last or it would hide
        // all entries above it.
        stateList.addState(new int[]{}, norm);

        return stateList;
    }
}
