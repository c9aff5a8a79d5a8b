/*
 * Subclass of BaseState that adds no members of its own.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.data.javabean.BaseState;

public class MediaPlayerState extends BaseState {

}
