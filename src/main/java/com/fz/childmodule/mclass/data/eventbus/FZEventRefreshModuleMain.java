package com.fz.childmodule.mclass.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

/**
 * 通知刷新课程主页
 */
public class FZEventRefreshModuleMain implements IKeep {
}
