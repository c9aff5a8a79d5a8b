/*
 * Pairs a view that only redraws privileges with a presenter that supplies them both as typed
 * VipPrivilege objects and as untyped items.
 */
package com.fz.childmodule.vip.ui.contract;

import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * 类描述：会员说明
 */
public interface FZVipPrivilegeContract {
    interface View extends FZIBaseView<Presenter> {
        void showPrivileges();
    }

    interface Presenter extends IBasePresenter {
        List<VipPrivilege> getPrivileges();
        List<Object> getItems();
    }
}
