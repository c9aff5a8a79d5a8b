/*
 * Renders one leaderboard row below the header. bindData removes the row (GONE) when total_stars
 * parses below zero and blanks it (INVISIBLE) for a null rank. Otherwise it fills in the place,
 * avatar, name, stars, sign count and VIP marking, plus a type icon chosen by IconTypes.setIcon.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.business.liveCourse.model.bean.FZLCRank;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZLCRankItemVH extends BaseViewHolder<FZLCRank> {
    @BindView(R.id.textRank)
    TextView textRank;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textStar)
    TextView textStar;
    @BindView(R.id.textPunch)
    TextView textPunch;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    FZLCRank rank;

    @Override
    public void bindData(FZLCRank rank, int position) {
        if (rank != null) {
            // Stored only for a non-null rank; a null leaves the previous rank in the field.
            this.rank = rank;
            // total_stars must parse as an integer, or NumberFormatException is thrown. A negative
            // total hides the row and takes up no space.
            if (Integer.parseInt(this.rank.total_stars) < 0) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                Log.e("llllllllllllllllll", String.valueOf(rank.avatar));
                // The top three are shown in the header, so the list starts at place 4.
                textRank.setText((position + 4) + "");
                ImageLoader2.getInstance().load(this, imgAvatar, rank.avatar, cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
                textName.setText(rank.nickname);
                textStar.setText(rank.total_stars);
                textPunch.setText(rank.sign_num);
                // An is_vip of 1 or more shows the VIP icon and the c10 name color. Lower values
                // hide the icon but keep its space, and use c3.
                imgVip.setVisibility(Integer.parseInt(rank.is_vip) >= 1 ? View.VISIBLE : View.INVISIBLE);
                textName.setTextColor(Integer.parseInt(rank.is_vip) >= 1 ? ResUtil.getColor(R.color.c10) : ResUtil.getColor(R.color.c3));
                IconTypes.setIcon(imgIcon, rank);
            }
        } else {
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_lcrank_item;
    }
}
