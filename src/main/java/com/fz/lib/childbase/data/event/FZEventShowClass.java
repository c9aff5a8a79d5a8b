package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 通知展示我的班级
 */
public class FZEventShowClass implements IKeep{
}
