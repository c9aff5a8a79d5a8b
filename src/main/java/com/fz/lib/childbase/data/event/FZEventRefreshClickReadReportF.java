package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 通知点读报告界面刷新
 */
public class FZEventRefreshClickReadReportF implements IKeep{

}
