/*
 * Grid cell showing an avatar and a name. Style 0 picks the home layout and any other value the
 * default one, which is the style unless the two-argument constructor sets it. The avatar is sized
 * as a square that fits columnCount columns on the screen width.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZAnimaStar;
import refactor.common.util.ScreenUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;

public class FZAnimaStarItemVH extends BaseViewHolder<FZAnimaStar> {
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    int style = 1;
    FZAnimaStar star;
    int columnCount;

    public FZAnimaStarItemVH(int columCount) {
        this.columnCount = columCount;
    }

    public FZAnimaStarItemVH(int columnCount, int style) {
        this.columnCount = columnCount;
        this.style = style;
    }

    @Override
    public int getLayoutId() {
        return style == 0 ? R.layout.fz_view_home_anima_star_item : R.layout.fz_view_anima_star_item;
    }

    @Override
    public void adjustAvatarSize(View itemView) {
        super.adjustAvatarSize(itemView);

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // At a 1080px screen where 15dp is 45px, with 3 columns: (1080 - 45) / 3 - 45 = 300px. A
        // columnCount of 0 throws ArithmeticException.
        int itemWidth = (screenWidth - ScreenUtils.dp2px(mContext, 15)) / columnCount - ScreenUtils.dp2px(mContext, 15);

        // The cast requires the avatar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgAvatar.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        imgAvatar.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(FZAnimaStar star, int position) {
        // A null star leaves the previous content and star field in place.
        if (star != null) {
            this.star = star;
            ImageLoader.getInstance().loadAvatar(this, imgAvatar, star.pic);
            textName.setText(star.title);
        }

    }

}
