/*
 * Renders one description block of a strategy detail page: an optional title, subtitle, body text
 * and picture. Each text part is shown only when it is non-null and non-empty, and hidden
 * otherwise, so a recycled holder never shows stale content. The picture also needs a positive
 * width and height. Its view height is computed from the screen width minus 30dp and the picture's
 * aspect ratio before the image loads. The Context given to the constructor serves the
 * screen-width and dp conversions.
 */
package refactor.business.strategy.view.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImImageLoader;

import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;

public class FZStrategyDescVH extends BaseViewHolder<FZStrategyDetailInfo.StrategyDetailDesc> {

    @BindView(R.id.layoutTitle)
    LinearLayout mLayoutTitle;
    @BindView(R.id.textTitle)
    TextView mTextTitle;
    @BindView(R.id.textSubTitle)
    TextView mTextSubTitle;
    @BindView(R.id.textDesc)
    TextView mTextDesc;
    @BindView(R.id.layoutPic)
    LinearLayout layoutPic;
    @BindView(R.id.imgPic)
    ImageView mImgPic;

    /**
     * Needed only for sizing the picture through DensityUtil; it is set once in the constructor.
     */
    private Context context;

    public FZStrategyDescVH(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_strategy_desc;
    }

    @Override
    public void updateView(FZStrategyDetailInfo.StrategyDetailDesc strategyDetailDesc, int position) {
        if (strategyDetailDesc == null)
            return;

        // The title toggles its whole layout, not just the text view, so any extra parts of the
        // title block disappear along with it.
        if (strategyDetailDesc.title != null && !"".equals(strategyDetailDesc.title)) {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(strategyDetailDesc.title);
        } else {
            mLayoutTitle.setVisibility(View.GONE);
        }

        if (strategyDetailDesc.sub_title != null && !"".equals(strategyDetailDesc.sub_title)) {
            mTextSubTitle.setVisibility(View.VISIBLE);
            mTextSubTitle.setText(strategyDetailDesc.sub_title);
        } else {
            mTextSubTitle.setVisibility(View.GONE);
        }

        if (strategyDetailDesc.desc != null && !"".equals(strategyDetailDesc.desc)) {
            mTextDesc.setVisibility(View.VISIBLE);
            mTextDesc.setText(strategyDetailDesc.desc);
        } else {
            mTextDesc.setVisibility(View.GONE);
        }

        // Both dimensions must be positive so the aspect ratio below is finite and non-zero;
        // otherwise the picture area is hidden.
        if (strategyDetailDesc.width > 0 && strategyDetailDesc.height > 0 && strategyDetailDesc.pic != null && !"".equals(strategyDetailDesc.pic)) {
            layoutPic.setVisibility(View.VISIBLE);
            // fit the picture to the screen width minus margins, keeping its aspect ratio
            float aspectRatio = (float) strategyDetailDesc.width / strategyDetailDesc.height;
            float imgViewW = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 30);
            // Example: a 600x400 picture on a 1080px-wide screen where 30dp is 90px gives a ratio
            // of 1.5, a view width of 990 and a height of 660.
            float imgViewH = imgViewW / aspectRatio;
            // Only the height is changed; the width stays as set by the layout, and the cast to
            // int drops any fraction of a pixel.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImgPic.getLayoutParams();
            params.height = (int) imgViewH;
            mImgPic.setLayoutParams(params);
            ImImageLoader.getInstance().loadImage(this, mImgPic, strategyDetailDesc.pic);
        } else {
            layoutPic.setVisibility(View.GONE);
        }
    }
}
