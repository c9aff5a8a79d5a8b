/*
 * Binds one contest the user created into a list row and turns taps on that row into actions.
 * findView looks up the child views and registers this holder as their click listener. updateView
 * stores the FZContestDetail, then sets the title, cover, join count, invite code and which
 * buttons show from its status. onClick reads that stored detail to open screens, copy share text
 * or hand the event to the Callback, so it relies on updateView having run first. Each public
 * method first asks PatchProxy whether a redirect handles the call and returns early if so.
 */
package com.fz.childmodule.match.vh;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.ui.FZContestCreateActivity;
import com.fz.childmodule.match.ui.FZJoinedPlayerListActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The Callback passed in may be null; the cover, detail and delete taps then do nothing.
 */
public class FZContestCreateItemVH extends FZBaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView shareButton;
    public TextView editButton;
    public TextView contestTitle;
    public ImageView coverImage;
    public TextView statusText;
    public TextView personCount;
    public RelativeLayout inviteCodeLayout;
    public TextView inviteCode;
    public TextView deleteButton;
    public TextView detailButton;
    /**
     * Set by updateView and read by every onClick branch except the mark image, so it always
     * refers to the contest last bound to this row.
     */
    public FZContestDetail contestDetail;
    public ImageView markImage;
    public  FZContestCreateItemVH.Callback callback;

    public FZContestCreateItemVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View view) {
        // When the PatchProxy redirect reports the call as supported, that redirect has run in
        // place of this body, so no view is looked up here.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9269, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        markImage = view.findViewById(R.id.mImageMark);
        markImage.setOnClickListener(this);

        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);

        contestTitle = view.findViewById(R.id.contest_title);
        personCount = view.findViewById(R.id.person_count);
        personCount.setOnClickListener(this);

        inviteCode = view.findViewById(R.id.invite_code);

        shareButton = view.findViewById(R.id.mTvShare);
        shareButton.setOnClickListener(this);

        statusText = view.findViewById(R.id.tv_status);
        LinearLayout rightText = view.findViewById(R.id.layout_right_detail);
        editButton = view.findViewById(R.id.edit_contest);
        editButton.setOnClickListener(this);

        deleteButton = view.findViewById(R.id.delete_contest);
        deleteButton.setOnClickListener(this);

        inviteCodeLayout = view.findViewById(R.id.layout_invite_code);

        detailButton = view.findViewById(R.id.tv_detail);
        detailButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_match_self_detail;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A redirected click is still reported to the analytics helper before returning, just as
        // the normal path reports it at the end.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9271, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == coverImage) {
            if (callback != null) {
                callback.onClickProtocol(contestDetail);
            }
        } else if (view == personCount) {
            // Grouped contests open the player list with the group data and the contest id; other
            // contests open it with the id alone.
            if (contestDetail.isGroup()) {
                mContext.startActivity(FZJoinedPlayerListActivity.createGroupIntent(mContext, contestDetail.groups, contestDetail.id));
            } else {
                mContext.startActivity(FZJoinedPlayerListActivity.createIntent(mContext, contestDetail.id));
            }
        } else if (view == editButton) {
            if (contestDetail.isEditable()) {
                // Only editable contests open the create screen for this contest id. It is started
                // for result with request code 8080 through a cast of mContext, so mContext must
                // be an Activity here.
                FZContestCreateActivity
                        .createJump(mContext, contestDetail.id, null)
                        .startForResult((Activity) mContext, 8080);
            }
        } else if (view == shareButton) {
            // Builds the share text from a fixed prefix, the contest code, the app name from
            // resources and the contest title, then places it on the clipboard.
            String shareText = new StringBuilder()
                    .append("复制这段文字[")
                    .append(contestDetail.code)
                    .append("")
                    .append(mContext.getResources().getString(R.string.app_name))
                    .append("")
                    .append(contestDetail.title)
                    .append("")
                    .toString();
            Utils.copyToClipboard(mContext, shareText);
        } else if (view == detailButton) {
            if (callback != null) {
                callback.onClickDetailText(contestDetail);
            }
        } else if (view == deleteButton) {
            if (callback != null) {
                callback.onClickDelete(contestDetail.id);
            }
        } else if (view == markImage) {
            // Tapping the mark icon shows a toast explaining that a contest code is generated
            // after creation and that participants enter it to join.
            FZToast
                    .showShortToast(mContext, "创建大赛后会自动生成大赛编码，参赛者可在“我参加的”页面输入大赛编码参加大赛")
            ;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 9272, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FZContestDetail detail = (FZContestDetail) data;
        // A null item ends binding here and leaves the row's views as they were.
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 9270, new Class[]{FZContestDetail.class, Integer.TYPE}, Void.TYPE).isSupported || detail == null) {
            return;
        }

        // Stored before any view is set, so that later clicks act on this contest.
        contestDetail = detail;
        contestTitle.setText(detail.title);

        ChildImageLoader.getInstance()
                .loadImage(mContext, coverImage, detail.pic_url);

        // Appending join_nums to a StringBuilder gives setText a String, whatever the field's
        // type.
        personCount.setText(new StringBuilder()
                .append(detail.join_nums)
                .append("")
                .toString());

        statusText.setText(detail.getStatus());

        // Share shows only for an unfinished contest whose status is 1.
        shareButton.setVisibility(!detail.isFinish() && detail.status == 1 ? View.VISIBLE : View.GONE);
        // Status 0 shows edit only, status 1 hides both edit and delete, and any other value shows
        // both; for example, status 2 shows edit and delete.
        if (detail.status == 0) {
            deleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);

        } else if (detail.status == 1) {
            deleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        }

        // A finished contest overrides the branch above. Its status text is cleared and edit and
        // delete both show, so a finished status-1 contest shows them too while share stays
        // hidden.
        if (detail.isFinish()) {
            statusText.setText("");
            deleteButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        }

        //邀请码
        if (!TextUtils.isEmpty(detail.code)) {
            // TextUtils.isEmpty treats null and empty alike, so either one hides the whole code
            // row in the else branch.
            inviteCode.setText(new StringBuilder()
                    .append("")
                    .append(detail.code)
                    .toString());
            inviteCodeLayout.setVisibility(View.VISIBLE);
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
        }

        // The detail entry is only offered for status -1
        detailButton.setVisibility(detail.status == -1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The implementer receives the whole detail for the detail and cover taps, but only the
     * contest id for delete.
     */
    public interface Callback {
        void onClickDetailText(FZContestDetail detail);

        void onClickDelete(String contestId);

        void onClickProtocol(FZContestDetail detail);
    }
}
