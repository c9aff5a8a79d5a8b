/*
 * Binds one row of a course ranking list from a CourseRank: a position badge, the nickname with
 * VIP styling, the time, the support count, the avatar and frame, an optional hot score and a row
 * of medals. findView must run first so that medalLayout is set, and updateView stores the rank in
 * currentRank, which onClick reads later. Medals are not drawn during binding: updateView clears
 * the medal layout and starts a chain of posted waits on the support button and the name, whose
 * end, CourseRankItemVH$1, adds as many medal icons as fit. Tapping the name opens a VIP page for
 * VIP or SVIP users.
 */
package com.fz.childmodule.dubbing.course.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseRankItemVH extends ModuleBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.textHot)
    public TextView textHot;
    @BindView(R2.id.textRank)
    public TextView textRank;
    @BindView(R2.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R2.id.imgFrame)
    public ImageView imgFrame;
    @BindView(R2.id.textName)
    public TextView textName;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.textSuportNum)
    public TextView textSuportNum;
    @BindView(R2.id.textEmpty)
    public TextView textEmpty;
    @BindView(R2.id.btnSupport)
    public View btnSupport;

    /**
     * Set on each successful bind and read by onClick for the VIP flags.
     */
    public CourseRank currentRank;

    /**
     * Container for medal icons, looked up in findView rather than bound by annotation, so the
     * ViewBinding class neither sets nor clears it.
     */
    public ViewGroup medalLayout;

    @Override
    public int getLayoutResId() {
        return com.fz.childmodule.dubbing.R.layout.m_dub_view_course_item;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 2576, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(rootView);
        medalLayout = (ViewGroup) rootView.findViewById(com.fz.childmodule.dubbing.R.id.mLayoutMedal);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 2580, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CourseRank rank = (CourseRank) data;
        // The data is cast before this second hook check, so an object that is not a CourseRank
        // throws ClassCastException here.
        if (PatchProxy.proxy(new Object[]{rank, new Integer(position)}, this, changeQuickRedirect, false, 2577, new Class[]{CourseRank.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null rank leaves every view showing whatever the previous bind set.
        if (rank == null) {
            return;
        }
        currentRank = rank;
        // Both branches set visibility, so a reused row does not keep the empty label from a
        // previous rank.
        if (rank.isEmpty) {
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            textEmpty.setVisibility(View.GONE);
        }
        textSuportNum.setText(FZUtils.formatCount(rank.supports));
        textName.setText(rank.nickname);

        FZVipViewUtils.getInstance().applyVipTextStyle(mContext, textName, rank.is_vip == 1, rank.is_svip == 1);
        textName.setOnClickListener(this);
        textTime.setText(FZUtils.formatTime(mContext, rank.create_time));
        // The first three positions get gold, silver and copper badges with empty text. Other
        // positions get a white background and a 1-based number, so position 3 shows "4".
        switch (position) {
            case 0:
                textRank.setBackgroundResource(com.fz.childmodule.dubbing.R.drawable.icon_medal_gold);
                textRank.setText("");
                break;
            case 1:
                textRank.setBackgroundResource(com.fz.childmodule.dubbing.R.drawable.icon_medal_silver);
                textRank.setText("");
                break;
            case 2:
                textRank.setBackgroundResource(com.fz.childmodule.dubbing.R.drawable.icon_medal_copper);
                textRank.setText("");
                break;
            default:
                textRank.setBackgroundResource(com.fz.childmodule.dubbing.R.color.white);
                textRank.setText("" + (position + 1));
        }
        ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, rank.avatar);
        ChildImageLoader.getInstance().loadFrame(mContext, imgFrame, rank.avatar_frame);

        // The hot score is shown only when the rank asks for it, and it is hidden otherwise so a
        // reused row does not keep an old score.
        if (currentRank.isShowHot) {
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), rank.score, textHot);
            textHot.setVisibility(View.VISIBLE);
        } else {
            textHot.setVisibility(View.GONE);
        }

        final ArrayList<CourseRank.RankMedalItem> medals = rank.medals;

        if (PatchProxy.proxy(new Object[]{medals}, this, changeQuickRedirect, false, 2579, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Medals from the previous rank bound to this reused holder are removed before any new
        // ones are added. An empty list stops here, with the layout left cleared.
        medalLayout.removeAllViews();
        if (Utils.isListEmpty(medals)) {
            return;
        }
        // Wait until the support button and the name are laid out before measuring the room for medals
        Observable.create(new CourseRankItemVH$3(this))
                .flatMap(new CourseRankItemVH$2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseRankItemVH$1(this, medals));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2578, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only taps on the name act. SVIP is checked before VIP, so a user with both flags opens
        // mode 1, a VIP-only user opens mode 0, and anyone else gets no intent and nothing starts.
        if (v == textName) {
            Intent intent = null;
            CourseRank rank = this.currentRank;
            if (rank.is_svip == 1) {
                intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mContext, "", 1);
            } else if (rank.is_vip == 1) {
                intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mContext, "", 0);
            }
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
        // Tracking runs after the click is handled, and also on the patched path above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
