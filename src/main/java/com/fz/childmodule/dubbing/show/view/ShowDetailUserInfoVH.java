/*
 * Fills a dubbing author header and opens the author's home page on tap. The header shows avatar
 * and frame images, nickname, fan and play counts, the publish date, up to three medal images and
 * an optional score. The owner calls attachTo to inflate and add the view, then passes a
 * ShowDetail through updateView or bindData. It may also call showMedals separately with a medal
 * list. bindData stores the detail; onClick later reads the author's uid from it, starts the home
 * screen and notifies the optional listener.
 */
package com.fz.childmodule.dubbing.show.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.data.bean.FZMedal;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowDetailUserInfoVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.avatar)
    public ImageView avatar;
    @BindView(R2.id.mImgFrame)
    public ImageView mImgFrame;
    @BindView(R2.id.nickname)
    public TextView nickname;
    @BindView(R2.id.imgMedalNew1)
    public ImageView imgMedalNew1;
    @BindView(R2.id.imgMedalNew2)
    public ImageView imgMedalNew2;
    @BindView(R2.id.imgMedalNew3)
    public ImageView imgMedalNew3;
    @BindView(R2.id.textFans)
    public TextView textFans;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.textViews)
    public TextView textViews;
    @BindView(R2.id.mTvScore)
    public TextView mTvScore;
    public ShowUserInfoClickListener clickListener;
    public ShowDetail detail;

    public ShowDetailUserInfoVH(ShowUserInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void attachTo(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 6326, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        bindView(view);
        parent.addView(getItemView());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_userinfo;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6330, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Non-ShowDetail data throws ClassCastException; null reaches bindData and is ignored
        // there.
        bindData((ShowDetail) data, position);

    }

    public void bindData(ShowDetail detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 6327, new Class[]{ShowDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null detail leaves every view with its previous content.
        if (detail == null) {
            return;
        }

        this.detail = detail;

        ChildImageLoader.getInstance().loadAvatar(mContext, avatar, this.detail.avatar);

        ChildImageLoader.getInstance().loadImage(mContext, mImgFrame, this.detail.avatar_frame);

        nickname.setText(this.detail.nickname);

        // Both counts go through FZUtils.formatCount, with a fixed label placed before or after
        // the number.
        textFans.setText("粉丝" + FZUtils.formatCount(this.detail.fans));
        textViews.setText(FZUtils.formatCount(this.detail.views) + "播放");
        // create_time is multiplied by 1000L, which treats it as seconds and gives the
        // milliseconds the formatter takes; the long literal forces long arithmetic for the
        // product.
        textTime.setText(FZUtils.formatDateWithPattern(this.detail.create_time * 1000L, "yyyy-MM-dd"));
        DubProviderManager.getInstance().mLoginProvider.getUser();
        FZVipViewUtils.getInstance().applyVipTextStyle(mContext, nickname, detail.isVip(), detail.isSvip());

        // The score starts hidden, so a reused view keeps no score from an earlier detail unless
        // one of the checks below shows it again.
        mTvScore.setVisibility(View.GONE);
        // For another user's work the score shows only when score_show is at least 1 and score is
        // positive; for example, score 0 or score_show 0 keeps it hidden.
        if (this.detail.isCnScore() && this.detail.getUid() != DubProviderManager.getInstance().mLoginProvider.getUser().uid) {
            if (this.detail.score_show >= 1 && this.detail.score > 0) {
                mTvScore.setVisibility(View.VISIBLE);
                mTvScore.setText(String.valueOf(this.detail.score));
                ScoreViewUtils.applyScoreDetailStyle(mContext, this.detail.score, mTvScore);
            }
        }
        // Authors viewing their own work always see the score when isCnScore holds, even a score
        // of 0 and whatever score_show is.
        if (this.detail.isCnScore() && (this.detail.getUid() == DubProviderManager.getInstance().mLoginProvider.getUser().uid)) {
            mTvScore.setVisibility(View.VISIBLE);
            mTvScore.setText(String.valueOf(this.detail.score));
            ScoreViewUtils.applyScoreDetailStyle(mContext, this.detail.score, mTvScore);
        }
    }

    public void showMedals(List<FZMedal> medal_list) {
        if (PatchProxy.proxy(new Object[]{medal_list}, this, changeQuickRedirect, false, 6329, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // An empty list returns at once, leaving the three medal views as they were.
        if (Utils.isListEmpty(medal_list)) {
            return;
        }

        // Medal i goes to view i+1 for i from 0 to 2, and a fourth medal ends the method. A list
        // of five fills three views; a list of two leaves the third view untouched.
        for (int i = 0; i < medal_list.size(); i++) {
            if (i < 3) {
                if (i == 0) {
                    ChildImageLoader.getInstance().loadFrame(mContext, imgMedalNew1, medal_list.get(i).getPic());
                } else if (i == 1) {
                    ChildImageLoader.getInstance().loadFrame(mContext, imgMedalNew2, medal_list.get(i).getPic());
                } else if (i == 2) {
                    ChildImageLoader.getInstance().loadFrame(mContext, imgMedalNew3, medal_list.get(i).getPic());
                }
            } else {
                return;
            }
        }
    }

    @OnClick(R2.id.layoutUser)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A patched click still gets its analytics event before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6328, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // detail must be bound before a tap; its uid is turned into text to build the home screen
        // intent.
        Intent intent = GlobalRouter.getInstance().mIGlobalProvider.getPersonHomeActivity(detail.uid + "");
        mContext.startActivity(intent);

        if (clickListener != null) {
            clickListener.onUserClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ShowUserInfoClickListener {
        void onUserClick();
    }
}
