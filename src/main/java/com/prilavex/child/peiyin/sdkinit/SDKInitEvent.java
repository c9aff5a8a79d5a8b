package com.prilavex.child.peiyin.sdkinit;

/**
 * Posted on the EventBus by SDKInit when a stage of the start finishes; the splash waits for
 * {@code initialized} before it goes on (it is posted once the user has agreed to the privacy
 * prompt and the first step of the SDKs has run).
 */
public class SDKInitEvent {
    public boolean initialized;

    public SDKInitEvent(boolean initialized) {
        this.initialized = initialized;
    }
}
