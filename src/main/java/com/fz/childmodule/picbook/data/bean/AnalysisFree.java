/*
 * Per-user record of uses consumed on one day of the year, measured against the fixed daily
 * allowance FREE_COUNT.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class AnalysisFree implements IKeep {
    public static final int FREE_COUNT = 5;//每日免费次数
    public int uid;
    public int cosumeCount;
    public int dayOfYear;//一年中第几天
}
