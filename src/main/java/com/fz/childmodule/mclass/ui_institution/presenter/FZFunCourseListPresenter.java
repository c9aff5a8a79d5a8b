/*
 * Loads dubbing courses by groupId through getLessonCourse instead of by classId, and inherits
 * selection, edit mode and deletion unchanged from the dub list presenter. Before handing each
 * page to onResponse, it marks as selected every course whose id matches a video in the
 * module-wide selectedVideos list, so checks survive paging and reloads.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZFunCourseListPresenter extends FZFunDubListPresenter {
    public FZFunCourseListPresenter(FZFunDubListContract.View view, ClassModel model, String classId, String groupId) {
        super(view, model, classId, groupId);
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getLessonCourse(groupId,
                pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZDubbingCourseBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZDubbingCourseBean>> response) {

                // An empty or missing page skips the marking and goes straight to onResponse.
                if (!Utils.isListEmpty(response.data)) {
                    for (FZDubbingCourseBean item : response.data) {
                        // For n courses and m selected videos this makes n times m id comparisons;
                        // a match only ever sets isSelected to true and never clears it.
                        for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
                            if (video.getId().equals(item.getId()))
                                item.isSelected = true;
                        }
                    }
                }

                onResponse(response);
            }

            @Override
            public void onFail(String msg) {
                // Routes the failure to the outer presenter's onError, not the subscriber's own
                // handler.
                FZFunCourseListPresenter.this.onError(msg);
            }
        }));
    }
}
