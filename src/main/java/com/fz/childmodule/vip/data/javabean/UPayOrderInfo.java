/*
 * Holds the fields of a payment order as public strings, including amount, merchant, timing, risk
 * and signature values. The class has no methods, so nothing here formats, checks or signs them.
 * Callers fill and read each field directly.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class UPayOrderInfo implements IKeep {
    public String AccessType;
    public String AcqCode;
    public String BankInstNo;
    public String BusiType;
    public String CardTranData;
    public String CommodityMsg;
    public String CurryNo;
    public String InstuId;
    public String MerBgUrl;
    public String MerId;
    public String MerOrderNo;
    public String MerPageUrl;
    public String MerResv;
    public String MerSplitMsg;
    public String OrderAmt;
    public String PayTimeOut;
    public String RemoteAddr;
    public String RiskData;
    public String Signature;
    public String SplitMethod;
    public String SplitType;
    public String TimeStamp;
    public String TranDate;
    public String TranReserved;
    public String TranTime;
    public String TranType;
    public String Version;
}
