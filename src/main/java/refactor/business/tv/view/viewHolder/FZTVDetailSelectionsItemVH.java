/*
 * Draws one episode tile in the selection strip: cover image, title, subtitle, view count, a
 * highlight when the video is selected, and a tag when it must be bought. onViewCreated sizes the
 * cover and the highlight so that three tiles plus a 10 dp margin fill the screen width, and
 * bindData fills the tile from an FZTVVideo.
 */
package refactor.business.tv.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.tv.model.bean.FZTVVideo;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.Preconditions;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZTVDetailSelectionsItemVH extends BaseViewHolder<FZTVVideo> {
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSubTitle)
    TextView textSubTitle;
    @BindView(R.id.viewSelBg)
    LinearLayout viewSelBg;
    @BindView(R.id.textBuyTag)
    TextView textBuyTag;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_record_course_header_item;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // Example: a 1080 px screen with 10 dp at 30 px gives (1080 - 30) / 3 = 350 px wide, and
        // (int)(350 * 0.5365854) = 187 px high.
        int itemW = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 10)) / 3;
        imgParams.height = (int) (itemW * 0.5365854f);
        imgParams.width = itemW;
        imgBg.setLayoutParams(imgParams);

        // The highlight overlay gets the same size as the cover, so it lies exactly over it.
        RelativeLayout.LayoutParams selParams = (RelativeLayout.LayoutParams) viewSelBg.getLayoutParams();
        selParams.height = (int) (itemW * 0.5365854f);
        selParams.width = itemW;
        viewSelBg.setLayoutParams(selParams);
    }

    @Override
    public void bindData(FZTVVideo object, int position) {
        // A null video leaves the tile showing whatever it held before.
        if (object != null) {
            textTitle.setText("" + object.title);
            textSubTitle.setText("" + object.sub_title);
            // The highlight follows the isSelected flag that FZTVDetailSelectionsVH.selectVideo
            // sets.
            if (object.isSelected()) {
                viewSelBg.setVisibility(View.VISIBLE);
            } else {
                viewSelBg.setVisibility(View.GONE);
            }
            textCount.setText("" + Preconditions.formatCount(object.views));

            ImageLoader2.getInstance().loadImage(this, imgBg, object.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);
            if (!object.isNeedBuy()) {
                textBuyTag.setVisibility(View.GONE);
            } else {
                textBuyTag.setVisibility(View.VISIBLE);
            }
        }
    }
}
