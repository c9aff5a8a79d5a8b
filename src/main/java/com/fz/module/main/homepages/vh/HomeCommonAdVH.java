/*
 * Shows a closable advertisement carousel whose card is sized from the screen width when the views
 * are found. Each bind copies the wrapper's common_ad sliders into a new list and hands it to the
 * banner, with ImageHolderView creating one image page per slider. Auto-rotation, the indicator
 * dots and manual swiping depend on the slide count. The constructor supplies a touch listener for
 * the pager, a location string that goes into click tracking, and a callback that the close button
 * calls with the bound position. Tapping a slide opens its url and then sends an AD_click event.
 */
package com.fz.module.main.homepages.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.base.view.FZConvenientBanner;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeCommonAdWrapper;
import com.fz.module.main.homepages.HomeViewModel;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCommonAdVH extends BaseViewHolder<Object> {

    /**
     * Typed to sliders; its page list is replaced on every bind.
     */
    public FZConvenientBanner<FZHomeWrapper.Slider> banner;
    public CardView cardView;
    public List<FZHomeWrapper.Slider> slides;
    public View.OnTouchListener touchListener;
    public String location;
    public OnCloseClickListener closeListener;
    public ImageView closeButton;

    public HomeCommonAdVH(HomeViewModel viewModel, @NonNull View.OnTouchListener touchListener, String location, OnCloseClickListener listener) {
        this.touchListener = touchListener;
        this.location = location;
        this.closeListener = listener;

    }

    @Override
    public void findView(View view) {
        banner = view.findViewById(R.id.banner);
        cardView = view.findViewById(R.id.card_view);
        closeButton = view.findViewById(R.id.image_close);

        // The card keeps a 351:70 width-to-height ratio with a 15dp margin on each side. For
        // example, a 1080px screen at density 3 gives 1080 - 90 = 990 width and 990 * 70 / 351 =
        // 197 height, with the division truncating.
        ViewGroup.LayoutParams lp = cardView.getLayoutParams();

        int screenW = FZUtils.getScreenWidth(mContext);
        int width = screenW - FZUtils.dpToPx(mContext, 15) * 2;
        lp.width = width;
        // 轮播图的高度
        lp.height = lp.width * 70 / 351;
        cardView.setLayoutParams(lp);
        cardView.setRadius(FZUtils.dpToPx(mContext, 6));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_common_ad;
    }

    @Override
    public void updateView(final Object data, final int position) {
        // The item must be a HomeCommonAdWrapper, or the cast throws ClassCastException.
        final HomeCommonAdWrapper wrapper = ((HomeCommonAdWrapper) data);

        // A new list on each bind, so the banner never holds the wrapper's own list.
        slides = new ArrayList<>();
        slides.addAll(wrapper.common_ad);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolderView();
            }
        }, slides).setPageIndicator(new int[]{
                R.drawable.module_home_ic_banner_indicator_normal,
                R.drawable.module_home_ic_banner_indicator_selected
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // 设置轮播间隔  设置手动切换
        if (slides.size() == 1) {
            banner.stopTurning();
            banner.setPointViewVisible(false);
            banner.setManualPageable(false);
        } else if (slides.size() != 0 && !banner.isTurning()) {
            banner.setManualPageable(true);
            banner.startTurning(3000L);
            banner.setPointViewVisible(true);
        }

        // 关闭点击
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at this bind, not one looked up when the tap
                // happens.
                closeListener.onClick(position);
            }
        });

        // Set on the inner ViewPager so the caller receives the carousel's raw touch events.
        banner.getViewPager().setOnTouchListener(touchListener);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (wrapper.isVisible) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public interface OnCloseClickListener {
        void onClick(int position);
    }

    /**
     * Inner class so that it can use the outer mContext and location. The banner uses it to build
     * and fill each slide page.
     */
    public class ImageHolderView implements Holder<FZHomeWrapper.Slider> {

        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflates the layout with the outer holder's context and no parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.module_home_item_banner_single, null);
            imageView = view.findViewById(R.id.iv_cover);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final FZHomeWrapper.Slider slider) {

            ChildImageLoader.getInstance().loadImage(mContext, imageView, slider.pic);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The web view opens before the click is tracked.
                    GlobalRouter.getInstance().startWebViewActivity(slider.url);
                    trackAdClick(slider, "点击");
                }
            };
            imageView.setOnClickListener(listener);

        }


        /**
         * Records the slider's id, title and sort, the location given at construction, and the
         * behaviour string as an AD_click event.
         */
        private void trackAdClick(FZHomeWrapper.Slider slider, String event) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("banna_id", slider.id);
            map.put("banna_title", slider.title);
            map.put("banna_sort", slider.sort);

            map.put("show_location", location);
            map.put("nterbehavior", event);
            ProviderManager.getInstance()
                    .mTrackProvider
                    .track("AD_click", map);
        }

    }
}
