/*
 * Backs the institution join screen. Membership flags come from the fragment arguments, and
 * canJoin comes from the teacher auth status fetched when subscribe runs. joinTogether sends a
 * join request carrying the logged-in user's ids. Both requests are added to the base presenter's
 * mSubscriptions. getInstituteName returns an application URL from global data, with a fixed
 * fallback.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.os.Bundle;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.InstituteTogetherContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;

public class InstituteTogetherPresenter extends FZBasePresenter implements InstituteTogetherContract.Presenter {

    public InstituteTogetherContract.View view;
    public boolean isJoined;//  是否班级成员
    public boolean canJoin;//   是否可以参与

    public FZPublicUrl publicUrl;

    /**
     * Set from the IS_INS_MEMBER argument.
     */
    public boolean isSelected;//是否机构成员

    public InstituteTogetherPresenter(InstituteTogetherContract.View view, Bundle arguments){
        // Null arguments leave both membership flags false.
        if (arguments != null){
            isSelected = arguments.getBoolean("IS_INS_MEMBER");
            isJoined = arguments.getBoolean("IS_CLASS_MEMBER");
        }
        this.view = view;
        view.setPresenter(this);
        // Captured once, so later changes to the global value are not seen by getInstituteName.
        publicUrl = FZApplicationGlobalData.getInstance().publicUrl;
    }

    @Override
    public boolean isJoined() {
        return isJoined;
    }

    @Override
    public boolean canJoin() {
        return canJoin;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        getTeacherAuthStatus();
    }

    private void getTeacherAuthStatus() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> fzPhotoBeanFZResponse) {
                        super.onSuccess(fzPhotoBeanFZResponse);
                        // Reset before each check: status 1 shows the reason and allows joining,
                        // status 3 shows the feedback, and any other status leaves canJoin false
                        // without a message.
                        canJoin = false;
                        int status = fzPhotoBeanFZResponse.data.status;
                        if (status == 1){
                            view.showInfo(fzPhotoBeanFZResponse.data.reason);
                            canJoin = true;
                        }else if (status == 3){
                            view.showInfo(fzPhotoBeanFZResponse.data.feedback);
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // On failure the request is only logged, so canJoin keeps its last value,
                        // which is false before any success.
                        CommonHelper.logInfoConcat("getTeacherAuthStatus -- onFail : " ,errMsg,InstituteTogetherPresenter.this.TAG);
                    }
                }));
    }

    @Override
    public void joinTogether() {
        HashMap<String, String> params = new HashMap<>();
        // The empty-string concatenation turns the uid and uc_id into strings whatever their
        // types.
        params.put("uid", "" + ClassProviderManager.getInstance().mLoginProvider.getUser().uid);
        params.put("uc_id", "" + ClassProviderManager.getInstance().mLoginProvider.getUser().uc_id);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.commitClassFeedback(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                // The outcome is only logged; the view is not told whether the request succeeded.
                FZLogger.debug("请求成功");
            }

            @Override
            public void onFail(String errMsg) {
                FZLogger.debug(errMsg);
            }
        }));
    }

    @Override
    public String getInstituteName() {
        // The fixed URL is used only when the global publicUrl was null at construction.
        return null == publicUrl? "https://www.wjx.top/jq/47697909.aspx" : publicUrl.group_teacher_apply_url;
    }



}
