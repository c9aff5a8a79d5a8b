/*
 * Declares the view and presenter sides of the live-course purchase screen. The presenter loads
 * packages, pays for a lesson with a chosen package, fetches reports and availability, and exposes
 * the current lesson and list data. The view answers with loading, error, empty, pay-result,
 * report, account and package states.
 */
package refactor.business.liveCourse.contract;

import cn.galvetor.fltv.bean.TVListBean;

import java.util.List;

import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.business.liveCourse.model.bean.FZLCPay;
import refactor.business.liveCourse.model.bean.FZLCReport;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZLCBuyContract {
    interface BuyView extends BaseView<IPresenter> {
        void showLoading();

        void showToast(String msg);

        void showPayResult(FZLCPay pay);

        void showReport(FZLCReport report);

        void showAccount(FZAccountBean accountBean);

        void hideLoading();

        void showError(String msg);

        void showPackages();

        void showEmpty();
    }

    interface IPresenter extends FZIBasePresenter {

        void vipPackages();

        /**
         * The payment targets one lesson id and one FZLCPay.Package, and the outcome comes back
         * through BuyView.showPayResult.
         */
        void pay(int lessonId, FZLCPay.Package aPackage);

        /**
         * The report requested here is delivered to the view through showReport.
         */
        void getReport(int lessonId,String event);

        void getAvailable();

        FZLCLesson getCurLesson();

        List<Object> getDatas();

        TVListBean.ListBean getListBean();
    }
}
