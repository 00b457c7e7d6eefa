package callback;

/** Told when the side menu starts sliding and when it has come to rest. */
public interface DragStateListener {
    void onDragStateChanged(boolean dragging);

    void onDragFinished();
}
