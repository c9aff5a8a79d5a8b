/*
 * Marker subclass of BaseState that adds no fields or behavior.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.data.javabean.BaseState;

public class SimpleState extends BaseState {

}
