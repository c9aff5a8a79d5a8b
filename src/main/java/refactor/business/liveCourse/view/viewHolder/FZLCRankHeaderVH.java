/*
 * Leaderboard header that shows the top three ranks side by side, with rule and close buttons
 * reported to an OnRankHeaderListener. bindData creates the three FZLCRankHeaderItemVH children
 * once, inflating each into layoutInfo in the order second, first, third. It then hands entries 0,
 * 1 and 2 of the list to first, second and third place. The list is cached in a field, so a later
 * call with null or an empty list rebinds the last non-empty list.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.common.baseUi.BaseViewHolder;

public class FZLCRankHeaderVH extends BaseViewHolder<List<FZLCRank>> {

    @BindView(R.id.layoutInfo)
    LinearLayout layoutInfo;
    @BindView(R.id.textRule)
    TextView textRule;
    @BindView(R.id.tv_rank_close)
    ImageView tvRankClose;

    FZLCRankHeaderItemVH firstItemVH;
    FZLCRankHeaderItemVH secondItemVH;
    FZLCRankHeaderItemVH thirdItemVH;

    List<FZLCRank> ranks;
    OnRankHeaderListener listener;

    public FZLCRankHeaderVH(OnRankHeaderListener listener) {
        this.listener = listener;
    }

    public void bindRanks(List<FZLCRank> ranks) {
        bindData(ranks, 0);
    }

    @Override
    public void bindData(List<FZLCRank> ranks, int position) {
        // A null or empty list never overwrites an earlier list.
        if (ranks != null && ranks.size() > 0)
            this.ranks = ranks;

        // The second place is added first so that the first place sits in the middle.
        if (secondItemVH == null && layoutInfo != null) {
            secondItemVH = new FZLCRankHeaderItemVH(2);
            secondItemVH.attachView(LayoutInflater.from(context).inflate(secondItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(secondItemVH.getRootView());
        }
        if (firstItemVH == null && layoutInfo != null) {
            firstItemVH = new FZLCRankHeaderItemVH(1);
            firstItemVH.attachView(LayoutInflater.from(context).inflate(firstItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(firstItemVH.getRootView());
        }
        if (thirdItemVH == null && layoutInfo != null) {
            thirdItemVH = new FZLCRankHeaderItemVH(3);
            thirdItemVH.attachView(LayoutInflater.from(context).inflate(thirdItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(thirdItemVH.getRootView());
        }

        // When no non-empty list has ever been given, layoutInfo keeps its layout-defined
        // visibility and the children stay unbound.
        if (this.ranks != null && this.ranks.size() > 0 && layoutInfo != null) {
            layoutInfo.setVisibility(View.VISIBLE);

            FZLCRank firstRank = this.ranks.get(0);
            FZLCRank secondRank = null;
            FZLCRank thirdRank = null;
            // With fewer than three ranks, the missing places get null, which their item holders
            // render as INVISIBLE. For example, a two-entry list leaves the third place blank but
            // keeps its slot.
            if (this.ranks.size() > 1)
                secondRank = this.ranks.get(1);
            if (this.ranks.size() > 2)
                thirdRank = this.ranks.get(2);
            // bindRank ignores its position, so 0 is passed for every place.
            firstItemVH.bindRank(0, firstRank);
            secondItemVH.bindRank(0, secondRank);
            thirdItemVH.bindRank(0, thirdRank);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_header;
    }

    @OnClick({R.id.textRule, R.id.tv_rank_close})
    public void onClick(View view) {
        // listener is called without a null check, so the constructor needs a non-null listener
        // before either button can be clicked.
        switch (view.getId()) {
        case R.id.textRule:
            listener.onRule();
            break;
        case R.id.tv_rank_close:
            listener.onClose();
            break;
        }

    }

    public interface OnRankHeaderListener {

        void onRule();

        void onClose();
    }
}
