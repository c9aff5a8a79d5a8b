/*
 * Renders one subscription card: it loads the cover, sets the title, latest title, formatted
 * update time and view count, and toggles four markers by data flags. onCreateView sizes the card
 * from the screen width once per view, before any bind. bindData then only fills content. The
 * bottom line follows isShowBottomLine, the TV icon shows for cid 2, the price tag shows for a
 * positive price, and the new badge follows hasNews.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.learn.model.bean.FZSubscribe;
import refactor.common.utils.DateUtil2;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZSubscribeItemVH extends BaseViewHolder<FZSubscribe> {
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @BindView(R.id.imgBg)
    ImageView imgBg;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textSubTitle)
    TextView textSubTitle;

    @BindView(R.id.textTime)
    TextView textTime;

    @BindView(R.id.textCount)
    TextView textCount;

    @BindView(R.id.lineBottom)
    View lineBottom;

    @BindView(R.id.imgTV)
    ImageView imgTV;

    @BindView(R.id.textTag)
    TextView textTag;

    @BindView(R.id.imgNew)
    ImageView imgNew;

    @Override
    public void onCreateView(View itemView) {
        super.onCreateView(itemView);

        // cover width is a share of the screen width, height follows the cover aspect ratio
        float width = DensityUtil.getScreenWidth(context) * 0.456F;
        // For example, on a 1080 px wide screen the width is 492.48 and the height is 492.48 /
        // 1.8791208 ≈ 262.08.
        float height = width / 1.8791208F;
        // The cast requires rootLayout to sit in a RelativeLayout, and imgBg below to sit in a
        // FrameLayout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // The root is 30 dp taller than the cover, for example 262 px plus dip2px(30).
        layoutParams.height = (int) height + DensityUtil.dip2px(context, 30);
        rootLayout.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgBg.getLayoutParams();
        params.height = (int) height;
        params.width = (int) width;
        imgBg.setLayoutParams(params);
    }

    @Override
    public void bindData(FZSubscribe subscribe, int pos) {
        // A null subscription leaves the previous content in place.
        if (subscribe == null) {
            return;
        }

        // The same default cover serves as both the placeholder and the error image.
        ImageLoader2.getInstance().load(this, imgBg, subscribe.pic, R.drawable.img_default_cover, R.drawable.img_default_cover);

        textTitle.setText(subscribe.title);

        textSubTitle.setText(subscribe.latest_title);

        textTime.setText(DateUtil2.formatTime(context, subscribe.update_time));

        // Appending an empty string turns the count into text, so the CharSequence overload of
        // setText is used rather than the resource-id overload.
        textCount.setText(subscribe.views + "");

        if (subscribe.isShowBottomLine()) {
            lineBottom.setVisibility(View.VISIBLE);
        } else {
            lineBottom.setVisibility(View.GONE);
        }

        if (subscribe.cid == 2) {
            imgTV.setVisibility(View.VISIBLE);
        } else {
            imgTV.setVisibility(View.GONE);
        }

        if (subscribe.price > 0) {
            textTag.setVisibility(View.VISIBLE);
        } else {
            textTag.setVisibility(View.GONE);
        }

        if (subscribe.hasNews()) {
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_subscribe_item;
    }
}
