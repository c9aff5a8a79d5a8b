/*
 * Hosts the index ad carousel. findView sets up the ViewPager, a slower custom scroller and a
 * WeakHandler loop, and bindAd installs a new IndexADPagerAdapter for the wrapper's ads. Message 1
 * drives auto-advance: each delivery moves one page forward unless the user is touching, then
 * reschedules itself six seconds later. A touch listener shares the userTouching flag with that
 * loop and restarts the six-second delay when the finger lifts. bindAd hides the whole item for an
 * empty ad list and logs an exposure event for every ad on each bind.
 */
package com.fz.childmodule.studypark.vh;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.IndexAD;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.utils.ViewPagerScroller;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class IndexADVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPager pager;
    public WeakHandler autoScrollHandler;
    public ViewPagerScroller pagerScroller;
    /**
     * Set on any touch event other than up or cancel and cleared on those two. While it is true,
     * the handler skips the advance but still reschedules.
     */
    public boolean userTouching = false;

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 25456, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        pager = root.findViewById(R.id.mViewPager);
        pager.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 25460, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // pause auto scrolling while the user touches the pager
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    userTouching = false;
                    // Any pending advance is dropped before a new one is queued, so lifting the
                    // finger leaves only one message 1 waiting.
                    autoScrollHandler.removeMessages(1);
                    autoScrollHandler.sendEmptyMessageDelayed(1, 6000);
                } else {
                    userTouching = true;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
        // Keeps three pages alive on each side of the current one, so up to seven ad pages can
        // exist at once.
        pager.setOffscreenPageLimit(3);
        pagerScroller = new ViewPagerScroller(mContext);
        pagerScroller.duration = 2000;
        // installs the custom scroller into the pager
        pagerScroller.bindViewPager(pager);


        autoScrollHandler = new WeakHandler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25461, new Class[]{Message.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // getChildCount counts the attached page views, so with a single ad there is one
                // page and the loop ends without rescheduling.
                if (msg.what == 1 && pager.getChildCount() > 1) {
                    if (!userTouching) {
                        // Moves to the next item; with the MAX_VALUE count of a multi-ad adapter,
                        // the modulo in the adapter keeps cycling through the ads.
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                    autoScrollHandler.sendEmptyMessageDelayed(1, 6000);
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_ad;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 25459, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAd((StudyIndexWrapper) model, position);
    }

    public void bindAd(StudyIndexWrapper wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 25458, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list, as judged by Utils.isEmpty, hides the item and returns before any
        // adapter or timer is set.
        if (Utils.isEmpty(wrapper.ad)) {
            mItemView.setVisibility(View.GONE);
            return;
        }
        mItemView.setVisibility(View.VISIBLE);

        // Exposure is logged on every bind, so rebinding the same wrapper logs all its ads again.
        trackAds(wrapper.ad, "曝光");

        IndexADPagerAdapter adapter = new IndexADPagerAdapter(this, wrapper);
        pager.setAdapter(adapter);

        if (autoScrollHandler != null && wrapper.ad.size() > 1) {
            // Clearing all pending messages first stops a rebind from stacking a second
            // auto-scroll loop on top of the running one.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1, 6000);
        }
    }

    private void trackAds(List<IndexAD> ads, String behavior) {
        if (PatchProxy.proxy(new Object[]{ads, behavior}, this, changeQuickRedirect, false, 25457, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < ads.size(); i++) {
            // Uses the same event fields as IndexADItemVH.trackAd, sending one event per ad in
            // list order.
            HashMap map = CommonHelper.hashMapOfTwo("nterbehavior", behavior, "show_location", "学习乐园页");
            map.put("ad_id", ads.get(i).id);
            map.put("ad_title", ads.get(i).title);
            if (ads.get(i).sort != null) {
                map.put("ad_sort", ads.get(i).sort);
            } else {
                map.put("ad_sort", "0");
            }
            TrackDotUtils.track(map, "study_fairyland_ad");
        }
    }



    public class ItemVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        protected ItemVH() {
            super(null);
        }
    }
}
