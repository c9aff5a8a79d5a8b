package com.fz.childmodule.mine.data.javabean;

/**
 * A state number of the dubbing player screen (the activity's, the media player's or a simple
 * flag); the subclasses only name which one.
 */
public class BaseState {
    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
