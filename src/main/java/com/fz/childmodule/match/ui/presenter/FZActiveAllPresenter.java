package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZActiveAllContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

/**
 * Pages through all check-in activities of an institution (or, built with the flag, of the
 * user's institution or classes).
 */
public class FZActiveAllPresenter extends FZListDataPresenter<FZActiveAllContract.View, MatchNetApi, ActiveItem>
        implements FZActiveAllContract.Presenter {

    public String institutionId;
    public boolean isInstitute;

    public FZActiveAllPresenter(FZActiveAllContract.View view, MatchNetApi model, String institutionId) {
        super(view, model);
        this.institutionId = institutionId;
        this.isInstitute = institutionId != null;
    }

    public FZActiveAllPresenter(FZActiveAllContract.View view, MatchNetApi model, boolean isInstitute) {
        super(view, model);
        this.isInstitute = isInstitute;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getActiveList(institutionId, isInstitute, pageOffset, pageSize),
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
}
