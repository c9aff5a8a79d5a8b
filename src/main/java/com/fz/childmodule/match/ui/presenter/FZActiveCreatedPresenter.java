package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZActiveCreatedContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.Iterator;
import java.util.List;

/**
 * Pages through the check-in activities the user created (in an institution, or in a class), and
 * deletes them.
 */
public class FZActiveCreatedPresenter extends FZListDataPresenter<FZActiveCreatedContract.View, MatchNetApi, ActiveItem>
        implements FZActiveCreatedContract.Presenter {

    public String institutionId;
    public boolean classPage;

    public FZActiveCreatedPresenter(FZActiveCreatedContract.View view, String institutionId) {
        super(view, new MatchNetApi());
        this.institutionId = institutionId;
    }

    public FZActiveCreatedPresenter(FZActiveCreatedContract.View view, boolean classPage) {
        super(view, new MatchNetApi());
        this.classPage = classPage;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCreatedActiveList(institutionId, classPage, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<ActiveItem>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<ActiveItem>> response) {
                        super.onSuccess(response);
                        onResponse(response);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        onError(message);
                    }
                }));
    }

    @Override
    public void deleteActive(final String activeId) {
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteActive(activeId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideProgress();
                        Iterator<ActiveItem> it = getDataList().iterator();
                        while (it.hasNext()) {
                            ActiveItem item = it.next();
                            if (item != null && activeId != null && activeId.equals(item.id)) {
                                it.remove();
                            }
                        }
                        if (getDataList().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showList(hasMore);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        view.hideProgress();
                    }
                }));
    }
}
