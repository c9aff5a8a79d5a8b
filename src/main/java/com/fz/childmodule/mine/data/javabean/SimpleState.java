package com.fz.childmodule.mine.data.javabean;

/**
 * Marker subtype carrying only BaseState.
 */
public class SimpleState extends BaseState {
}
