/*
 * First-run guide screen: a ViewPager shows four full-screen images, and a row of small indicator
 * images tracks the current page. initGuide builds one indicator per entry in mGuides before
 * paging starts, so the page listener can index them by position. On the last page the indicator
 * row gives way to an enter button; tapping it or the pass button opens MainActivity and closes
 * the guide.
 */
package com.fz.childdubbing.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childdubbing.main.MainActivity;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FZBaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.layout_indicator)
    LinearLayout mLayoutIndicator;
    @BindView(R.id.img_enter)
    ImageView mImgEnter;

    /**
     * Page images in display order; the adapter count and the number of indicators both come from
     * this array's length.
     */
    private int[] mGuides = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
    private List<ImageView> mIndicators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        hideToolbar();
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0f);

        // Runs before the adapter is set, so every page position already has an indicator.
        initGuide();
        mVpGuide.setAdapter(new GuideAdapter());
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (ImageView indicator : mIndicators) {
                    indicator.setSelected(false);
                }
                mIndicators.get(position).setSelected(true);
                // The last page (index 3 with four images) hides the indicator row and shows the
                // enter button; moving back to an earlier page reverses this.
                if (position == mIndicators.size() - 1) {
                    mLayoutIndicator.setVisibility(View.GONE);
                    mImgEnter.setVisibility(View.VISIBLE);
                } else {
                    mLayoutIndicator.setVisibility(View.VISIBLE);
                    mImgEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_enter, R.id.img_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_enter:
            case R.id.img_pass:
                startActivity(new Intent(this, MainActivity.class));
                // finish takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
                break;
        }
    }

    private void initGuide() {
        for (int i = 0; i < mGuides.length; i++) {
            ImageView imageView = new ImageView(this);
            // Preselected here because ViewPager does not call onPageSelected for the initial
            // page.
            if (i == 0) {
                imageView.setSelected(true);
            }
            imageView.setImageResource(R.drawable.img_guide_indicator);
            // Each indicator is 10 by 5 dp with 6 dp on both sides, converted to pixels for this
            // screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FZUtils.dpToPx(this, 10), FZUtils.dpToPx(this, 5));
            layoutParams.leftMargin = FZUtils.dpToPx(this, 6);
            layoutParams.rightMargin = FZUtils.dpToPx(this, 6);
            imageView.setLayoutParams(layoutParams);
            mIndicators.add(imageView);
            mLayoutIndicator.addView(imageView);
        }
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGuides.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView per page is added to the container and also returned as the page
            // key, so isViewFromObject compares by identity and destroyItem removes that same
            // view.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(mGuides[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
