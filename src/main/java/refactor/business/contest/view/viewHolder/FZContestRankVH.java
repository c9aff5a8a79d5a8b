/*
 * Binds one ranking row with the user's round avatar, nickname, score and course title, plus a
 * label naming which score the ranking uses, chosen by the item's rankType.
 */
package refactor.business.contest.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImageLoader;

import refactor.business.contest.model.bean.FZContestRank;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestRankVH extends BaseViewHolder<FZContestRank> {
    /**
     * Indexed by rankType minus one, so rankType 1 to 4 map to these four labels in order.
     */
    public static final String[] scoreTypeNames = new String[]{"热度", "点赞", "打赏", "评分"};
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.textScore)
    TextView textScore;
    @BindView(R.id.textVideoName)
    TextView textVideoName;
    @BindView(R.id.textScoreName)
    TextView textScoreName;

    @Override
    public void bindData(FZContestRank obj, int pos) {
        if (obj != null) {
            ImageLoader.getInstance().loadCircleImage(this, imgCover, obj.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            textUserName.setText(obj.nickname);
            textScore.setText(obj.score);
            textVideoName.setText(obj.course_title);
            // rankType is clamped into 1..4 and written back to the item: 0 or less becomes 1, and
            // 4 or more becomes 4. This keeps the array index within 0..3, e.g. rankType 7 shows
            // the fourth label.
            if (obj.rankType <= 0) {
                obj.rankType = 1;
            } else if (obj.rankType >= scoreTypeNames.length) {
                obj.rankType = scoreTypeNames.length;
            }
            textScoreName.setText(scoreTypeNames[obj.rankType - 1]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_rank_item;
    }
}
