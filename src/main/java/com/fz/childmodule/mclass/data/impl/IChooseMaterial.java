/*
 * Read-only view of a choosable item: its id, its name and two choice flags.
 */
package com.fz.childmodule.mclass.data.impl;

public interface IChooseMaterial {

    String getId();

    String getName();

    boolean isChoose();

    boolean isForwardChoose();    //是否可以选择,绘本合集专用
}
