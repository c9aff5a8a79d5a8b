/*
 * Shows the home page's advert banner. The view holder sizes the ConvenientBanner to the screen,
 * hands it a list of ads and builds one BannerImageHolder per page. Each page is an image with a
 * clickable overlay that opens the ad's target through AdJumper. bindData keeps its own backing
 * list: the first call creates it and sets up paging and indicators, and later calls with a
 * different list instance refill it and reset the pages. attachTo lets the banner be inserted as
 * the first child of any parent group.
 */
package refactor.business.main.view.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.AdJumper;
import refactor.business.advert.model.FZBaseAd;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 主页 banner
 */
public class FZHomeBannerVH extends BaseViewHolder<List<FZBaseAd>> {

    @BindView(R.id.banner)
    ConvenientBanner<FZBaseAd> mBanner;

    // holder for banner
    private List<FZBaseAd> bannerList;
    /**
     * Last list passed to bindData. It is compared by reference, so rebinding the same instance is
     * ignored even if its contents changed.
     */
    private List<FZBaseAd> lastAds;

    @Override
    public void initView(View view) {
        super.initView(view);

        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        // Keeps a 640:340 aspect ratio at full screen width using integer math, e.g. 1080 px wide
        // gives 1080 * 340 / 640 = 573 px tall.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) * 340 / 640;
        layoutParams.width = DensityUtil.getScreenWidth(mContext);
        mBanner.setLayoutParams(layoutParams);
    }


    /*******************/
    /** view holder begin **/
    /*******************/
    public class BannerImageHolder implements Holder<FZBaseAd> {

        private ImageView imageView;
        private View clickMask;


        @Override
        public View createView(Context context) {

            // The frame stacks the image and an equally sized overlay, so the image itself never
            // has to handle touches.
            FrameLayout mainLayout = new FrameLayout(context);

            imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Resolves the theme's selectableItemBackground so the overlay shows the platform's
            // pressed and ripple feedback.
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, typedValue, true);
            clickMask = new View(context);
            clickMask.setLayoutParams(
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            clickMask.setBackgroundResource(typedValue.resourceId);

            // The overlay is added after the image and so sits on top; being clickable, it takes
            // the taps and shows the pressed state.
            clickMask.setClickable(true);

            mainLayout.addView(imageView);
            mainLayout.addView(clickMask);
            return mainLayout;
        }

        @Override
        public void UpdateUI(final Context context, int position, final FZBaseAd ad) {
            ImageLoader2.getInstance().loadImage(context, imageView, ad.pic);

            // The listener is replaced on every update, so a reused page always opens the ad it
            // currently shows; it uses the outer holder's context, not the context passed in.
            ViewUtils.setOnClickListener(clickMask, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdJumper.jump(mContext, ad);
                }
            });
        }
    }
    /*******************/
    /** view holder end **/
    /*******************/

    public void attachTo(ViewGroup grand) {
        View view = LayoutInflater.from(grand.getContext()).inflate(
                getLayoutId(), grand, false);
        attachView(view);
        // Index 0 puts the banner before any children the parent already has.
        grand.addView(getItemView(), 0);
    }

    @Override
    public void bindData(List<FZBaseAd> data, int position) {
        // 过滤重复设置数据源
        if (data != lastAds) {
            lastAds = data;
            // A copy of the first list becomes the banner's backing list; later updates copy into
            // it.
            if (this.bannerList == null) { // 首次设置
                bannerList = new ArrayList<>(data);
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerImageHolder();
                    }
                }, bannerList).setPageIndicator(
                        new int[]{R.drawable.ic_banner_indicator_normal,
                                R.drawable.ic_banner_indicator_selected})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                // A single ad gets no auto-turning and no manual swiping; two or more ads turn
                // every 3000 ms.
                if (data.size() == 1) {
                    mBanner.a();
                    mBanner.a(false);
                    mBanner.setManualPageable(false);
                } else {
                    mBanner.startTurning(3000);
                    mBanner.a(true);
                }
            } else { // 设置列表数据
                bannerList.clear();
                bannerList.addAll(data);
                mBanner.setPages(new CBViewHolderCreator() { // 强制刷新视图
                    @Override
                    public Object createHolder() {
                        return new BannerImageHolder();
                    }
                }, bannerList);
                // With one or no ads nothing here changes, so turning and paging keep whatever
                // state the previous bind left.
                if (bannerList.size() > 1) {
                    mBanner.setManualPageable(true);
                    mBanner.startTurning(3000);
                    mBanner.a(true);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_banner;
    }
}
