package com.fz.lib.childbase.data.event;

/**
 * 通知刷新作业
 */
public class FZEventRefreshTask {
}
