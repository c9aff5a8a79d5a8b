package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 通知配音报告界面刷新
 */
public class FZEventRefreshDubReportF implements IKeep{

}
