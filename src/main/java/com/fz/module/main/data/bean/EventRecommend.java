/*
 * Carries one enabled flag, given through the constructor.
 */
package com.fz.module.main.data.bean;

public class EventRecommend {
    public boolean enabled;

    public EventRecommend(boolean enabled) {
        this.enabled = enabled;
    }
}
