/*
 * Shows the signed-in user's own entry for the current ranking: name, avatar, avatar frame, a tip
 * line, and either the user's rank value or an action button. setData stores the ranking type and
 * whether the user may take part, then bindTopInfo fills the views; for a guest it hides the whole
 * view instead. When no ranking entry is given, a default with ranking 0 is built, which leads to
 * the action button rather than a rank value. onClick handles taps and, depending on the type,
 * hides the view, opens dubbing through the fragment listener, or finishes the host activity.
 */
package com.fz.module.main.rank.viewHolder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.rank.FZRankFragment;
import com.fz.module.main.rank.FZRankFragmentMyListener;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZRankMyVH extends MainModuleBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3223)
    public ImageView imgAvatar;
    @BindView(3231)
    public ImageView imgFrame;
    @BindView(3794)
    public TextView textAction;
    @BindView(3802)
    public TextView textMsg;
    @BindView(3823)
    public TextView textTip;
    /**
     * Has no BindView annotation, so findView looks it up by id after the base lookup.
     */
    public TextView textUserName;

    /**
     * onClick casts this to FZRankFragmentMyListener once a tap gets past the early returns, so
     * any other implementation throws ClassCastException there.
     */
    public RankMyListener listener;

    /**
     * Holds the latest entry given to bindTopInfo, or the default built there when the entry was
     * null; onClick reads it for the VIP check.
     */
    public FZRank.TopInfo topInfo;

    /**
     * Set by setData. When false, types 0 and 2 show the go-see label, and a tap on the action
     * text hides the view.
     */
    public boolean canAct;

    /**
     * Set by setData. Values outside 0 to 3 reach only empty default branches in bindTopInfo, so
     * texts stay as they were, and in onClick they take the dubbing path.
     */
    public int rankType;

    public FZRankMyVH(RankMyListener listener1) {
        listener = listener1;
    }

    /**
     * 绑定最上层数据
     */
    public void bindTopInfo(FZRank.TopInfo info, int rank) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(rank)}, this, changeQuickRedirect, false, 33964, new Class[]{FZRank.TopInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The nickname is written before the guest check, so it is set even when the view is then
        // hidden.
        textUserName.setText(ProviderManager.getInstance().mLoginProvider.getUser().nickname);
        topInfo = info;
        // For a guest the view is hidden and no other view is updated, though info is still kept
        // in topInfo.
        if (ProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            hide();
        } else {
            // Replacing a missing entry with a default means the code below can read topInfo
            // without null checks.
            if (topInfo == null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33965, new Class[0], FZRank.TopInfo.class);
                if (proxy.isSupported) {
                    topInfo = (FZRank.TopInfo) proxy.result;
                } else {
                    FZRank.TopInfo temp = new FZRank.TopInfo();
                    temp.ranking = 0;
                    switch (rankType) {
                        case 0 :
                            temp.tips = "";
                            break;
                        case 2 :
                            temp.tips = "";
                            break;
                        case 1 :
                            temp.tips = "";
                            break;
                        case 3 :
                            if (TextUtils.isEmpty(ProviderManager.getInstance().getUser().school_str)) {
                                temp.tips = "";
                            } else {
                                temp.tips = "";
                            }
                            break;
                        default:
                    }
                    topInfo = temp;
                }
            }

            // Showing the view has its own patch check, so a patch can replace just this step.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33968, new Class[0], Void.TYPE).isSupported) {
                mItemView.setVisibility(View.VISIBLE);
            }
            ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, ProviderManager.getInstance().mLoginProvider.getUser().avatar);
            ChildImageLoader.getInstance().loadImage(mContext, imgFrame, ProviderManager.getInstance().mLoginProvider.getUser().avatar_frame);

            // The tip line is written before the branches below, whichever one runs.
            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), topInfo.tips, "", textTip);
            // For the school ranking, a user with no school on the profile always gets the action
            // button, whatever the ranking.
            if (rankType == 3
                    && TextUtils.isEmpty(ProviderManager.getInstance().mLoginProvider.getUser().school_str)) {
                //未绑定学校
                textAction.setVisibility(View.VISIBLE);
                textMsg.setVisibility(View.GONE);
                textAction.setText("");
            } else {
                // The rank value appears only when the ranking is positive and the user may take
                // part; for example, ranking 5 with canAct false shows the action button instead.
                if (topInfo.ranking > 0 && canAct) {
                    //表示有排名
                    textAction.setVisibility(View.GONE);
                    textMsg.setVisibility(View.VISIBLE);

                    // Only type 0 gets a top icon; for the other types drawable stays null, which
                    // removes any icon left from an earlier bind.
                    Drawable drawable = null;
                    switch (rankType) {
                        case 0:
                            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), topInfo.ranking_value, "", textMsg);
                            drawable = mContext.getResources().getDrawable(R.drawable.module_main_btn_praise_selector);
                            // setCompoundDrawables uses the drawable's own bounds, so the 17dp
                            // square has to be set before the drawable is attached.
                            drawable.setBounds(0,0, FZUtils.dpToPx(mContext, 17), FZUtils.dpToPx(mContext, 17));
                            break;
                        case 2:
                            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), topInfo.ranking_value, "", textMsg);
                            break;
                        case 1:
                            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), topInfo.ranking_value, "", textMsg);
                            break;
                        case 3:
                            // The school ranking shows the numeric ranking field instead of
                            // ranking_value.
                            CommonHelper.setTextBuilderInt(CommonHelper.newBuilderOf(""), topInfo.ranking, "", textMsg);
                            break;
                        default:
                    }
                    textMsg.setCompoundDrawables(null,drawable,null,null);
                } else {
                    textAction.setVisibility(View.VISIBLE);
                    textMsg.setVisibility(View.GONE);

                    switch (rankType) {
                        case 0:
                            if (!canAct) {
                                textAction.setText(mContext.getString(R.string.module_main_go_to_see));
                            } else {
                                textAction.setText(mContext.getString(R.string.module_main_btn_text_go_dubbing));
                            }
                            break;
                        case 2:
                            // For type 2 the checks run in order: first whether the user may take
                            // part, then is_vip below 1 for the sign-up label, and otherwise
                            // dubbing.
                            if (!canAct) {
                                textAction.setText(mContext.getString(R.string.module_main_go_to_see));
                            } else if (topInfo.is_vip < 1) {
                                textAction.setText(mContext.getString(R.string.module_main_sign_vip));
                            } else {
                                textAction.setText(mContext.getString(R.string.module_main_btn_text_go_dubbing));
                            }
                            break;
                        case 1:
                            // The city ranking shows the sign label whether or not the user may
                            // take part.
                            textAction.setText(mContext.getString(R.string.module_main_rank_go_sign));
                            break;
                        case 3:
                            textAction.setText(mContext.getString(R.string.module_main_btn_text_go_dubbing));

                        default:
                    }
                }
            }
        }
    }

    @Override
    public void findView(View mItemView) {
        if (PatchProxy.proxy(new Object[]{mItemView}, this, changeQuickRedirect, false, 33963, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(mItemView);
        textUserName = mItemView.findViewById(R.id.tv_user_name);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_my;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mItemView.setVisibility(View.GONE);
    }

    @OnClick({3794, 3223})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tracking call is made on every exit path, including the patched one, so each tap is
        // reported exactly once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33967, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The early returns come before any listener cast: types 0 and 2 without participation
        // just hide the view, and the school type with no school on the profile does nothing.
        if (view.getId() == R.id.textAction) {
            //不能参与此次排行
            if (!canAct && (rankType == 0 || rankType == 2)) {
                hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (rankType == 3
                    && TextUtils.isEmpty(ProviderManager.getInstance().getUser().school_str)) {
                //未绑定学校
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            switch (rankType) {
                case 2:
                    // A null entry counts as allowed, so only an entry with is_vip of 0 or less
                    // blocks dubbing, and in that case the tap does nothing.
                    if (topInfo == null || topInfo.is_vip > 0) {
                        ((FZRankFragmentMyListener) listener).toDubbing();
                    }
                    break;
                case 1:
                    FZRankFragmentMyListener fragmentListener = (FZRankFragmentMyListener) listener;
                    // The listener's own patch check decides whether the host activity, found
                    // through the listener's fragment, is finished.
                    if (!PatchProxy.proxy(new Object[0], fragmentListener, FZRankFragmentMyListener.changeQuickRedirect, false, 33861, new Class[0], Void.TYPE).isSupported) {
                        FZRankFragment.getHostActivity(fragmentListener.fragment).finish();
                    }
                    break;
                // Types 0 and 3 and any other value open dubbing.
                default:
                    ((FZRankFragmentMyListener) listener).toDubbing();
                    break;
            }
        } else if (view.getId() == R.id.imgAvatar && rankType == 0) {
            if (topInfo != null) {
                int ranking = topInfo.ranking;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the user's place in the ranking of the given type (0 popularity, 1 city, 2 top
     * students, 3 schools); canAct: whether the user may take part in it.
     */
    public void setData(FZRank.TopInfo info, int rankType, boolean canAct) {
        // Both fields must be set before bindTopInfo runs, because it branches on them rather than
        // on its arguments.
        this.rankType = rankType;
        this.canAct = canAct;
        bindTopInfo(info, rankType);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33970, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a FZRank.TopInfo or null. rankType and canAct keep whatever setData last
        // stored, which is 0 and false if it was never called.
        bindTopInfo((FZRank.TopInfo) data, position);
    }

    public interface RankMyListener {}
}
