/*
 * Carries order parameters for a pay request as public String fields, with no logic of its own.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.Keep;

@Keep
public class UPayOrderInfo {

    /**
     * All values, amounts and times included, are stored as text, and nothing here parses or
     * checks them.
     */
    public String BankInstNo;
    public String OrderAmt;
    public String CommodityMsg;
    public String TranDate;
    public String TranTime;
    public String MerId;
    public String MerPageUrl;
    public String TranReserved;
    public String InstuId;//机构号
    public String CurryNo;//币种
    public String AccessType;//渠道类型
    public String BusiType;//产品类型
    public String Signature;
    public String MerOrderNo;
    public String AcqCode;


    public String Version;
    public String TranType;//订单类型
    public String MerResv;
    public String MerBgUrl;
    public String PayTimeOut;

    public String SplitType;
    public String SplitMethod;
    public String MerSplitMsg;
    public String TimeStamp;       //时间戳
    public String RiskData;
    public String RemoteAddr;
    public String CardTranData;
}
