/*
 * Builds and refreshes the three-slot podium shown above a ranking list. The first bindData call
 * creates one FZRankHeaderItemVH per place. They are added to layoutInfo in the order second,
 * first, third. Each later call passes the first three entries of the list to those items along
 * with the current rankType. The rules link opens a web page whose address is fetched from
 * PublicUrlManager on each tap.
 */
package refactor.business.rank.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;

import java.util.List;

import refactor.business.main.model.bean.FZPublicUrl;
import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.PublicUrlManager;
import refactor.common.baseUi.BaseViewHolder;

public class FZRankHeaderVH extends BaseViewHolder<List<FZRank.RankInfo>> {

    @BindView(R.id.tv_rank_close)
    ImageView mImgClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.layoutInfo)
    LinearLayout layoutInfo;

    /**
     * Last non-empty list. A null or empty list passed later leaves this unchanged, so the podium
     * keeps showing the earlier entries.
     */
    List<FZRank.RankInfo> rankInfos;
    FZRankHeaderItemVH rank1Item;
    FZRankHeaderItemVH rank2Item;
    FZRankHeaderItemVH rank3Item;
    /**
     * Set by bindRankList before binding. Items receive it in their constructor and again on every
     * bind, so a later type change still reaches them.
     */
    int rankType;
    FZRankSupportItemVH.SupportListener supportListener;

    public FZRankHeaderVH(FZRankSupportItemVH.SupportListener supportListener) {
        this.supportListener = supportListener;
    }

    public void bindRankList(int rankType, List<FZRank.RankInfo> rankInfos) {
        this.rankType = rankType;
        bindData(rankInfos, 0);
    }

    @Override
    public void bindData(List<FZRank.RankInfo> rankInfos, int position) {
        // The header layout's close button, title and line are always hidden here. Only mViewLine
        // is tested for whether the views were bound.
        if (mViewLine != null) {
            mViewLine.setVisibility(View.GONE);
            mImgClose.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.GONE);
        }
        if (rankInfos != null && rankInfos.size() > 0) {
            this.rankInfos = rankInfos;
        }
        // second place is added first so that first place sits in the middle
        if (rank2Item == null && layoutInfo != null) {
            rank2Item = new FZRankHeaderItemVH(rankType, 2, supportListener);
            rank2Item.setItemView(LayoutInflater.from(context).inflate(rank2Item.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(rank2Item.getItemView());
        }
        if (rank1Item == null && layoutInfo != null) {
            rank1Item = new FZRankHeaderItemVH(rankType, 1, supportListener);
            rank1Item.setItemView(LayoutInflater.from(context).inflate(rank1Item.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(rank1Item.getItemView());
        }
        if (rank3Item == null && layoutInfo != null) {
            rank3Item = new FZRankHeaderItemVH(rankType, 3, supportListener);
            rank3Item.setItemView(LayoutInflater.from(context).inflate(rank3Item.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(rank3Item.getItemView());
        }
        // Missing places bind as null, which leaves that slot blank. With a two-entry list, first
        // and second show and third is empty. The position argument is 0 because the items ignore
        // it.
        if (this.rankInfos != null && this.rankInfos.size() > 0 && layoutInfo != null) {
            layoutInfo.setVisibility(View.VISIBLE);
            FZRank.RankInfo rankInfo1 = this.rankInfos.get(0);
            FZRank.RankInfo rankInfo2 = null;
            if (this.rankInfos.size() > 1) {
                rankInfo2 = this.rankInfos.get(1);
            }
            FZRank.RankInfo rankInfo3 = null;
            if (this.rankInfos.size() > 2) {
                rankInfo3 = this.rankInfos.get(2);
            }
            rank1Item.bindRankInfo(rankInfo1, rankType, 0);
            rank2Item.bindRankInfo(rankInfo2, rankType, 0);
            rank3Item.bindRankInfo(rankInfo3, rankType, 0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_header;
    }

    @OnClick(R.id.textRule)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textRule:
                // The rules address is requested on every tap, and the page opens only on success.
                // onError is empty, so a failed request gives no visible response.
                PublicUrlManager.getInstance().requestPublicUrls(new PublicUrlManager.PublicUrlListener() {
                    @Override
                    public void onSuccess(FZPublicUrl data, String msg) {
                        context.startActivity(WebViewActivity.createIntent(context, data.getRanking_url(), "", null));
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
        }
    }

    /**
     * Has effect only after the first bindData has created the items. Before that the fields are
     * null and the value is dropped.
     */
    public void setSchoolFrom(int schoolFrom) {
        if (rank1Item != null) {
            rank1Item.setSchoolFrom(schoolFrom);
        }
        if (rank2Item != null) {
            rank2Item.setSchoolFrom(schoolFrom);
        }
        if (rank3Item != null) {
            rank3Item.setSchoolFrom(schoolFrom);
        }
    }
}
