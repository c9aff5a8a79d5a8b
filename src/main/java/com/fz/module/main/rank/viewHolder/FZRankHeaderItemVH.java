/*
 * Displays one of the three top places of a ranking as a card: findView sizes and decorates the
 * card for its fixed place, and bindRankInfo fills it from a FZRank.RankInfo according to
 * rankType. The owning holder gives each card a place of 1, 2 or 3 when it creates it, and later
 * binds entries with bindRankWithType. findView has to run before any binding, because binding
 * writes to the views it looks up. A click on the avatar opens a user's home page, a show or a
 * school's shows, depending on rankType and isLand. A click on the support area flips the support
 * state locally and reports the new state to supportListener.
 */
package com.fz.module.main.rank.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.rank.schoolshow.FZLandSchoolShowsActivity;
import com.fz.module.main.rank.schoolshow.FZSchoolShowsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZRankHeaderItemVH extends BaseViewHolder {

    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class; when a patch handles a
     * call, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R2.id.imgAvatar)
    public RoundImageView imgAvatar;

    @BindView(R2.id.textRankValue)
    public TextView textRankValue;

    @BindView(R2.id.imgVip)
    public ImageView imgVip;

    @BindView(R2.id.viewEmpty)
    public View viewEmpty;

    @BindView(R2.id.textName)
    public TextView textName;

    @BindView(R2.id.textRank)
    public TextView textRank;

    @BindView(R2.id.tv_content)
    public TextView mTvContent;

    @BindView(R2.id.iv_support)
    public ImageView mIvSupport;

    /**
     * Looked up by id in findView instead of being bound by annotation.
     */
    public FrameLayout layoutImg;

    public TextView textAreaName;

    public LinearLayout layoutSupports;


    /**
     * Entry last bound, or null when this place has no entry; onClick reads it and changes its
     * support fields in place.
     */
    public FZRank.RankInfo rankInfo;

    /**
     * Takes the values 0 to 3 in the code below; it selects which fields bindRankInfo shows and
     * what an avatar click opens, with 3 using the school fields.
     */
    public int rankType;
    public int rankPosition; //1,2或者3 分别代表排名第一第二第三。
    /**
     * Period handed to the school shows screen; it stays 0 until the owning holder copies its
     * value in through setSchoolPosition.
     */
    public int schoolPosition;
    /**
     * Chooses the landscape screens for shows and school shows when the avatar is clicked.
     */
    public boolean isLand;
    public FZRankSupportItemVH.RankSupportListener supportListener;


    /**
     * rankPosition is fixed for the card's life, since findView applies the size for the place
     * only once; rankType can be replaced later by bindRankWithType.
     */
    public FZRankHeaderItemVH(int rankType, int rankPosition, FZRankSupportItemVH.RankSupportListener supportListener,boolean isLand) {
        this.rankType = rankType;
        this.rankPosition = rankPosition;
        this.supportListener = supportListener;
        this.isLand = isLand;
    }

    /**
     * Replaces rankType before binding, so one card can switch between ranking types without being
     * rebuilt.
     */
    public void bindRankWithType(FZRank.RankInfo rankInfo, int type, int position) {
        if (PatchProxy.proxy(new Object[]{rankInfo, new Integer(type), new Integer(position)}, this, changeQuickRedirect, false, 33929, new Class[]{FZRank.RankInfo.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rankType = type;
        bindRankInfo(rankInfo, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_header_item;
    }

    /**
     * Must run once per inflated view: in the first-place branch the 30dp is subtracted from the
     * rank badge's current top margin rather than set, so a second call on the same view would
     * raise the badge again.
     */
    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33928, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding comes first because the code below reads the layout params of imgVip, imgAvatar
        // and textRankValue, which this call assigns.
        ButterKnife.bind(this, itemView);
        layoutImg = itemView.findViewById(R.id.layout_img);
        textAreaName = itemView.findViewById(R.id.tv_area_name);
        layoutSupports = itemView.findViewById(R.id.layout_supports);
        // First place gets a 90dp avatar inside the top-mark frame, its VIP badge moved to the top
        // edge and its rank badge raised by 30dp; places 2 and 3 get an 80dp avatar.
        if (rankPosition == 1) {


            // The casts assume imgVip and textRankValue have a RelativeLayout parent and imgAvatar
            // a FrameLayout parent; any other parent type throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgVip.getLayoutParams();
            params.topMargin = 0;
            imgVip.setLayoutParams(params);

            layoutImg.setBackgroundResource(R.drawable.module_main_ic_rank_top_mark);
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) imgAvatar.getLayoutParams();
            params1.width = params1.height = FZUtils.dpToPx(mContext, 90);
            params1.setMargins(0, FZUtils.dpToPx(mContext, 2), 0, 0);
            imgAvatar.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) textRankValue.getLayoutParams();
            params2.setMargins(0, params2.topMargin - FZUtils.dpToPx(mContext, 30), 0, 0);
            textRankValue.setLayoutParams(params2);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgAvatar.getLayoutParams();
            params.width = params.height = FZUtils.dpToPx(mContext, 80);
            imgAvatar.setLayoutParams(params);
        }
        // A place other than 1 to 3 keeps the badge background from the layout.
        switch (rankPosition) {
            case 1:
                textRankValue.setBackgroundResource(R.drawable.module_main_rank_one);
                break;
            case 2:
                textRankValue.setBackgroundResource(R.drawable.module_main_rank_two);

                break;
            case 3:
                textRankValue.setBackgroundResource(R.drawable.module_main_rank_three);
                break;
            default:
                break;
        }
    }

    /**
     * The analytics call runs on both the patched and the unpatched path, so each click is tracked
     * exactly once.
     */
    @OnClick({R2.id.imgAvatar, R2.id.textRank, R2.id.layout_supports})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33931, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.imgAvatar) {   //头像也跳转 排名对应的界面
            // For types other than 3, type 1 opens the user's home page by uid and every other
            // type opens the show by show_id, in the landscape form when isLand is set; the inner
            // patch check can replace just this navigation step.
            if (rankInfo != null && rankType != 3) {
                int uId = rankInfo.uid;
                int showId = rankInfo.show_id;
                boolean isCooperation = rankInfo.isCooperation();
                if (!PatchProxy.proxy(new Object[]{uId, showId, isCooperation ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33933, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    if (rankType == 1) {
                        mContext.startActivity(ProviderManager.getInstance().mModuleMineProvider.getPersonHomeIntent(mContext, uId + ""));
                    } else {
                        if(isLand){
                            mContext.startActivity(ProviderManager.getInstance().mDubProvider.openLandShow(mContext, showId + "", false));
                        }else {
                            mContext.startActivity(ProviderManager.getInstance().mDubProvider.openShow(mContext, showId + ""));
                        }
                    }
                }
            }
            // School ranking: opens the school's shows for schoolPosition. This test and the one
            // above exclude each other, so a click starts at most one screen.
            if (rankInfo != null && rankType == 3) {
                if(isLand){
                    mContext.startActivity(FZLandSchoolShowsActivity.createIntent(mContext, rankInfo.school_id + "", rankInfo.school_name, schoolPosition));
                }else {
                    mContext.startActivity(FZSchoolShowsActivity.createIntent(mContext, rankInfo.school_id + "", rankInfo.school_name, schoolPosition));
                }

            }
        } else if (view.getId() == R.id.textRank || view.getId() == R.id.layout_supports) {  //点赞区域
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33932, new Class[0], Void.TYPE).isSupported) {
                // Supporting is possible only for types 0 and 2, the types where bindRankInfo
                // shows the support row, and a guest user's click does nothing.
                if ((rankType == 0 || rankType == 2) && rankInfo != null && supportListener != null) {
                    if (!ProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                        // Toggles before the listener hears of it: is_support 1 with 10 supports
                        // becomes 0 with 9, and the next click gives 1 with 10 again. Any value of
                        // 1 or more counts as supported and is reset to exactly 0.
                        if (rankInfo.is_support >= 1) {
                            rankInfo.is_support = 0;
                            rankInfo.supports--;
                        } else {
                            rankInfo.is_support = 1;
                            rankInfo.supports++;
                        }
                        // The listener receives the new state, and the count and icon are
                        // refreshed at once rather than after any reply.
                        supportListener.onSupport(rankInfo.show_id, rankInfo.uid, rankInfo.is_support);
                        textRank.setText(rankInfo != null ? (rankInfo.supports + "") : "");
                        mIvSupport.setSelected(rankInfo.is_support >= 1);
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The object must be a FZRank.RankInfo or null, or the cast throws; index is handed on as the
     * position.
     */
    @Override
    public void updateView(Object object, int index) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 33934, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindRankInfo((FZRank.RankInfo) object, index);
    }

    /**
     * A null entry hides the card with INVISIBLE rather than GONE, so a list with fewer than three
     * entries keeps every slot in place. Otherwise it shows the shared views, then the fields for
     * rankType.
     */
    public void bindRankInfo(FZRank.RankInfo rankInfo, int position) {



        if (PatchProxy.proxy(new Object[]{rankInfo, new Integer(position)}, this, changeQuickRedirect, false, 33930, new Class[]{FZRank.RankInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rankInfo = rankInfo;

        if (rankInfo != null) {
            mItemView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            textName.setVisibility(View.VISIBLE);
            textRank.setVisibility(View.VISIBLE);
            imgAvatar.setRoundAsCircle(true);
            // School ranking: the image for the place is set before the avatar URL is loaded, and
            // any place other than 1 or 2 gets the third image.
            if (rankType == 3) {  //萌校展示排行用校徽
                if (rankPosition == 1) {
                    imgAvatar.setImageResource(R.drawable.module_main_rank_img_no1);
                } else if (rankPosition == 2) {
                    imgAvatar.setImageResource(R.drawable.module_main_rank_img_no2);
                } else {
                    imgAvatar.setImageResource(R.drawable.module_main_rank_img_no3);
                }
                textName.setText(this.rankInfo.school_name);
                ChildImageLoader.getInstance().loadImage(mContext, imgAvatar, this.rankInfo.avatar);
            } else {  //普通排行用头像
                // Only places 2 and 3 get a 1dp stroke; place 1 is framed by the top-mark
                // background set in findView.
                if (rankPosition == 2) {
                    imgAvatar.setStrokeColor(mContext.getResources().getColor(R.color.c8));
                    imgAvatar.setStrokeWidth(FZUtils.dpToPx(mContext, 1));
                } else if (rankPosition == 3) {
                    imgAvatar.setStrokeColor(mContext.getResources().getColor(R.color.c8));
                    imgAvatar.setStrokeWidth(FZUtils.dpToPx(mContext, 1));
                }
                textName.setText(this.rankInfo.nickname);
                ChildImageLoader.getInstance().loadImage(mContext, imgAvatar, this.rankInfo.avatar);
            }
            // INVISIBLE keeps the badge's space, so the layout does not shift between VIP and
            // non-VIP entries.
            imgVip.setVisibility(this.rankInfo.is_vip >= 1 ? View.VISIBLE : View.INVISIBLE);
            // Area, support row and content start hidden, so a card rebound with another rankType
            // shows only that type's fields.
            textAreaName.setVisibility(View.GONE);
            layoutSupports.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);

            // Type 3 shows the show count; type 0 the supports plus area; type 1 the day value
            // plus area; type 2 the supports without area; any other type shows only name and
            // avatar.
            switch (rankType) {
                case 3: //萌校
                    mTvContent.setVisibility(View.VISIBLE);
                    textAreaName.setVisibility(View.GONE);
                    mTvContent.setText(this.rankInfo.shows + "");
                    break;
                case 0:
                    textRank.setText(this.rankInfo.supports + "");
                    mIvSupport.setSelected(this.rankInfo.is_support >= 1);

                    // A missing or empty area shows the fallback string instead of an empty label.
                    if (rankInfo.areaName == null || rankInfo.areaName.isEmpty()) {
                        textAreaName.setText(mContext.getResources().getString(R.string.module_main_rank_item_city_empty));
                        textAreaName.setVisibility(View.VISIBLE);
                    } else {
                        textAreaName.setText(rankInfo.areaName);
                        textAreaName.setVisibility(View.VISIBLE);
                    }
                    layoutSupports.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(this.rankInfo.day + "");
                    if (rankInfo.areaName == null || rankInfo.areaName.isEmpty()) {
                        textAreaName.setText(mContext.getResources().getString(R.string.module_main_rank_item_city_empty));
                        textAreaName.setVisibility(View.VISIBLE);
                    } else {
                        textAreaName.setText(rankInfo.areaName);
                        textAreaName.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    layoutSupports.setVisibility(View.VISIBLE);
                    textRank.setText(this.rankInfo.supports + "");
                    mIvSupport.setSelected(this.rankInfo.is_support >= 1);
                    textAreaName.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            mItemView.setVisibility(View.INVISIBLE);
        }
    }
}
