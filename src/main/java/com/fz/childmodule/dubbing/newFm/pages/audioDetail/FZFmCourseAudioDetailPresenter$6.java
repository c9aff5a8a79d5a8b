/*
 * Subscriber for the user task status request started in subscribe: it copies the community level
 * and the comment count into the presenter. A response without data leaves both fields unchanged.
 * Failures are ignored without calling the base handler.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.TaskNetEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class FZFmCourseAudioDetailPresenter$6 extends FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> {
    public final FZFmCourseAudioDetailPresenter presenter;

    public FZFmCourseAudioDetailPresenter$6(FZFmCourseAudioDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
        super.onSuccess(response);
        if (response.data != null){
            presenter.communityLevel = response.data.getCommunity_level();
            presenter.commentCount = response.data.getComment();
        }
    }

    @Override
    public void onFail(String error) {
    }
}
