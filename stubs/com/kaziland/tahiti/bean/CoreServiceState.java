/* Stand-in for the VPN core's service state: one of states.CoreStates, an error code and a test progress. */
package com.kaziland.tahiti.bean;

public class CoreServiceState {
    private final int state;
    private final int error;
    private final int progress;

    public CoreServiceState(int state, int error, int progress) {
        this.state = state;
        this.error = error;
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public int getError() {
        return error;
    }

    public int getProgress() {
        return progress;
    }
}
