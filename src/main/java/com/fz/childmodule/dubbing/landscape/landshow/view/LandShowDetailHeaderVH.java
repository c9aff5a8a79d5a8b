/*
 * Fills the header of the landscape show-detail screen from a ShowDetail: title, VIP tag, comment
 * count, uploader info through a nested ShowDetailUserInfoVH, an optional score report, a score
 * badge and a strip of users who finished the dub through ShowDetailFinishedUsersVH. findView has
 * to run first, because it creates both nested holders that the bind methods use. bindDetail fills
 * the views only once, guarded by bound, and then calls bindUsers with any list cached earlier, so
 * the user list can arrive before or after the detail. Taps on the comment and see buttons reach
 * onClick, which either calls the listener or opens a report screen.
 */
package com.fz.childmodule.dubbing.landscape.landshow.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.childmodule.dubbing.show.view.ShowDetailFinishedUsersVH;
import com.fz.childmodule.dubbing.show.view.ShowDetailUserInfoVH;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;

import java.util.List;

public class LandShowDetailHeaderVH extends ModuleBaseViewHolder {
    /**
     * Created in findView and attached into layoutUserInfo right away; bindDetail feeds it the
     * whole ShowDetail.
     */
    public ShowDetailUserInfoVH userInfoVH;

    @BindView(R2.id.textVipTag)
    public TextView textVipTag;

    @BindView(R2.id.textScore)
    public TextView textScore;

    @BindView(R2.id.textTitle)
    public TextView textTitle;

    @BindView(R2.id.layoutUserInfo)
    public LinearLayout layoutUserInfo;

    @BindView(R2.id.layoutDubed)
    public LinearLayout layoutDubed;
    @BindView(R2.id.mTvOther)
    public TextView mTvOther;
    @BindView(R2.id.layoutReport)
    public LinearLayout layoutReport;
    @BindView(R2.id.textTotalComments)
    public TextView textTotalComments;
    @BindView(R2.id.textSocre)
    public TextView textSocre;

    /**
     * Created in findView, but attached into layoutDubed only by bindDetail, and only when the
     * show has no institution_id.
     */
    public ShowDetailFinishedUsersVH finishedUsersVH;

    /**
     * Holds the last non-empty list given to bindUsers, so bindDetail can bind it if the detail
     * arrives afterwards.
     */
    public List<ShowDetailUser> users;
    public ShowDetail detail;
    public OnCommentClickListener listener;
    //头部内容只绑定一次
    public boolean bound;

    public LandShowDetailHeaderVH(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_land_show_header;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        // A tap on the uploader's info is forwarded to listener.onUserInfoClick.
        userInfoVH = new ShowDetailUserInfoVH(new ShowDetailUserInfoVH.ShowUserInfoClickListener() {
            @Override
            public void onUserClick() {
                listener.onUserInfoClick();
            }
        });
        userInfoVH.attachTo(layoutUserInfo);
        // A tap on the finished-users strip is forwarded to onOtherClick when a listener is set.
        finishedUsersVH = new ShowDetailFinishedUsersVH(new ShowDetailFinishedUsersVH.ShowDetailFinishUserVHListener() {
            @Override
            public void onUsersClick() {
                if (listener != null) {
                    listener.onOtherClick();
                }
            }
        }, true);
    }

    @Override
    public void updateView(Object o, int pos) {
        // The item is cast to ShowDetail, so any other item type throws ClassCastException here.
        bindDetail((ShowDetail) o, pos);
    }

    public void bindDetail(ShowDetail detail, int pos) {
        if (detail == null) {
            return;
        }
        this.detail = detail;
        // After the first full bind, later calls only replace this.detail, which onClick and
        // bindUsers read, and leave the views as they are; layoutDubed being non-null shows that
        // the views were found.
        if (detail != null && layoutDubed != null && !bound) {
            bound = true;
            //已完成配音的用户
            if (TextUtils.isEmpty(this.detail.institution_id)) {
                finishedUsersVH.attachTo(layoutDubed);
                mTvOther.setVisibility(View.VISIBLE);
            } else {
                layoutDubed.setVisibility(View.GONE);
                mTvOther.setVisibility(View.GONE);
            }

            textVipTag.setVisibility(this.detail.isVipCourse() ? View.VISIBLE : View.GONE);
            textTitle.setText(this.detail.course_title);
            CommonHelper.appendAndSetText(CommonHelper.builderOf(""), this.detail.comments, "", textTotalComments);
            userInfoVH.bindData(this.detail, 0);
            //配音报告
            if (this.detail.isCanScore() && this.detail.uid == CommonHelper.currentDubUser().uid && !"1".equals(this.detail.show_type) && !"2".equals(this.detail.show_type)) {
                layoutReport.setVisibility(View.VISIBLE);
                CommonHelper.appendAndSetText(new StringBuilder(), detail.score, "", textSocre);
                ScoreViewUtils.applyScoreStyle(mContext, detail.score, textSocre);
            }

            // The badge is for shows owned by someone else, with a score above 60 and score_show
            // of at least 1. For example, a score of 85 gives the text "85".
            if (this.detail.getUid() != DubProviderManager.getInstance().mLoginProvider.getUser().uid &&
                    this.detail.score > 60 && this.detail.score_show >= 1) {
                textScore.setVisibility(View.VISIBLE);
                SpannableString span = new SpannableString(CommonHelper.appendAndBuild(new StringBuilder(), this.detail.score, ""));
                // 在最后一个index之前 到最后一个index都修改字体样式
                span.setSpan(new AbsoluteSizeSpan(12, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textScore.setText(span);
            }
            bindUsers(users);
        }
    }

    @OnClick({R2.id.btnComment, R2.id.btnSee})
    public void onClick(View view) {
        if (view.getId() == R.id.btnComment) {
            if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                FZToast.showResToast(mContext, R.string.m_dub_teenager_not_use);
            } else if (listener != null) {
                listener.onCommentClick();
            }
        } else if (view.getId() == R.id.btnSee) {
            // Uses the detail stored by bindDetail, passing its id as a string together with its
            // institution_id to build the report intent.
            Intent intent = DubProviderManager.getInstance().getIStudyNavigationProvider().getLandDubbingReport(mContext, CommonHelper.appendAndBuild(new StringBuilder(), detail.id, ""), detail.institution_id, true);
            mContext.startActivity(intent);
        }
    }

    /**
     * A null or empty list never replaces the cached one. The strip is shown only when the views
     * are bound, users are cached, a detail is present, and both punch_id and institution_id are
     * empty; courseId is set right after the data is bound.
     */
    public void bindUsers(List<ShowDetailUser> users) {
        if (FZUtils.isNotEmptyList(users)) {
            this.users = users;
        }
        if (layoutDubed != null && !FZUtils.isEmptyList(this.users) && detail != null && TextUtils.isEmpty(detail.punch_id) && TextUtils.isEmpty(detail.institution_id)) {
            layoutDubed.setVisibility(View.VISIBLE);
            finishedUsersVH.bindData(this.users, 0);
            finishedUsersVH.courseId = CommonHelper.appendAndBuild(new StringBuilder(), detail.course_id, "");
        }
    }

    public interface OnCommentClickListener {

        void onUserInfoClick();

        void onOtherClick();

        void onCommentClick();
    }
}
