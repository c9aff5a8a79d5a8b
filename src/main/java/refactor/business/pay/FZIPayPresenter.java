/*
 * Contract between the pay screen and its presenter: the view sets the item kind with a
 * PAY_WHAT_TYPE code, loads the balance, starts payStrate or paySuccess, and feeds tracking fields
 * through addTractParams and tract.
 */
package refactor.business.pay;

import refactor.common.base.FZIBasePresenter;

public interface FZIPayPresenter extends FZIBasePresenter {
    int PAY_WHAT_TYPE_STRATEGY = 0;
    int PAY_WHAT_TYPE_ALBUM = 1;
    int PAY_WHAT_TYPE_FM = 2;
    int PAY_WHAT_TYPE_TV = 3;
    int PAY_WHAT_TYPE_COLLATION = 5;// 点读
    void setPayWhatType(int type);
    void payStrate(String augo_id, float price, int payType);
    void getAccountData();
    void onDestory();
    void paySuccess();
    float getBalanceAvailable();
    void addTractParams(String augo_id, Object payType);
    void tract(String payment_method,String cause_of_failure,boolean is_success);
}
