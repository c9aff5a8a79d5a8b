package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 通知首页刷新
 */
public class FZEventHomeRefresh implements IKeep{

}
