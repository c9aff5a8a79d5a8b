/*
 * Binds one school row below the podium, showing its place number, show count and school name.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.BaseViewHolder;

public class FZRankSchoolItemVH extends BaseViewHolder<FZRank.RankInfo> {

    @BindView(R.id.textRank)
    TextView textRank;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.textName)
    TextView textName;

    @Override
    public void bindData(FZRank.RankInfo rankInfo, int position) {
        // A null entry leaves the row as it was last bound. An entry with a negative id hides the
        // row as GONE.
        if (rankInfo == null) {
            return;
        }
        if (rankInfo.id < 0) {
            this.itemView.setVisibility(View.GONE);
            return;
        }
        this.itemView.setVisibility(View.VISIBLE);
        // the first three places are shown in the header
        textRank.setText((position + 4) + "");
        textNum.setText(rankInfo.shows + "");
        textName.setText(rankInfo.school_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_rank_school_item;
    }
}
