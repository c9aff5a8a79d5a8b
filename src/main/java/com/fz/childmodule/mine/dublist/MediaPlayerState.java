package com.fz.childmodule.mine.dublist;

/**
 * Adds nothing to BaseState; it exists as a distinct type.
 */
public class MediaPlayerState extends BaseState {

}
