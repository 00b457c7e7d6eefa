/* Stand-in for the VPN core's state rules: its five states, and active meaning connected. */
package states;

public final class CoreStates {
    public static final int DISCONNECTED = 0;
    public static final int TESTING = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    public static final int DISCONNECTING = 4;

    private CoreStates() {
    }

    public static boolean isDisconnected(int state) {
        return state == DISCONNECTED;
    }

    public static boolean isTesting(int state) {
        return state == TESTING;
    }

    public static boolean isConnecting(int state) {
        return state == CONNECTING;
    }

    public static boolean isConnected(int state) {
        return state == CONNECTED;
    }

    public static boolean isDisconnecting(int state) {
        return state == DISCONNECTING;
    }

    public static boolean isActive(int state) {
        return isConnected(state);
    }
}
