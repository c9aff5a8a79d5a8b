package com.fz.childdubbing.splash;

import com.fz.lib.childbase.data.IKeep;

/**
 * Per-SDK switches from the server; field names, including their case, must match response keys.
 */
public class FZAdvertOnOff implements IKeep {

    public int Tencent;
    public int Harmight;
    public int Iflytek;
    public int Inmobi;
    public int yokmob;
    public int mobileSdk;
    public int jpushMobileSdk;
    public int admoblie;
    public int TencentAd;
    public int Baidu;
    public int vipOvertimeCard;
    public int activityPop;
    public int dubbingTest;
    public int checkedMonthPay;

    /**
     * Whether the monthly auto-renew option starts ticked; on only when the switch is exactly 1.
     */
    public boolean isCheckedMonthPay() {
        return checkedMonthPay == 1;
    }
}
