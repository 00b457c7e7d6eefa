/*
 * Wraps one child view and draws a ripple of the given colour over it when it is touched. A click
 * listener set on the layout is set on the child, so the listener receives the child view.
 */
package cloud.zentetro.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getChildView() {
        return getChildAt(0);
    }

    public void setRippleColor(int color) {
        getChildView().setForeground(new RippleDrawable(ColorStateList.valueOf(color), null,
                new ColorDrawable(Color.WHITE)));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        getChildView().setOnClickListener(listener);
    }
}
