/*
 * Binds one row of a dubbing ranking: the support count, the resolved nickname styled for VIP
 * users, the formatted creation time, and the avatar. It also shows a birthday icon and a rank
 * badge chosen by the row's position. A null item leaves the row as it was.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvonor.publicutils.TimeFormatter;
import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.dub.model.FZOCourseDubRankBean;
import refactor.common.utils.Preconditions;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;

public class FZOCourseRankItemVH extends BaseViewHolder<FZOCourseDubRankBean> {

    @BindView(R.id.textSuportNum)
    public TextView textSuportNum;
    @BindView(R.id.textName)
    public TextView textName;
    @BindView(R.id.textTime)
    public TextView textTime;
    @BindView(R.id.textRank)
    public TextView textRank;
    @BindView(R.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R.id.imgBirthday)
    ImageView imgBirthday;

    @Override
    public void updateView(FZOCourseDubRankBean item, int position) {
        if (item != null) {
            textSuportNum.setText(Preconditions.formatCount(item.supports));
            // NicknameResolver receives both the uid and the server nickname, and whatever it
            // returns is shown.
            textName.setText(NicknameResolver.getInstance().resolve(item.uid, item.nickname));
            ViewUtils2.setVipStyle(textName, item.isVip());
            textTime.setText(TimeFormatter.format(item.create_time));
            // Positions 0 to 2 get the gold, silver and copper medal backgrounds with empty text.
            // Later rows get a white background and a 1-based number, so position 3 shows "4".
            // Both text and background are set in every branch because a recycled row may still
            // carry an earlier row's number or medal.
            switch (position) {
                case 0:
                    textRank.setBackgroundResource(R.drawable.dubbing_icon_gold);
                    textRank.setText("");
                    break;
                case 1:
                    textRank.setBackgroundResource(R.drawable.dubbing_icon_silver);
                    textRank.setText("");
                    break;
                case 2:
                    textRank.setBackgroundResource(R.drawable.dubbing_icon_copper);
                    textRank.setText("");
                    break;
                default:
                    textRank.setBackgroundResource(cn.galvetor.fltv.R.color.white);
                    textRank.setText("" + (position + 1));
                    break;
            }

            // The default avatar serves as both the placeholder and the fallback image when
            // loading fails.
            ImageLoader2.getInstance().displayAvatar(this, imgAvatar, item.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);

            imgBirthday.setVisibility(item.isBirthday() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_course_du_rank_item;
    }

}
