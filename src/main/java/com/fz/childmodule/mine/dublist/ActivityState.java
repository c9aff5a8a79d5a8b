/*
 * Marker type with no members of its own; everything it holds comes from BaseState.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.data.javabean.BaseState;

public class ActivityState extends BaseState {
}
