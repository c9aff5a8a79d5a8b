/*
 * Loads the VIP privilege groups from MeModel when subscribed and turns them into two lists.
 * mDatas holds the display rows, and mPrivileges holds only the privileges, in the same order.
 * After filling both it calls the view's reload. The getters hand out these same list fields, so
 * the view reads the presenter's current contents. The click event key and the subscribed-VIP flag
 * are plain values stored for callers.
 */
package refactor.business.me.vip_privilege;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.MeModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.Preconditions;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 功能描述：VIP特权
 */

public class FZVipPrivilegePresenter extends FZBasePresenter implements FZVipPrivilegeContract.Presenter {

    private FZVipPrivilegeContract.View mView;
    private MeModel mModel;
    /**
     * Mixed row objects in display order: a VipTitleItem per group, that group's vertical or
     * horizontal items, and a final VipMoreItem.
     */
    private List<Object> mDatas = new ArrayList<>();
    /**
     * Privileges only, in display order. The fragment uses their positions as the start index for
     * the detail screen.
     */
    private List<FZPrivilegeWrapper.Privilege> mPrivileges = new ArrayList<>();
    private boolean mIsSubscribedVip;
    private String mClickEventKey;

    /**
     * Both arguments must be non-null, and the presenter registers itself with the view here.
     */
    public FZVipPrivilegePresenter(FZVipPrivilegeContract.View mView, MeModel mModel) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mModel = Preconditions.checkNotNull(mModel);
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // The request's subscription goes into mSubscriptions from the base presenter.
        mSubscriptions.add(RequestHelper.request(mModel.getVipPrivileges(), new ResponseCallback<FZResponse<List<FZPrivilegeWrapper>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZPrivilegeWrapper>> res) {
                super.onSuccess(res);
                // Type 1 groups become a title plus vertical rows, and type 2 groups become a
                // title plus horizontal rows. Other types are skipped, title included. Example: a
                // type 1 group with two privileges and a type 2 group with one give the rows
                // title, V, V, title, H, more, and three privileges.
                for (FZPrivilegeWrapper wrapper : res.data) {
                    if (wrapper.type == 1) {
                        mDatas.add(new VipTitleItem(wrapper.title));
                        for (FZPrivilegeWrapper.Privilege privilege : wrapper.list) {
                            mDatas.add(new VerticalPrivilegeItem(privilege));
                            mPrivileges.add(privilege);
                        }
                    } else if (wrapper.type == 2) {
                        mDatas.add(new VipTitleItem(wrapper.title));
                        for (FZPrivilegeWrapper.Privilege privilege : wrapper.list) {
                            mDatas.add(new HorizontalPrivilegeItem(privilege));
                            mPrivileges.add(privilege);
                        }
                    }
                }
                // The "more" row is added after a successful response even when it held no groups.
                mDatas.add(new VipMoreItem());
                // Runs only after both lists are complete, so the view never refreshes half-filled
                // data.
                mView.reload();
            }

            @Override
            public void onFailure(String msg) {
                // On failure nothing is added and reload is not called, so the lists keep their
                // previous contents.
                super.onFailure(msg);
            }
        }));
    }

    @Override
    public List<Object> getDatas() {
        return mDatas;
    }

    @Override
    public List<FZPrivilegeWrapper.Privilege> getPrivileges() {
        return mPrivileges;
    }

    @Override
    public void setClickEventKey(String s) {
        mClickEventKey = s;
    }

    @Override
    public String getClickEventKey() {
        return mClickEventKey;
    }

    @Override
    public boolean isSubscribedVip() {
        return mIsSubscribedVip;
    }

    @Override
    public void setIsSubscribedVip(boolean s) {
        mIsSubscribedVip = s;
    }
}
