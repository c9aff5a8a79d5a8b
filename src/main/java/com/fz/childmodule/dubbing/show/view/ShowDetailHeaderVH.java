/*
 * Renders the top of a work-detail page: title, VIP tag, comment count, score, the owner's report
 * entry, user info and an avatar strip, with the last three each handled by a child holder.
 * findView creates the child holders once the layout exists, and bindDetail then fills everything
 * a single time, guarded by bound. bindUsers may arrive before or after bindDetail: each side
 * caches its input in detail or users, and the later call replays the other. Clicks leave through
 * OnCommentClickListener: the comment box (outside open-group-white mode), the user info block and
 * the avatar strip each call one of its methods.
 */
package com.fz.childmodule.dubbing.show.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 *
 * @discription 作品详情
 * @see com.fz.childmodule.dubbing.show.ShowDetailFragment
 */

public class ShowDetailHeaderVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The user-info callback in findView calls this without a null check, so it must be non-null
     * whenever user info is tapped.
     */
    public OnCommentClickListener listener;
    /**
     * This is the latest non-null detail passed in, kept even when the view is not ready or the
     * header is already bound; bindUsers reads its punch_id, institution_id and course_id.
     */
    public ShowDetail detail;
    /**
     * This is the last non-empty user list, cached so bindDetail can replay it through bindUsers.
     */
    public List<ShowDetailUser> users;
    public ShowDetailReportVH reportVH;
    public ShowDetailUserInfoVH userInfoVH;
    public ShowDetailFinishedUsersVH finishedUsersVH;
    /**
     * Set on the first full bind and never cleared, so the header is drawn once per holder.
     */
    public boolean bound;

    @BindView(R2.id.layoutDubbed)
    public LinearLayout layoutDubed;
    @BindView(4626)
    public TextView mTvOther;

    public ShowDetailHeaderVH(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @BindView(R2.id.layoutUserInfo)
    public LinearLayout layoutUserInfo;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.textTotalComments)
    public TextView textTotalComments;
    @BindView(R2.id.textScore)
    public TextView textScore;
    @BindView(R2.id.layoutReport)
    public LinearLayout layoutReport;
    @BindView(R2.id.textVipTag)
    public TextView textVipTag;
    @BindView(R2.id.lyt_comments)
    public LinearLayout mLayoutComments;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_header;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 6300, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        reportVH = new ShowDetailReportVH(new ShowDetailReportVH.ShowDetailReportClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReportClick() {
                // the holder opens the dubbing report itself; the header has nothing to add
            }
        });
        // The child holders attach into layoutReport and layoutUserInfo, which must already be
        // bound here, because attachTo reads the container's context.
        reportVH.attachTo(layoutReport);
        userInfoVH = new ShowDetailUserInfoVH(new ShowDetailUserInfoVH.ShowUserInfoClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUserClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6308, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                listener.onUserInfoClick();
            }
        });
        userInfoVH.attachTo(layoutUserInfo);
        finishedUsersVH = new ShowDetailFinishedUsersVH(new ShowDetailFinishedUsersVH.ShowDetailFinishUserVHListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUsersClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6309, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    // Strip taps are forwarded as onUserClick, after the strip has already started
                    // the course activity.
                    listener.onUserClick();
                }
            }
        },false);
        // In open-group-white mode the comment row is hidden here, and onClick shows a toast
        // instead of opening comments.
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            mLayoutComments.setVisibility(View.GONE);
        }
        // A detail that came before this view existed was only kept: bind it now
        bindDetail(detail, 0);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6306, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindDetail((ShowDetail) data, position);
    }

    public void bindDetail(ShowDetail detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 6301, new Class[]{ShowDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null detail is dropped early so it cannot replace a stored one.
        if (detail == null) return;
        this.detail = detail;
        // The header binds only once; later details are ignored while bound is true.
        if (this.detail == null || layoutDubed == null || bound) return;
        // Later details still replace this.detail above, so bindUsers uses the newest detail's ids
        // while the texts keep showing the first one.
        bound = true;
        // Only details with no institution_id attach the dubbed-users strip. Otherwise
        // finishedUsersVH is never attached and bindUsers leaves the strip hidden.
        if (TextUtils.isEmpty(this.detail.institution_id)) {
            finishedUsersVH.attachTo(layoutDubed);
            mTvOther.setVisibility(View.VISIBLE);
        } else {
            layoutDubed.setVisibility(View.GONE);
            mTvOther.setVisibility(View.GONE);
        }
        // Because binding happens once, the views set VISIBLE below are never switched back.
        textVipTag.setVisibility(this.detail.isVipCourse() ? View.VISIBLE : View.GONE);
        textTitle.setText(this.detail.course_title);
        // For example, a count of 12 gives the text 评论 (12).
        textTotalComments.setText("评论 (" + this.detail.comments + ")");
        userInfoVH.bindData(this.detail, 0);
        // The report entry appears only for the viewer's own scorable work whose show_type is
        // neither "1" nor "2" and for which isCnScore is false; if any check fails, layoutReport
        // is left untouched.
        if (this.detail.isCanScore() && this.detail.uid == DubProviderManager.getInstance().mLoginProvider.getUser().uid && !"1".equals(this.detail.show_type) && !"2".equals(this.detail.show_type) && !this.detail.isCnScore()) {
            layoutReport.setVisibility(View.VISIBLE);
            reportVH.bind(this.detail, 0);
            reportVH.sourceId = this.detail.id + "";
        }
        //他人作品显示得分
        if (this.detail.getUid() != DubProviderManager.getInstance().mLoginProvider.getUser().uid && this.detail.score > 60 && this.detail.score_show >= 1) {
            // The score must be strictly above 60 and score_show at least 1, so a score of 85 is
            // shown and a score of 60 is not.
            textScore.setVisibility(View.VISIBLE);
            SpannableString scoreText = new SpannableString(this.detail.score + "分");
            // The span covers only the final character, from length-1 to length, and true makes 12
            // a dp size.
            scoreText.setSpan(new AbsoluteSizeSpan(12, true), scoreText.length() - 1, scoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textScore.setText(scoreText);
        }
        // This replays users cached before the detail arrived; the strip was attached just above,
        // so bindUsers can fill it.
        bindUsers(this.users);
    }

    @OnClick(3937)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6302, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Auto click tracking still fires when a redirect replaces this method.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            FZToast.showResToast(mContext, R.string.m_dub_teenager_not_use);
        } else {
            if (listener != null) {
                listener.onCommentClick();
            }
        }
        // The event is tracked on both branches, including the toast case.
        trackClickCommentInputBox();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //学生作品详情页 页面评论框点击
    private void trackClickCommentInputBox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "作品页");
        map.put("event_type", "点击");
        map.put("elements_type", "按钮");
        map.put("elements_content", "评论输入框");
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click", map);
    }

    public void bindUsers(List<ShowDetailUser> users) {
        if (PatchProxy.proxy(new Object[]{users}, this, changeQuickRedirect, false, 6303, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list never overwrites a cached one, so bindUsers(null) just retries with
        // the stored users.
        if (FZUtils.isNotEmptyList(users)) {
            this.users = users;
        }
        // Without a detail the call only caches the users, and bindDetail later replays it. Works
        // with a punch_id or an institution_id never show the strip.
        if (layoutDubed == null || FZUtils.isEmptyList(this.users) || detail == null || !TextUtils.isEmpty(detail.punch_id) || !TextUtils.isEmpty(detail.institution_id)) {
            return;
        }
        layoutDubed.setVisibility(View.VISIBLE);
        finishedUsersVH.bindData(this.users, 0);
        // Setting courseId after bindData is enough, because the row click handler reads it only
        // when tapped.
        finishedUsersVH.courseId = this.detail.course_id + "";
    }

    /**
     * These are the header's outgoing callbacks, one each for the comment box, the user info block
     * and the avatar strip.
     */
    public interface OnCommentClickListener {

        void onCommentClick();

        void onUserInfoClick();

        void onUserClick();
    }
}
