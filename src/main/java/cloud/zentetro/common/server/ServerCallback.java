package cloud.zentetro.common.server;

/** How a server check ends: its answer, a failure code, a retry on the next server, or no server at all. */
public interface ServerCallback<T> {
    void onSuccess(T entity);

    void onFailure(int code);

    default void onRetry() {
    }

    void onNoServer();
}
