/*
 * Shows a swipeable introduction of full-screen images with a row of dot indicators, then opens
 * MainActivity when the user leaves. onCreate binds the views, builds one dot per image in
 * initIndicators, then sets GuidePagerAdapter on the pager. The page listener keeps the selected
 * dot in step with the page and, on the last page, swaps the dot row for the enter button. The dot
 * list and the adapter both take their size from guideImages, so their indices line up page for
 * page.
 */
package refactor.business.main.activity;

import android.content.Intent;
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

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.dubHome.MainActivity;

import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseActivity;

/**
 * 作用：主要功能： 引导页界面
 */

public class FZGuideActivity extends FZBaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.layout_indicator)
    LinearLayout mLayoutIndicator;
    @BindView(R.id.img_enter)
    ImageView mImgEnter;

    /**
     * Page images in display order. The length of this array sets both the page count and the
     * number of dots, so adding an image here adds a page and a dot together.
     */
    private int[] guideImages = {R.drawable.guide_1,
            R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
    /**
     * Filled once by initIndicators so that index i matches pager page i; onPageSelected looks
     * dots up by page position.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.fz_activity_guide);
        ButterKnife.bind(this);
        hideToolbar();
        StatusBarUtil.setStatusBarColor(this, 0, 0.0F);
        // The dots must exist before the listener is attached, because the listener indexes into
        // indicatorViews.
        initIndicators();
        mVpGuide.setAdapter(new GuidePagerAdapter());
        mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot and then marks only the current page's dot, so exactly one dot
                // stays selected.
                for (ImageView iv : indicatorViews) {
                    iv.setSelected(false);
                }
                indicatorViews.get(position).setSelected(true);
                // On the last page (position 3 with four images) the dots are hidden and the enter
                // button is shown; scrolling back brings the dots back.
                if (position == indicatorViews.size() - 1) {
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

    /**
     * Skip and enter both open the main screen; finish removes the guide so that Back does not
     * return to it.
     */
    @OnClick({R.id.img_enter, R.id.img_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pass:
            case R.id.img_enter:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This holds because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView that fills the pager and is cropped to fill it;
            // destroyItem removes the view when the pager drops that page.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(guideImages[position]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void initIndicators() {
        for (int i = 0; i < guideImages.length; i++) {
            ImageView dot = new ImageView(this);
            // Only the first dot starts selected, matching page 0, which is shown before any page
            // change fires.
            if (i == 0) {
                dot.setSelected(true);
            }
            dot.setImageResource(R.drawable.img_guide_indicator);
            // Each dot is 10dp wide by 5dp high with 6dp on each side, so four dots span 4 × (10 +
            // 6 + 6) = 88dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dipToPx(this, 10), DensityUtil.dipToPx(this, 5));
            params.leftMargin = DensityUtil.dipToPx(this, 6);
            params.rightMargin = DensityUtil.dipToPx(this, 6);
            dot.setLayoutParams(params);
            indicatorViews.add(dot);
            mLayoutIndicator.addView(dot);
        }
    }
}
