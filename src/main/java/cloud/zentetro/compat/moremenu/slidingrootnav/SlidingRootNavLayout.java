/*
 * Holds the menu under the root content view and opens or closes it by sliding the root view
 * aside, by dragDistance pixels, scaled and raised as the builder says. Drag listeners are told the
 * progress (0 hidden, 1 open) as it slides; drag-state listeners when it starts and when it rests.
 */
package cloud.zentetro.compat.moremenu.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import callback.DragListener;
import callback.DragStateListener;

public class SlidingRootNavLayout extends FrameLayout {
    private final View rootView;
    private final int dragDistance;
    private final float rootViewScale;
    private final float rootViewElevation;
    private final SlideGravity gravity;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    /**
     * The current position, from 0 (hidden) to 1 (open); only applyProgress writes it.
     */
    private float progress;
    /**
     * The running slide, kept so a new slide can cancel it before starting.
     */
    private ValueAnimator animator;

    SlidingRootNavLayout(Context context, View rootView, int dragDistance, float rootViewScale,
                         float rootViewElevation, SlideGravity gravity) {
        super(context);
        this.rootView = rootView;
        this.dragDistance = dragDistance;
        this.rootViewScale = rootViewScale;
        this.rootViewElevation = rootViewElevation;
        this.gravity = gravity;
    }

    public void openMenu(boolean animated) {
        slideTo(1f, animated);
    }

    public void closeMenu(boolean animated) {
        slideTo(0f, animated);
    }

    /**
     * Hidden only at exactly 0, so a menu partway through closing still counts as not hidden.
     */
    public boolean isMenuHidden() {
        return progress == 0f;
    }

    public void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    public void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    /**
     * Drag-state listeners hear the start before any progress change; a jump without animation
     * applies the target and finishes at once.
     */
    private void slideTo(float target, boolean animated) {
        if (animator != null) {
            animator.cancel();
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStateChanged(true);
        }
        if (!animated) {
            applyProgress(target);
            finishSlide();
            return;
        }
        // The animation starts from the current progress, so closing at 0.4 runs from 0.4 to 0,
        // not from 1.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(a -> applyProgress((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag stops a
            // cancelled slide from reporting a finish; the slide that replaced it reports its own.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finishSlide();
                }
            }
        });
        animator.start();
    }

    private void applyProgress(float value) {
        progress = value;
        // With LEFT the root view moves right, in positive X, to uncover the menu; with RIGHT it
        // moves left.
        float direction = gravity == SlideGravity.LEFT ? 1f : -1f;
        rootView.setTranslationX(direction * dragDistance * value);
        // Scale falls linearly from 1 to rootViewScale; with 0.8 at progress 0.5 it is 1 - 0.2 ×
        // 0.5 = 0.9.
        float scale = 1f - (1f - rootViewScale) * value;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
        rootView.setElevation(rootViewElevation * value);
        for (DragListener listener : dragListeners) {
            listener.onDrag(value);
        }
    }

    private void finishSlide() {
        // Each listener gets onDragStateChanged(false) and then onDragFinished, before the next
        // listener is called.
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStateChanged(false);
            listener.onDragFinished();
        }
    }
}
