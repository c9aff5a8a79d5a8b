/*
 * Shows a carousel of banner images for the landscape home list. findView sizes the Banner and
 * attaches a page listener; updateView casts the item to HomeBannerWrapper, marks the first slider
 * selected and installs a new ImageAdapter. As pages change, the listener rewrites every slider's
 * mIsSelected flag and rebinds, and ImageAdapter hides the placeholder overlay only on the
 * selected slider. The wrapper and imageAdapter fields are shared between updateView and the
 * listener, so the listener does nothing until updateView has run.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeBannerWrapper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页banner
 */
public class LandHomeBannerVH extends BaseViewHolder<Object> {

    public Banner banner;
    public HomeBannerWrapper wrapper;
    //适配器
    public ImageAdapter imageAdapter;

    @Override
    public void findView(View convertView) {
        banner = convertView.findViewById(R.id.banner);
        banner.setIndicator(new CircleIndicator(mContext));  // 设置指示器

        // The gallery value is a sixth of the screen width in pixels, run through FZUtils.pxToDp;
        // for a 1920 px screen that is 1920/3 = 640, then 640/2 = 320 before conversion.
        int sliderWidth = FZUtils.getScreenWidth(mContext) / 3;
        int sliderHeight = sliderWidth / 2;
        final int width = FZUtils.pxToDp(mContext, sliderHeight);
        List<String> datas = new ArrayList<>();

        //固定高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext) / 3;
        int spaceWidth = FZUtils.dpToPx(mContext, 20);
        // Height keeps a 345:120 shape from two thirds of the screen minus 20dp; with 1920 px and
        // 20dp = 40 px, (1280 - 40) * 120 / 345 = 431 after integer truncation, and multiplying
        // first keeps that precision.
        int realWidth = 2 * screenWidth - spaceWidth;
        layoutParams.height = realWidth * 120 / 345;
        banner.setLayoutParams(layoutParams);

        banner.setBannerGalleryMZ(width);

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (imageAdapter == null || wrapper == null) {
                    return;
                }

                // Exactly one slider ends up selected when position is in range; an out-of-range
                // position leaves all of them unselected.
                for(int i = 0; i < wrapper.slider.size(); i++) {
                    if (position == i) {
                        wrapper.slider.get(i).mIsSelected = true;
                    } else {
                        wrapper.slider.get(i).mIsSelected = false;
                    }
                }
                // Rebinding every page is what makes onBindView refresh each placeholder's
                // visibility to the new selection.
                imageAdapter.setDatas(wrapper.slider);
                imageAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_land_item_banner;
    }

    @Override
    public void updateView(Object it, final int position) {
        // Throws ClassCastException if the list item is not a HomeBannerWrapper.
        wrapper = (HomeBannerWrapper) it;
        // Each bind resets the selection to the first slider, matching the page the new adapter
        // starts on.
        if (wrapper.slider != null && wrapper.slider.size() > 0) {
            for(int i = 0; i < wrapper.slider.size(); i++) {
                if (i == 0) {
                    wrapper.slider.get(i).mIsSelected = true;
                } else {
                    wrapper.slider.get(i).mIsSelected = false;
                }
            }
        }

        // A fresh adapter is made per bind and replaces the one the page listener refreshes.
        imageAdapter = new ImageAdapter(wrapper.slider);
        banner.setAdapter(imageAdapter);
    }

    public class ImageAdapter extends BannerAdapter<FZHomeWrapper.Slider, ImageHolder> {
        public ImageAdapter(List<FZHomeWrapper.Slider> mDatas) {
            super(mDatas);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.module_main_land_item_home_single_banner, parent, false));
        }

        @Override
        public void onBindView(ImageHolder holder, final FZHomeWrapper.Slider slider, int position, int size) {
            ChildImageLoader.getInstance().loadImage(mContext, holder.imageView, slider.pic);
            // The click listener is reset on every bind, so a recycled holder always opens the url
            // of the slider it currently shows.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalRouter.getInstance().startWebViewActivity(slider.url);

                    sendEvent(slider, "点击");
                }
            });
            // The overlay is hidden on the selected slider and shown on all others.
            if (slider.mIsSelected) {
                holder.placeholderView.setVisibility(View.GONE);
            } else {
                holder.placeholderView.setVisibility(View.VISIBLE);
            }

        }

        private void sendEvent(FZHomeWrapper.Slider wrapper, String type) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("banna_id", wrapper.id);
            map.put("banna_title", wrapper.title);
            map.put("banna_sort", wrapper.sort);
            // The id, title and sort of the slider, plus the location and behaviour pairs, are
            // recorded as the new_home_page_banna event.
            CommonHelper.putPairsAndGetProvider(map,
                    "show_location", "首页",
                    "nterbehavior", type)
                    .mTrackProvider.track("new_home_page_banna", map);

        }
    }

    /**
     * Holds the picture view and the overlay view from the single-banner layout.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView placeholderView;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            placeholderView = itemView.findViewById(R.id.iv_holder);
        }
    }
}
