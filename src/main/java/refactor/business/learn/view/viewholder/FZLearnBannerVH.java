/*
 * Shows an image carousel of slider items, backed by ConvenientBanner. onViewInflated sizes the
 * banner to the screen width. bindData copies the wrapper's slider list into sliders and hands it
 * to the banner, with BannerImageHolder as the page factory. Each page draws its image and a click
 * overlay. The overlay logs an analytics event and passes the slider at that index in sliders to
 * the ItemClickListener. lastBanner lets a bind with the same list object return early.
 */
package refactor.business.learn.view.viewholder;

import android.content.Context;
import android.util.TypedValue;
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

import refactor.business.learn.model.bean.FZLearnBannerWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.FZImageLoader;

public class FZLearnBannerVH extends BaseViewHolder<Object> {

    @BindView(R.id.banner)
    ConvenientBanner<FZHomeWrapper.Slider> mBanner;
    /**
     * May be null; a click then only logs the event.
     */
    private ItemClickListener listener;
    private List<FZHomeWrapper.Slider> sliders;
    /**
     * Compared by reference, so a new list with equal contents still goes through a full rebind.
     */
    private List<FZHomeWrapper.Slider> lastBanner;

    public FZLearnBannerVH(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        //banner根据屏幕宽度动态修改轮播图高度
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        // Height is the width times 340/640 in integer math; on a 1080-pixel-wide screen that is
        // 1080*340/640 = 573.
        params.height = DensityUtil.getScreenWidth(context) * 340 / 640;
        params.width = DensityUtil.getScreenWidth(context);
        mBanner.setLayoutParams(params);
    }

    @Override
    public void bindData(Object item, int pos) {
        // Unchecked cast: item must be an FZLearnBannerWrapper.
        FZLearnBannerWrapper wrapper = (FZLearnBannerWrapper) item;
        if (wrapper.banner == lastBanner) {
            return;
        }
        lastBanner = wrapper.banner;
        // On rebinding, sliders is refilled in place so the same list object stays with the
        // banner, and the indicator settings from the first bind are kept; turning and paging
        // are switched on once there is more than one slide.
        if (sliders != null) {
            // sliders is a copy made on first bind, so clearing it leaves the wrapper's list as is.
            sliders.clear();
            sliders.addAll(wrapper.banner);
            mBanner.a(new CBViewHolderCreator() {
                @Override
                public BannerImageHolder createHolder() {
                    return new BannerImageHolder();
                }
            }, sliders);
            // On a rebind to a single slide nothing in this block runs, so the banner keeps the
            // settings from the earlier bind.
            if (sliders.size() > 1) {
                mBanner.setManualPageable(true);
                mBanner.a(3000L);
                mBanner.a(true);
            }
        } else {
            sliders = new ArrayList<>(wrapper.banner);
            mBanner.a(new CBViewHolderCreator() {
                @Override
                public BannerImageHolder createHolder() {
                    return new BannerImageHolder();
                }
            }, sliders)
                    .a(new int[]{R.drawable.ic_banner_indicator_normal,
                            R.drawable.ic_banner_indicator_selected})
                    .a(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // Checking wrapper.banner gives the same size as sliders right after the copy. With
            // exactly one slide, manual paging is turned off; an empty list falls into the else
            // branch.
            if (wrapper.banner.size() == 1) {
                mBanner.a();
                mBanner.a(false);
                mBanner.setManualPageable(false);
            } else {
                mBanner.a(3000L);
                mBanner.a(true);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_banner;
    }

    //Banner图片点击事件回调的接口
    public interface ItemClickListener {
        void onItemClick(FZHomeWrapper.Slider slider, View bannerView);
    }

    /**
     * The creator makes one holder per page; createView builds its views, and UpdateUI fills them
     * for a position.
     */
    public class BannerImageHolder implements Holder<FZHomeWrapper.Slider> {
        private ImageView imageView;
        private View clickMask;

        @Override
        public View createView(Context context) {
            // The FrameLayout stacks clickMask over the image, so the mask takes the touches and
            // draws its press feedback on top of the picture.
            FrameLayout linearLayout = new FrameLayout(context);
            imageView = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // resolveAttribute with resolveRefs true puts the theme's selectableItemBackground
            // drawable id in value.resourceId, which is then applied to clickMask.
            TypedValue value = new TypedValue();
            context.getTheme()
                    .resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            clickMask = new View(context);
            clickMask.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            clickMask.setBackgroundResource(value.resourceId);
            clickMask.setClickable(true);
            linearLayout.addView(imageView);
            linearLayout.addView(clickMask);
            return linearLayout;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final FZHomeWrapper.Slider slider) {
            // Uses the imageView and clickMask fields set by createView, so UpdateUI must run
            // after createView on the same holder.
            FZImageLoader.getInstance().displayImage(context, imageView, slider.pic);
            ViewUtils.setOnClickListener(clickMask, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // position + 1 gives a 1-based banner number, so the first slide logs 1.
                        // Any exception from tracking is swallowed, so the click still reaches the
                        // listener.
                        EventTracker.track("course_recommend_use", "course_module_type",
                                "banner", "course_banner_number", position + 1,
                                "course_banner_name", slider.title,
                                "using_behavior", "\u70b9\u51fb");
                    } catch (Exception e) {
                    }

                    // The bounds check reads the shared sliders list, which a rebind may have
                    // cleared and refilled, so an out-of-range position is dropped instead of
                    // indexed.
                    if (sliders.size() > position && position >= 0 && listener != null) {
                        listener.onItemClick(sliders.get(position), v);
                    }
                }
            });
        }
    }
}
