package callback;

/** Told how far the side menu is open while it slides, from 0 (hidden) to 1 (open). */
public interface DragListener {
    void onDrag(float progress);
}
