/*
 * View holder that hosts a two-page ViewPager of membership cards for one user, with page 0 built
 * as the VIP card and page 1 as the SVIP card. bindData installs the adapter, attaches a custom
 * scroller for page animation, reports the settled page to the listener and then moves to the
 * stored show index. The monthly module passed in reaches every card and the monthly package
 * screen. findView must run before bindData, since findView sets the pager.
 */
package com.fz.childmodule.vip.vh;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.FZVIPMouthModule;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.ui.FZMouthPackageActivity;
import com.fz.childmodule.vip.widget.ViewPagerScroller;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.Map;

public class VipCardVH extends MyBaseViewHolder<VipModuleDataItem> {

    private VipModuleDataItem dataItem;
    public OnShowIndexChangedListener listener;
    public ViewPager pager;
    private ViewPagerScroller scroller;
    private FZVIPMouthModule mouthModule;

    public VipCardVH(@NonNull OnShowIndexChangedListener listener,FZVIPMouthModule fZVIPMouthModule) {
        this.listener = listener;
        mouthModule=fZVIPMouthModule;
    }

    @Override
    public void bindData(VipModuleDataItem data, int position) {
        this.dataItem = data;
        pager.setAdapter(new CardItemAdapter(data.mUser));
        scroller = new ViewPagerScroller(mContext);
        scroller.setScrollDuration(750);
        scroller.attachTo(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the last selected page so the index is reported only once the scroll has come
            // to rest, not mid-swipe.
            int selectedPosition;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Reports selectedPosition, which is 0 until a page has been selected.
                    listener.onShowIndexChanged(selectedPosition);
                }
            }
        });
        pager.setCurrentItem(data.mVipShowIndex);
        FZLogger.debug(TAG, "data.mVipShowIndex == " + data.mVipShowIndex);
    }

    @Override
    public void findView(View view) {
        pager = view.findViewById(R.id.mViewPager);
        // Leaves a 12dp gap between neighbouring cards.
        pager.setPageMargin(FZUtils.dpToPx(mContext, 12));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipcenter_userinfo;
    }

    class CardItemAdapter extends PagerAdapter {

        Map<Integer, View> views = new HashMap<>();
        User user;

        CardItemAdapter(User data) {
            this.user = data;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (views.get(position) != null) {
                return views.get(position);
            }
            // The page position doubles as the card type, so page 0 is the VIP card and page 1 the
            // SVIP card.
            VipCardItemVH vipCardItemVH = new VipCardItemVH(position,mouthModule, new VipCardItemVH.Callback() {
                @Override
                public void onUpgradeClick(View view, int position) {
                    // Upgrading on the VIP card scrolls to the SVIP page.
                    pager.setCurrentItem(1);
                }

                @Override
                public void onPackageClick(View view, int position) {
                    // Opens the monthly package screen with the same module and user the cards
                    // were built with.
                    mContext.startActivity(FZMouthPackageActivity.createIntent(mContext,mouthModule,user));
                }
            });
            // Inflating against the container without attaching gives the view its layout params.
            // The view is added to the container just below.
            vipCardItemVH.bindView(LayoutInflater.from(mContext).inflate(vipCardItemVH.getLayoutResId(), container, false));

            vipCardItemVH.bindData(user, position);
            container.addView(vipCardItemVH.getItemView());
            // The page view itself is the key, which matches the identity check in
            // isViewFromObject.
            return vipCardItemVH.getItemView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (views.get(position) != null) {
                container.removeView(views.remove(position));
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, one per card type.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }
    }

    public interface OnShowIndexChangedListener {
        void onShowIndexChanged(int index);
    }

}
