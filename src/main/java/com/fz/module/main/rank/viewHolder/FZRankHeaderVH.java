/*
 * Displays the top three entries of a ranking as a row of three FZRankHeaderItemVH cards, or an
 * empty-state hint when there is nothing to show. The cards are created on the first bind and
 * added to layoutInfo second place first, so first place comes between the others in child order.
 * setRankData and updateView both lead to bindRankList, and setRankData also replaces rankType,
 * which is handed to the cards on every bind. setSchoolPosition passes the school period on to
 * cards that already exist, and the rule link opens FZRankDialog.
 */
package com.fz.module.main.rank.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.rank.FZRankDialog;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * function: 排行榜主界面展示排行一二三ViewHolder
 */

public class FZRankHeaderVH extends MainModuleBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layoutInfo)
    public LinearLayout layoutInfo;

    @BindView(R2.id.layoutEmpty)
    public LinearLayout layoutEmpty;

    @BindView(R2.id.tv_empty_hint)
    public TextView mTvEmptyHint;

    public FZRankHeaderItemVH rankOneItem;
    public FZRankHeaderItemVH rankTwoItem;
    public FZRankHeaderItemVH rankThreeItem;
    public FZRankSupportItemVH.RankSupportListener supportListener;

    /**
     * Last period set through setSchoolPosition, starting at 1.
     */
    public int schoolPosition = 1;
    /**
     * Ranking type handed to each card on every bind; for type 2 it also selects the empty hint.
     */
    public int rankType;
    public boolean isLand;
    public FZRankHeaderVH(FZRankSupportItemVH.RankSupportListener supportListener,boolean isLand) {
        this.supportListener = supportListener;
        this.isLand = isLand;
    }


    /**
     * Stores the type before binding, so both the cards and the empty hint use the new value.
     */
    public void setRankData(int type, List<FZRank.RankInfo> rankInfoList, boolean isSearchAll) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), rankInfoList, new Byte(isSearchAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33939, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rankType = type;
        bindRankList(rankInfoList, 0);
    }


    /**
     * The period (time_type) of the school ranking: the top three schools open their works for
     * it.
     */
    public void setSchoolPosition(int schoolPosition) {
        this.schoolPosition = schoolPosition;
        // Pushes the value to each card that exists; a slot still null is skipped.
        for (FZRankHeaderItemVH item : new FZRankHeaderItemVH[]{rankOneItem, rankTwoItem, rankThreeItem}) {
            if (item != null) {
                item.schoolPosition = schoolPosition;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_main_view_rank_header;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33940, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
    }

    /**
     * Only textRule is wired here, and the analytics call runs on both the patched and unpatched
     * paths.
     */
    @OnClick({R2.id.textRule})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33942, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.textRule) {
            FZRankDialog zRankDialog = new FZRankDialog(mContext);
            zRankDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The object must be a list of FZRank.RankInfo or null; index arrives as pageIndex.
     */
    @Override
    public void updateView(Object object, int index) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 33944, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindRankList((List<FZRank.RankInfo>) object, index);
    }

    /**
     * Until layoutInfo is bound, every branch below is skipped and the call does nothing.
     */
    public void bindRankList(List<FZRank.RankInfo> rankInfoList, int pageIndex) {
        if (PatchProxy.proxy(new Object[]{rankInfoList, new Integer(pageIndex)}, this, changeQuickRedirect, false, 33941, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order of these blocks fixes the child order: second, first, third. Each card is
        // inflated without attaching, bound to its view, then added, and later calls reuse it.
        if (rankTwoItem == null && layoutInfo != null) {
            rankTwoItem = new FZRankHeaderItemVH(rankType, 2, supportListener, isLand);
            View convertView = LayoutInflater.from(mContext).inflate(rankTwoItem.getLayoutResId(), layoutInfo, false);
            rankTwoItem.bindView(convertView);
            layoutInfo.addView(rankTwoItem.getItemView());
        }
        if (rankOneItem == null && layoutInfo != null) {
            rankOneItem = new FZRankHeaderItemVH(rankType, 1, supportListener, isLand);
            View convertView = LayoutInflater.from(mContext).inflate(rankOneItem.getLayoutResId(), layoutInfo, false);
            rankOneItem.bindView(convertView);
            layoutInfo.addView(rankOneItem.getItemView());
        }
        if (rankThreeItem == null && layoutInfo != null) {
            rankThreeItem = new FZRankHeaderItemVH(rankType, 3, supportListener, isLand);
            View convertView = LayoutInflater.from(mContext).inflate(rankThreeItem.getLayoutResId(), layoutInfo, false);
            rankThreeItem.bindView(convertView);
            layoutInfo.addView(rankThreeItem.getItemView());
        }

        // Fills at most three places, and entries after the third are ignored. Example: a list of
        // two entries fills places one and two, and the third card receives null and turns
        // invisible but keeps its slot.
        if (rankInfoList != null && rankInfoList.size() > 0 && layoutInfo != null) {

            layoutInfo.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.INVISIBLE);

            final FZRank.RankInfo rankInfoOne = rankInfoList.get(0);
            FZRank.RankInfo rankInfoTwo = null;
            FZRank.RankInfo rankInfoThree = null;

            if (rankInfoList.size() > 1)
                rankInfoTwo = rankInfoList.get(1);
            if (rankInfoList.size() > 2)
                rankInfoThree = rankInfoList.get(2);


            // Each card gets the current rankType here, because it otherwise keeps the type it was
            // built with.
            rankOneItem.bindRankWithType(rankInfoOne, rankType, 0);
            rankTwoItem.bindRankWithType(rankInfoTwo, rankType, 0);
            rankThreeItem.bindRankWithType(rankInfoThree, rankType, 0);
        } else {
            // A null or empty list hides the cards but keeps their space, and shows the hint
            // instead.
            if (layoutInfo != null) {
                layoutInfo.setVisibility(View.INVISIBLE);
                layoutEmpty.setVisibility(View.VISIBLE);
                // For type 2, a guider user or a user whose area is "0" gets the city hint; every
                // other case gets the general empty text.
                if (rankType == 2) {
                    if (ProviderManager.getInstance().getUser().isGuider() || "0".equals(ProviderManager.getInstance().getUser().area)) {
                        mTvEmptyHint.setText(mContext.getResources().getString(R.string.module_main_rank_city_empty));
                    } else {
                        mTvEmptyHint.setText(mContext.getResources().getString(R.string.module_main_rank_empty));
                    }
                } else {
                    mTvEmptyHint.setText(mContext.getResources().getString(R.string.module_main_rank_empty));
                }

            }
        }
    }
}
