package com.fz.childmodule.commonpay.vip;

import com.fz.childmodule.commonpay.base.QpyBasePayContract;
import com.fz.module.common.pay.base.BasePayContract;
import java.util.List;

/**
 * Contract pieces of VipPayContract gathered as its nested types.
 */
public interface VipPayContract {
    public interface Presenter extends QpyBasePayContract.Presenter {
        boolean isMoon();

        boolean isChooseYear();

        boolean isSvip();

        String getPayId();

        List<String> getProductIds();

        String getUserAgreementUrl();

        String getServiceAgreementUrl();
    }

    public interface View extends BasePayContract.View {

        int getTitleBarHeight();
    }
}
