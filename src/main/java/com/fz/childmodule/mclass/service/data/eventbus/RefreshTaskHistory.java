package com.fz.childmodule.mclass.service.data.eventbus;

/**
 * 刷新列表
 */
public class RefreshTaskHistory {
}
