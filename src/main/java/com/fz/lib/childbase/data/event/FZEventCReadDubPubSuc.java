package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 朗读配音发布成功事件
 */
public class FZEventCReadDubPubSuc implements IKeep{

}
