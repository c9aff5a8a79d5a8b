/*
 * Header row that pages through the institute's banners in a ViewPager with an indicator, sized to
 * the row's width. If the banner list is empty, the row collapses to zero size and nothing else is
 * set up. Otherwise the height is set after layout from aspectRatio, the indicator tracks the
 * selected page, and an adapter creates one FZInstituteBannerItemVH per page that forwards clicks
 * to the listener given here.
 */
package com.fz.childmodule.mclass.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.view.IndicatorView;

/**
 * 顶部的Banner页
 */
public class FZInstituteBannerVH extends FZBaseViewHolder {
    public ViewPager pager;
    public IndicatorView indicator;
    /**
     * Height divided by width; a row 1080px wide gets 0.46 × 1080 = 496.8, cast to 496px.
     */
    public float aspectRatio = 0.46f;
    public FZInsMainWorkInfo info;
    public FZInstituteBannerItemVH.OnBannerClickListener listener;

    public FZInstituteBannerVH(FZInstituteBannerItemVH.OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_header;
    }

    @Override
    public void findView(View view) {
        pager = view.findViewById(R.id.mViewPager);
        indicator = view.findViewById(R.id.mIndicatorView);
    }

    @Override
    public void updateView(Object data, int position) {
        FZInsMainWorkInfo info = (FZInsMainWorkInfo) data;
        // An empty banner list collapses the whole row to 0×0, so the header takes no space in the
        // list.
        if (Utils.isListEmpty(info.banner)) {
            ViewGroup.LayoutParams params = mItemView.getLayoutParams();
            params.width = 0;
            params.height = 0;
            mItemView.setLayoutParams(params);
            return;
        }
        // Posted so it runs after layout, when getWidth returns the measured width rather than 0
        // on a first bind.
        mItemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mItemView.getLayoutParams();
                params.height = (int) (FZInstituteBannerVH.this.aspectRatio * mItemView.getWidth());
                CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("params.height == "), params.height, TAG);
                mItemView.setLayoutParams(params);
            }
        });
        // Stored in the field because the adapter reads this.info when it builds pages, not the
        // local variable.
        this.info = info;
        // A single banner needs no indicator; for several, the total sets how many marks it shows.
        if (info.banner.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setTotal(info.banner.size());
        } else {
            indicator.setVisibility(View.GONE);
        }


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return FZInstituteBannerVH.this.info.banner.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets its own item holder, which relays clicks to this row's listener
                // and then opens the banner url itself.
                FZInstituteBannerItemVH vh = new FZInstituteBannerItemVH(new FZInstituteBannerItemVH.OnBannerClickListener() {
                    @Override
                    public void onBannerClick() {
                        listener.onBannerClick();
                    }
                });
                // Inflated without attaching to the container; it is added explicitly below so the
                // same view can be returned as the page key.
                View view = LayoutInflater.from(mContext).inflate(R.layout.child_class_vh_institute_header_item, container, false);
                vh.bindView(view);
                vh.bindBanner(FZInstituteBannerVH.this.info.banner.get(position), position);
                container.addView(view);
                // The returned view is the page key, which isViewFromObject matches by identity.
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

        });
    }
}
