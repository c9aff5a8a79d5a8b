package com.fz.childmodule.mine.dublist;

/**
 * Adds no state of its own; everything comes from BaseState.
 */
public class ActivityState extends BaseState {
}
