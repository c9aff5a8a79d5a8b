/*
 * Event object carrying one collection id, given at construction and publicly mutable.
 */
package com.fz.childmodule.dubbing.newFm.model;

public class FZEventFmCollect {
    public FZEventFmCollect(String collect_id) {
        this.collectId = collect_id;
    }

    public String collectId;
}
