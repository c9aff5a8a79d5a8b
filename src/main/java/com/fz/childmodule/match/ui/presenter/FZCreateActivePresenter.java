/*
 * Checks the activity-creation form in an FZActiveCreateInfo and fills in its derived fields: ids,
 * groups, times in seconds, rank_type and prize list. It then serializes the info into
 * ModuleMatchGlobalData.matchKey and opens a preview web page. When the cover image has not been
 * uploaded yet, the upload runs first, and the JSON handoff and page launch happen later in the
 * upload's onDone callback. previewMode chooses between the class preview URL and the organization
 * preview URL. Only the second constructor sets it.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.ModuleMatchGlobalData;
import com.fz.childmodule.match.data.MatchContstant;
import com.fz.childmodule.match.data.javabean.ActiveRuleBean;
import com.fz.childmodule.match.data.javabean.ActiveRuleItemForGson;
import com.fz.childmodule.match.data.javabean.FZActiveCreateInfo;
import com.fz.childmodule.match.data.javabean.FZActiveGroup;
import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.fz.childmodule.match.ui.contract.FZActiveCreateContract;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

import org.json.JSONObject;

public class FZCreateActivePresenter extends FZBasePresenter implements FZActiveCreateContract.IPresenter {

    public FZActiveCreateContract.IView view;
    public boolean previewMode;
    public String institutionId;
    public String classId;

    /**
     * Used for the institution flow: previewMode stays false and classId stays null, so
     * createActive writes a null class_id and opens the organization preview URL.
     */
    public FZCreateActivePresenter(FZActiveCreateContract.IView view, String institutionId) {
        this.view = view;
        view.setPresenter(this);
        this.institutionId = institutionId;
    }

    /**
     * Used for the class flow: institutionId stays null, so info.institution_id is set to null in
     * createActive.
     */
    public FZCreateActivePresenter(FZActiveCreateContract.IView view, boolean previewMode, String classId) {
        this.view = view;
        view.setPresenter(this);
        this.previewMode = previewMode;
        this.classId = classId;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public void createActive(final FZActiveCreateInfo info) {

        // 参数校验
        info.institution_id = institutionId;
        info.class_id = classId;


        // A cover counts as set if there is a local path or the picture was already uploaded; it
        // fails only when both are missing.
        if (TextUtils.isEmpty(info.mPicLocal) && !info.mIsUploadedPic) {
            FZToast.showShortToast(view.getContext(), "请设置封面");
            return;
        }
        if (TextUtils.isEmpty(info.title)) {
            FZToast.showShortToast(view.getContext(), "请设置标题");
            return;
        }
        if (TextUtils.isEmpty(info.description)) {
            FZToast.showShortToast(view.getContext(), "请添加描述");
            return;
        }
        if (info.mActiveRuleBean == null) {
            FZToast.showShortToast(view.getContext(), "请设置规则");
            return;
        }

        if (TextUtils.isEmpty(info.join_group_id)) {
            FZToast.showShortToast(view.getContext(), "请选择参加班级");
            return;
        }

        // is_group 0 means one ungrouped activity that needs course_ids. Any other value rebuilds
        // info.groups from mGroupingList.
        if (info.is_group == 0) {
            if (TextUtils.isEmpty(info.course_ids)) {
                FZToast.showShortToast(view.getContext(), "请设置打卡视频");
                return;
            }
        } else {
            // Clearing first stops repeated createActive calls from appending duplicate groups.
            // Because of that, a partial list left by a failed loop is also discarded next time.
            info.groups.clear();
            // i counts from 1 for the messages, so a missing title in the second group shows
            // "分组2".
            int i = 0;
            for (FZContestGroup group : info.mGroupingList) {
                i++;
                if (TextUtils.isEmpty(group.title)) {
                    FZToast.showShortToast(view.getContext(), "请设置分组" + i + "的标题");
                    return;
                }
                if (TextUtils.isEmpty(group.course_ids)) {
                    FZToast.showShortToast(view.getContext(), "请设置分组" + i + "的打卡视频");
                    return;
                }
                // Every group must match info.getGroupMaxCourseCount(). For example, with counts 3
                // and 2 and a maximum of 3, the second group fails.
                if (group.getCourseVideoCount() != info.getGroupMaxCourseCount()) {
                    FZToast.showShortToast(view.getContext(), "每组请选择相同数量的视频");
                    return;
                }
                // 构造group
                info.groups.add(new FZActiveGroup(group.title, group.course_ids));
            }
        }

        if (info.mLocalBeginTime == 0) {
            FZToast.showShortToast(view.getContext(), "请设置开始时间");
            return;
        }
        // Dividing by 1000 turns the local millisecond values into seconds; for example, 90500
        // becomes 90. Only the begin time is checked for zero before this step.
        info.begin_time = info.mLocalBeginTime / 1000;
        info.end_time = info.mLocalEndTime / 1000;

        // rank_type and prize_json both come from the same three rule items and list them in the
        // same order, 1 to 3.
        info.rank_type = getRankType(info.mActiveRuleBean);


        getPrizeJson(info.prize_json, info.mActiveRuleBean);

        FZLogger.debug(TAG, "前往预览...");
        FZLogger.debug(TAG, "createInfo == " + new Gson().toJson(info));

        // Uploads whenever the picture is not flagged as uploaded or has no remote key. The return
        // means the preview opens only from onDone, asynchronously.
        if (!info.mIsUploadedPic || TextUtils.isEmpty(info.pic)) {

            // The upload key is the last segment of the local path, and the token comes from the
            // current user's upload_pictoken.
            QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(info.mPicLocal, Utils.getLastSegment(info.mPicLocal),
                    MatchProviderManager.getInstance().getUser().upload_pictoken);
            task.listener = new IUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onUploading(int i) {

                }

                @Override
                public void onDone(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                    try {
                        // Saves the returned key and sets the flag, so a later createActive call
                        // with the same info skips the upload. Any exception here is printed, and
                        // the preview is not opened.
                        info.pic = s;
                        info.mIsUploadedPic = true;
                        ModuleMatchGlobalData moduleMatchGlobalData = ModuleMatchGlobalData.getInstance();
                        moduleMatchGlobalData.matchKey = new Gson().toJson(info);
                        GlobalRouter.getInstance().startWebViewActivity(previewMode ? MatchContstant.classSignPreviewUrl : MatchContstant.organizeSignPreviewUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ResponseInfo responseInfo) {
                    // Uses the application context rather than the view's. On failure, info.pic
                    // and mIsUploadedPic stay unchanged.
                    FZToast.showShortToast(MatchProviderManager.getInstance().getApplication(), "图片上传失败");
                }
            };
            task.upload();
            return;
        }

        info.class_id = classId;
        // The preview page gets the form only through this JSON string in shared global data.
        ModuleMatchGlobalData.getInstance().matchKey = new Gson().toJson(info);
        GlobalRouter.getInstance().startWebViewActivity(previewMode ? MatchContstant.classSignPreviewUrl : MatchContstant.organizeSignPreviewUrl);
    }

    /**
     * Appends each selected rule number followed by a comma, then drops the last comma. For
     * example, items 1 and 3 selected give "1,3," and then "1,3". getRuleItem must return an item
     * for 1, 2 and 3.
     */
    private String getRankType(ActiveRuleBean ruleBean) {
        StringBuilder rankType = new StringBuilder();
        if (ruleBean.getRuleItem(1).isSelected) {
            rankType.append(1).append(",");
        }
        if (ruleBean.getRuleItem(2).isSelected) {
            rankType.append(2).append(",");
        }
        if (ruleBean.getRuleItem(3).isSelected) {
            rankType.append(3).append(",");
        }
        return Utils.replaceLast(rankType.toString(), ",", "");
    }

    /**
     * Fills the caller's list in place. It is cleared first, then one entry with id "1", "2" or
     * "3" is added for each selected rule item, carrying that item's prizeJson.
     */
    private void getPrizeJson(List<ActiveRuleItemForGson> list, ActiveRuleBean ruleBean) {
        list.clear();
        ActiveRuleBean.RuleItem ruleItem = ruleBean.getRuleItem(1);
        if (ruleItem.isSelected) {
            list.add(new ActiveRuleItemForGson("1", ruleItem.prizeJson));
        }

        ActiveRuleBean.RuleItem ruleItem1 = ruleBean.getRuleItem(2);
        if (ruleItem1.isSelected) {
            list.add(new ActiveRuleItemForGson("2", ruleItem1.prizeJson));
        }

        ActiveRuleBean.RuleItem ruleItem2 = ruleBean.getRuleItem(3);
        if (ruleItem2.isSelected) {
            list.add(new ActiveRuleItemForGson("3", ruleItem2.prizeJson));
        }
    }
}
