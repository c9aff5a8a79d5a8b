package com.fz.childmodule.mine.personhome.person_works;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

/**
 * Pages through one person's dubbed works on their home page. Loading starts once the home page
 * hands over the person's space.
 */
public class FZPersonWorksPresenter extends FZListDataPresenter<FZPersonWorksContract.IView, MineModel, FZDubWork>
        implements FZPersonWorksContract.IPresenter {

    public String userId;
    public FZPersonSpace personSpace;

    public FZPersonWorksPresenter(FZPersonWorksContract.IView view, MineModel model, String userId) {
        super(view, model);
        this.userId = userId;
    }

    @Override
    public boolean isSelf() {
        return String.valueOf(MineProviderManager.getInstance().getUser().uid).equals(userId);
    }

    @Override
    public void setPersonSpace(FZPersonSpace personSpace) {
        this.personSpace = personSpace;
        view.showLoading();
        refresh();
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.netApi.requestSingleCategoryDubbing(String.valueOf(pageOffset), String.valueOf(pageSize), userId, ""),
                new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZDubWork>> response) {
                        super.onSuccess(response);
                        handleData(response.data);
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        onError(fail);
                    }
                }));
    }
}
