/*
 * Binds one contest news card for the two-column grid: cover, round avatar and nickname.
 * onViewCreated fixes the cover height once per holder, and bindData sets padding by position so
 * the gaps line up across columns.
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
import refactor.business.contest.model.bean.FZContestNew;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestNewsVH extends BaseViewHolder<FZContestNew> {
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    /**
     * Base gap of 7dp in pixels, computed once when the holder is constructed, using the
     * application context.
     */
    private final int spacing;

    public FZContestNewsVH() {
        spacing = DensityUtil.dp2px(AppContext.getContext(), 7);
    }

    @Override
    public void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgCover.getLayoutParams();
        // Column width is half of the screen width minus 30dp, and the height divides it by 1.875.
        // For example, a width of 495px gives a height of 264px.
        float width = (DensityUtil.getScreenWidth(AppContext.getContext()) - DensityUtil.dp2px(AppContext.getContext(), 30)) / 2f;
        layoutParams.height = (int) (width / (3.75f / 2));
    }

    @Override
    public void bindData(FZContestNew obj, int pos) {
        if (obj != null) {
            // Even positions are the left column and get double padding on the left; odd positions
            // are the right column with double padding on the right. Outer edges get 14dp and each
            // side of the middle gap gets 7dp.
            if (pos % 2 == 0) {
                itemView.setPadding(spacing * 2, spacing * 2, spacing, 0);
            } else {
                itemView.setPadding(spacing, spacing * 2, spacing * 2, 0);
            }
            ImageLoader.getInstance().loadImage(this, imgCover, obj.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);
            ImageLoader.getInstance().loadCircleImage(this, imgAvatar, obj.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            textName.setText(obj.nickname);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_news_item;
    }
}
