/*
 * Holder for a looping ad carousel. When there is more than one ad, the adapter reports
 * Integer.MAX_VALUE pages and maps each virtual position onto the ad list by modulo, and binding
 * starts the pager at size * 100. A WeakHandler posts message 1 every 4.5 seconds to advance the
 * page unless the touch listener has set touching. A page listener starts auto-play on the
 * selected page, stops it on the pages beside it, and moves the indicator. findView must run
 * before bind, because binding uses the pager, indicator and title views it finds.
 */
package com.fz.childmodule.vip.vh;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipADItem;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.widget.ViewPagerScroller;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.ui.view.IndicatorView;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipHomeAdVH extends MyBaseViewHolder {


    /**
     * Each handled message 1 posts the next one 4.5 seconds later, forming the auto-advance loop
     * that findView starts.
     */
    public WeakHandler handler;
    public ViewPagerScroller scroller;
    public ViewPager viewPager;
    public IndicatorView indicatorView;
    /**
     * Replaced on every successful bind. The listeners read itemViews through this field, so they
     * always see the newest adapter's holders.
     */
    public MyPagerAdapter pagerAdapter;
    /**
     * Set by the touch listener on any event but UP or CANCEL and cleared on those; while true
     * the handler keeps rescheduling but does not advance the page.
     */
    public boolean touching = false;
    public List<VipADItem> adItems;

    public TextView titleView;
    public View dividerView;
    public boolean showTitle;

    public VipHomeAdVH(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void findView(View itemView) {
        ImageView iv = (ImageView) itemView.findViewById(R.id.mImageBlur);
        viewPager = (ViewPager) itemView.findViewById(R.id.mViewPager);
        indicatorView = (IndicatorView) itemView.findViewById(R.id.mIndicatorView);
        indicatorView.setInColor(Color.parseColor("#88ffffff"));
        indicatorView.setCheckedOrPointedColor(0xFFFFFFFF);
        indicatorView.radius = FZUtils.dpToPx(mContext, 4);
        scroller = new ViewPagerScroller(mContext);
        scroller.duration = 1500;
        scroller.attachTo(viewPager);

        titleView = itemView.findViewById(R.id.mTvTitle);
        dividerView = itemView.findViewById(R.id.mDividerBottom);

        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    // With one child page or none, the message is consumed without being posted
                    // again. The loop then stays stopped until a touch ends or findView runs
                    // again.
                    if (viewPager.getChildCount() <= 1) return false;
                    // While touching, the page is not advanced, but the next tick is still
                    // scheduled.
                    if (!touching)
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);  //切换到下一页
                    handler.sendEmptyMessageDelayed(1, 4500);  //继续循环 下一个页面，间隔4.5秒
                }

                return false;
            }
        });

        // The first tick is posted as soon as the views are found, before any data is bound.
        handler.sendEmptyMessageDelayed(1, 4500);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vip_home_ad;
    }

    @Override
    public void bind(Object item, int position) {
        updateView((IVipModuleDataItem) item, position);
    }


    private void updateView(IVipModuleDataItem item, int pos) {
        // When the list fails this check, the previous adapter, title and indicator stay as they
        // were.
        if (!hasValidData(item.getVipADItemList())) return;
        adItems = item.getVipADItemList();
        // A new adapter starts with an empty itemViews map, so the previous bind's cached page
        // holders are no longer looked up.
        pagerAdapter = new MyPagerAdapter(adItems);
        viewPager.setAdapter(pagerAdapter);

        // The title and divider are shown only when both conditions hold; otherwise their
        // visibility is not touched here.
        if (showTitle && !FZUtils.isEmptyString(item.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.getTitle());
            dividerView.setVisibility(View.VISIBLE);
        }
        // Keeping three pages on each side alive means the neighbours of the selected page usually
        // have holders in itemViews for the page listener to stop.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new VipHomeAdVH$2(this, item));

        viewPager.setOnTouchListener(new VipHomeAdVH$3(this));

        // A single ad gives a one-page adapter, so the indicator is hidden and no start jump is
        // made.
        if (item.getVipADItemList().size() == 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            // For example, with 5 ads the pager starts at page 500, and 500 % 5 = 0 shows the
            // first ad while leaving 500 pages to swipe backwards.
            int startIndex = item.getVipADItemList().size() * 100;
            viewPager.setCurrentItem(startIndex);
            // The 300 ms delay gives the pager time to instantiate page startIndex before the task
            // looks up its holder.
            viewPager.postDelayed(new VipHomeAdVH$4(this, startIndex), 300);
            indicatorView.setTotal(item.getVipADItemList().size());
        }

    }

    /**
     * Clears every pending tick and drops the handler, so the auto-advance loop stops for this
     * holder.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Pager adapter over virtual positions. Holders are cached in itemViews by virtual position,
     * not by list index.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<VipADItem> items;
        public Map<Integer, VipHomeADItemVH> itemViews = new HashMap<>();

        public MyPagerAdapter(@NonNull List<VipADItem> creations) {
            items = creations;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make the carousel effectively endless in both directions
            // from the start index.
            return items.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (itemViews.containsKey(position)) {
                container.removeView(itemViews.get(position).getItemView());
                itemViews.remove(position);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (itemViews.containsKey(position)) {
                return itemViews.get(position);
            } else {
                VipHomeADItemVH vh = new VipHomeADItemVH();
                vh.bindView(LayoutInflater.from(mContext).inflate(R.layout.module_viparea_vh_vip_home_ad_item,
                        container, false));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                // Page width is the screen width minus the pager's horizontal margins and 6 dp;
                // for example, 1080 − 40 − 40 − 18 = 982 px at density 3. The pager's layout
                // params must be RelativeLayout.LayoutParams for this cast.
                vh.itemWidth = FZUtils.getScreenWidth(mContext) - layoutParams.rightMargin - layoutParams.leftMargin - FZUtils.dpToPx(mContext, 6);
                // Virtual position 503 with 5 ads binds ad 503 % 5 = 3.
                vh.updateView(items.get(position % items.size()), position % items.size());
                itemViews.put(position, vh);
                container.addView(vh.getItemView());
                return vh.getItemView();
            }
        }
    }


    /**
     * Page transformer that keeps the width and shrinks and fades pages only vertically. Pages
     * fully off screen sit at Y scale 0.75 and alpha 0.85.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.75f;
        private static final float MIN_ALPHA = 0.85f;

        @Override
        @SuppressLint("NewApi")
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(1);
                view.setScaleY(MIN_SCALE);

            } else if (position <= 1) { // [-1,1]
                // Shrink the page vertically only
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                if (position < 0) {
                    view.setScaleX(1);
                    view.setScaleY(1 + position * (1 - MIN_SCALE));
                } else {
                    view.setScaleX(1);
                    view.setScaleY(1 - position * (1 - MIN_SCALE));
                }

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(1);
                view.setScaleY(MIN_SCALE);
            }
        }


    }

}
