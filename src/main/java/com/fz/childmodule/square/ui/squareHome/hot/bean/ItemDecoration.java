package com.fz.childmodule.square.ui.squareHome.hot.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 为了方便代码里面区分 部分item
 */
public class ItemDecoration implements IKeep {
}
