/*
 * Shows a carousel of VIP ads with an optional title, a backdrop blurred from the current ad's
 * cover, and an indicator row. findView wires the views and starts a Handler loop that moves the
 * ViewPager on one page every 4500 ms unless a finger is down. bindItem then installs an adapter
 * that fakes an endless list by reporting Integer.MAX_VALUE pages and mapping each position onto
 * the ad list with modulo. The touching flag is shared between the touch listener and the Handler
 * loop, and the loop keeps re-posting itself until onDestory clears it.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.CenterVipAD;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.widget.ViewPagerScroller;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.IndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：vip ad banner view holder
 */
public class VipBannerVH extends MyBaseViewHolder {
    public ViewGroup layoutTitle;
    public TextView titleText;
    public TextView subTitleText;
    public ImageView blurImage;
    public ViewPager viewPager;
    public IndicatorView indicator;
    /**
     * Drives auto-advance through messages with what == 1; each tick queues the next one.
     */
    public Handler handler;
    /**
     * Attached to the pager so each programmatic page change animates over the duration set in
     * findView.
     */
    public ViewPagerScroller scroller;
    /**
     * Set by the touch listener while a gesture is in progress; the Handler skips advancing while
     * it is true but still reschedules.
     */
    public boolean touching = false;

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vip_banner;
    }

    @Override
    public void findView(View view) {
        layoutTitle = view.findViewById(R.id.mLayoutTitle);
        titleText = view.findViewById(R.id.mTvTitle);
        subTitleText = view.findViewById(R.id.mTvSubTitle);
        blurImage = view.findViewById(R.id.mImageBlur);
        viewPager = view.findViewById(R.id.mViewPager);
        indicator = view.findViewById(R.id.mIndicatorView);
        indicator.setIndicatorColor(mContext.getResources().getColor(R.color.module_viparea_c5));
        scroller = new ViewPagerScroller(mContext);
        // A 1500 ms slide fits inside the 4500 ms tick interval, so one animated change ends
        // before the next tick.
        scroller.duration = 1500;
        scroller.attachTo(viewPager);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // With at most one child page attached there is nothing to slide to, and the
                    // loop ends here without re-posting until a touch release queues a tick again.
                    if (viewPager.getChildCount() <= 1) return;
                    if (!touching) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    handler.sendEmptyMessageDelayed(1, 4500);
                }
            }
        };
        // The first tick is queued before any data is bound, so it may find no pages and stop at
        // the child-count check.
        handler.sendEmptyMessageDelayed(1, 4500);
    }

    @Override
    public void bindItem(Object o, int position) {
        final IVipModuleDataItem item = (IVipModuleDataItem) o;
        // When the ad list fails hasValidData nothing below runs and the views keep their previous
        // state.
        if (!hasValidData(item.getCenterVipADItemList())) return;
        if (TextUtils.isEmpty(item.getTitle()))
            layoutTitle.setVisibility(View.GONE);
        else {
            layoutTitle.setVisibility(View.VISIBLE);
            titleText.setText(item.getTitle());
            subTitleText.setText(item.getTitle());
        }
        // The backdrop starts from the first ad's cover blurred with radius 25; onPageSelected
        // swaps it as pages change.
        ChildImageLoader.getInstance().loadImage(mContext, blurImage, item.getCenterVipADItemList().get(0).getVipADCoverUrl(), createBlurOptions(25));
        // A new adapter on every bind, so its cache of page holders starts empty.
        MyPagerAdapter adapter = new MyPagerAdapter(item.getCenterVipADItemList());
        viewPager.setAdapter(adapter);
        // Keeping three pages alive on each side lets the scaled-down neighbours stay drawn beside
        // the centre page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Folds the virtual position back onto the ad list; with 3 ads, position 301 gives
                // index 1.
                int index = position % item.getCenterVipADItemList().size();
                indicator.setCurrentPosition(index);
                ChildImageLoader.getInstance().loadImage(mContext, blurImage, item.getCenterVipADItemList().get(index).getVipADCoverUrl(), createBlurOptions(25));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any event other than UP or CANCEL counts as touching. On release the pending tick is replaced, so
                // auto-advance resumes a full 4500 ms later.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touching = false;
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 4500);
                } else {
                    touching = true;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
        if (item.getCenterVipADItemList().size() == 1) {
            // One ad gives a one-page adapter, so there is no indicator and no offset start
            // position.
            indicator.setVisibility(View.GONE);
        } else {
            // Starts far from position 0 at a multiple of the list size, so the first ad shows and
            // the user can also swipe backwards; with 3 ads the pager opens at 300, and 300 % 3 is
            // 0.
            viewPager.setCurrentItem(item.getCenterVipADItemList().size() * 100);
            indicator.count = item.getCenterVipADItemList().size();
        }
    }

    /** Stops the automatic page turning when the screen goes away. */
    public void onDestory() {
        if (handler != null) {
            // A null token removes every pending tick and callback, ending the auto-advance loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    //高斯模糊配置项
    public static LoaderOptions createBlurOptions(int radius) {
        // Builds a new options object on each call, so each image load gets its own settings.
        LoaderOptions blurOptions = new LoaderOptions();
        //设置高斯模糊
        blurOptions.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.BLUR};
        //设置模糊半径
        blurOptions.blurRadius = radius;
        return blurOptions;
    }

    /**
     * Page holders are kept in itemViews keyed by virtual position, so one ad can have several
     * live pages at positions that differ by a multiple of the list size.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<CenterVipAD> ads;
        public Map<Integer, VipBannerItemVH> itemViews = new HashMap<>();

        public MyPagerAdapter(@NonNull List<CenterVipAD> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {//获得size
            // Returns 1 for a single ad; otherwise the count is effectively unbounded, and the
            // modulo in instantiateItem lets the carousel wrap.
            return ads.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only positions created through instantiateItem are in the map; any other position is
            // ignored.
            if (itemViews.containsKey(position)) {
                container.removeView(itemViews.get(position).getItemView());
                itemViews.remove(position);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (itemViews.containsKey(position)) return itemViews.get(position);
            VipBannerItemVH vh = new VipBannerItemVH("");
            vh.bindView(LayoutInflater.from(mContext).inflate(R.layout.module_viparea_vh_vip_ad_item, container, false));
            // Both the ad and the index handed to the holder are taken modulo the list size.
            vh.updateView(ads.get(position % ads.size()), position % ads.size());
            itemViews.put(position, vh);
            container.addView(vh.getItemView());
            return vh.getItemView();
        }
    }

    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;
        private static final float MIN_SCALE_X = 0.925f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        @SuppressLint("NewApi")
        public void transformPage(View view, float position) {
            // Pages more than one page width away get the smallest scale and alpha, the same
            // values reached at exactly ±1, so nothing jumps at the boundary.
            if (position < -1 || position > 1) {
                //设置两侧页面属性
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(MIN_SCALE_X);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) { // [-1,1]
                // Only the alpha uses scaleFactor: position 0.1 gives 0.9 and alpha 0.8, while
                // from |position| 0.25 on it is clamped to 0.75 and alpha stays at 0.5.
                final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Shrink the page as it moves away from the center
                if (position < 0) {
                    // position is negative here, so the scale drops; at -0.5 scaleX is 0.9625 and
                    // scaleY is 0.875.
                    view.setScaleX(1 + (1 - MIN_SCALE_X) * position);
                    view.setScaleY(1 + (1 - MIN_SCALE) * position);
                } else {
                    view.setScaleX(1 - (1 - MIN_SCALE_X) * position);
                    view.setScaleY(1 - (1 - MIN_SCALE) * position);
                }
                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        }
    }
}
