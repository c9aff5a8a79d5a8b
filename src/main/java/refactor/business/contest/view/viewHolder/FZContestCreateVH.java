/*
 * Binds one contest into a row: rounded cover, title, a date range, the joined count, and a status
 * label plus action button. The label and button take their text, color and selected state from
 * the contest's status code.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImageLoader;

import refactor.business.contest.model.bean.FZContest;
import refactor.common.utils.DateUtil2;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestCreateVH extends BaseViewHolder<FZContest> {
    /**
     * Holds the last non-null contest passed to bindData; a null item leaves it unchanged.
     */
    FZContest contest;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.textStatus)
    TextView textStatus;
    @BindView(R.id.textStatusBtn)
    TextView textStatusBtn;
    @BindView(R.id.viewLine)
    View viewLine;

    @Override
    public void bindData(FZContest obj, int pos) {
        if (obj != null) {
            contest = obj;
            // Corner radius of 8dp converted to pixels for the current density.
            ImageLoader.getInstance().loadRoundImage(this, imgAvatar, obj.pic, DensityUtil.dp2px(context, 8));
            textName.setText(obj.title);
            // begin_time and end_time are parsed as whole seconds and multiplied by 1000 into
            // milliseconds before formatting; for example "120" becomes 120000 ms. A non-numeric
            // or null value makes Long.parseLong throw.
            textTime.setText("时间: " + DateUtil2.format(Long.parseLong(obj.begin_time) * 1000, "yyyy-MM-dd") + " 至 " + DateUtil2.format(Long.parseLong(obj.end_time) * 1000, "yyyy-MM-dd"));
            textNum.setText("参赛人数: " + obj.join_nums + "人");
            textStatus.setText(obj.statusString());
            // Each branch sets both selected states, the button text and the button color, so a
            // recycled row never keeps the previous contest's look. Any status other than 2 or 0
            // falls into the last branch.
            if (obj.status == 2) { // 结束
                textStatusBtn.setSelected(false);
                textStatus.setSelected(false);
                textStatusBtn.setText(ResUtil.getString(R.string.contest_finised));
                textStatusBtn.setTextColor(ResUtil.getColor(R.color.c7));
            } else if (obj.status == 0) {
                textStatusBtn.setSelected(true);
                textStatus.setSelected(true);
                textStatusBtn.setText(ResUtil.getString(R.string.contest_see));
                textStatusBtn.setTextColor(ResUtil.getColor(R.color.c1));
            } else { // 报名中
                textStatusBtn.setSelected(true);
                textStatus.setSelected(true);
                textStatusBtn.setText(ResUtil.getString(R.string.contest_go_join));
                textStatusBtn.setTextColor(ResUtil.getColor(R.color.c1));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_create_item;
    }
}
