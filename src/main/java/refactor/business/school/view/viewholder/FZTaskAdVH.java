/*
 * Shows a task advertisement banner. bindData loads the ad picture, sizes the image from the
 * screen width, and opens the ad through AdJumper when it is tapped.
 */
package refactor.business.school.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.AdJumper;
import refactor.business.advert.model.AdInfo;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;

/**
 * 任务广告
 */
public class FZTaskAdVH extends BaseViewHolder<AdInfo> {
    private AdInfo advert;
    @BindView(R.id.img_ad)
    ImageView mImgAd;

    public FZTaskAdVH(AdInfo advert) {
        this.advert = advert;
    }

    public void setAdvert(AdInfo advert) {
        this.advert=advert;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_ad;
    }

    @Override
    public void bindData(AdInfo item, int position) {
        // A null item keeps the advert given to the constructor or to setAdvert.
        if (item != null) {
            advert = item;
        }
        ImageLoader.getInstance().loadImage(mContext, mImgAd, advert.getPic());
        // The banner is 6/25 of the screen width, with the integer division done first: 1080 / 25
        // = 43, and 43 * 6 = 258.
        mImgAd.getLayoutParams().height = DensityUtil.getScreenWidth(mContext)/25*6;
        mImgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJumper.jump(mContext, advert);
            }
        });
    }
}
