/*
 * Binds one contest card. It shows a background image sized to the screen width, the title, a time
 * line colored by status and a course count. A status label depends on who created the contest and
 * whether it was joined. onViewCreated fixes the image height once per holder, and bindData sets
 * the visibility of the count and the label on every call because holders are recycled.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImageLoader;

import refactor.AppContext;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.login.LoginManager;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestVH extends BaseViewHolder<FZContest> {
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.textStatus)
    TextView textStatus;

    @Override
    public void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        float width = DensityUtil.getScreenWidth(AppContext.getContext()) - DensityUtil.dp2px(AppContext.getContext(), 30);
        // Height is the width divided by 1.8852459, e.g. a 330px-wide image gets a height of
        // 175px.
        layoutParams.height = (int) (width / 1.8852459F);
        imgBg.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(FZContest obj, int pos) {
        if (obj != null) {
            ImageLoader.getInstance().loadImage(this, imgBg, obj.pic, R.drawable.img_default_pic, R.drawable.img_default_pic);
            textTitle.setText(obj.title);
            textCount.setText(String.format(AppContext.getContext().getString(R.string.contest_course_count), obj.show_nums));
            // Made visible before the switch because status 0 hides it; without this, a recycled
            // row would keep the count hidden.
            textCount.setVisibility(View.VISIBLE);
            String timeStr = obj.timeString();
            textTime.setText(timeStr);
            // Statuses 0, 1 and 2 set their own time color; any other value leaves the color from
            // the previous bind.
            switch (obj.status) {
                case 0:
                    textTime.setTextColor(ResUtil.getColor(R.color.c12));
                    textCount.setVisibility(View.GONE);
                    break;
                case 1:
                    textTime.setTextColor(ResUtil.getColor(R.color.c10));
                    break;
                case 2:
                    textTime.setTextColor(ResUtil.getColor(R.color.c5));
                    break;
            }

            // A positive uid marks a contest created by a user. The label shows the self-created
            // text when that uid matches the logged-in user, and the joined text on color c12
            // otherwise; this path needs getUser() to return a user. With no creator uid, the
            // official joined label shows only when is_join is at least 1 and is hidden otherwise.
            if (obj.uid > 0) {
                if (obj.uid == LoginManager.getInstance().getUser().uid) {
                    textStatus.setVisibility(View.VISIBLE);
                    textStatus.setBackgroundColor(ResUtil.getColor(R.color.c1));
                    textStatus.setText(AppContext.getContext().getString(R.string.contest_self_create));
                } else {
                    textStatus.setVisibility(View.VISIBLE);
                    textStatus.setBackgroundColor(ResUtil.getColor(R.color.c12));
                    textStatus.setText(AppContext.getContext().getString(R.string.contest_self_join));
                }
            } else {
                if (obj.is_join >= 1) {
                    textStatus.setVisibility(View.VISIBLE);
                    textStatus.setBackgroundColor(ResUtil.getColor(R.color.c12));
                    textStatus.setText(AppContext.getContext().getString(R.string.contest_official_join));
                } else {
                    textStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_item;
    }
}
