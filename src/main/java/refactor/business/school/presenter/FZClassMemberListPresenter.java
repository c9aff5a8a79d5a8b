/*
 * Presenter for the classmate list screen. It holds the view and a ClassDetailModel, checks that
 * both are non-null, and registers itself with the view on construction.
 */
package refactor.business.school.presenter;

import java.util.List;

import refactor.business.school.contract.FZClassMemberListContract;
import refactor.business.school.model.ClassDetailModel;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;

/**
 * @描述 同班同学列表
 */
public class FZClassMemberListPresenter extends FZBasePresenter implements FZClassMemberListContract.Presenter {
    private FZClassMemberListContract.ClassMemberListView mView;
    private ClassDetailModel mModel;

    private List<FZClassMemberBean> mMemberBeanList;

    public FZClassMemberListPresenter(FZClassMemberListContract.ClassMemberListView mView,
                                      ClassDetailModel mModel) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mModel = Preconditions.checkNotNull(mModel);
        this.mView.setPresenter(this);
    }

    /**
     * Stores the caller's list reference directly rather than a copy, so later changes to that
     * list are seen here.
     */
    public void setMemberBeanList(List<FZClassMemberBean> mMemberBeanList) {
        this.mMemberBeanList = mMemberBeanList;
    }
}
