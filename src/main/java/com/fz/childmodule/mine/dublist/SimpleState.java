package com.fz.childmodule.mine.dublist;

/**
 * Adds nothing to BaseState.
 */
public class SimpleState extends BaseState {

}
