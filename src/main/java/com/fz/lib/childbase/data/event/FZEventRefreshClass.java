package com.fz.lib.childbase.data.event;

/**
 * 通知刷新班级信息
 */
public class FZEventRefreshClass {
}
