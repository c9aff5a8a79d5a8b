/*
 * Binds a home-page carousel of sliders inside a card whose size comes from the screen width.
 * findView sizes the card once. updateView copies the wrapper's sliders into the banner, with
 * ImageHolderView as the page holder, and uses the slide count to set auto-turning, the indicator
 * dots and swiping. Each page loads its picture. A tap opens the slider URL in a web view and
 * reports an AD_click event tagged with the location given to the constructor.
 */
package com.fz.module.main.homepages.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.base.view.FZConvenientBanner;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeBannerWrapper;
import com.fz.module.main.homepages.HomeViewModel;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeBannerVH extends BaseViewHolder<Object>{

	public FZConvenientBanner<FZHomeWrapper.Slider> banner;
	public CardView cardView;
	/**
	 * Comes from the caller and is installed on the banner's ViewPager on every bind, so touches
	 * on the carousel reach it.
	 */
	public View.OnTouchListener touchListener;
	/**
	 * Sent as show_location with every banner click event.
	 */
	public String location;
	/**
	 * Rebuilt as a new list on each bind from the wrapper's slider list; the banner pages are
	 * built from this copy.
	 */
	public List<FZHomeWrapper.Slider> slides;



	/**
	 * The view model argument is not stored; only the touch listener and the location are kept.
	 */
	public HomeBannerVH(HomeViewModel model, @NonNull View.OnTouchListener onTouchListener,String showLocation) {
		super();
		this.touchListener = onTouchListener;
		location = showLocation;
	}

	@Override
	public void findView(View parent) {
		banner = parent.findViewById(R.id.banner);
		cardView = parent.findViewById(R.id.card_view);
		ViewGroup.LayoutParams lp = cardView.getLayoutParams();
		// The cast requires the card's parent in the item layout to be a FrameLayout; any other
		// parent type throws ClassCastException here.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lp;
		int screenWidth = FZUtils.getScreenWidth(mContext);
		layoutParams.width = CommonHelper.remainingSpace(mContext,15,2,screenWidth);
		// Keeps a 345:120 aspect ratio with integer division, for example a 690 px width gives 690
		// * 120 / 345 = 240 px of height.
		layoutParams.height = layoutParams.width * 120 / 345;
		cardView.setLayoutParams(layoutParams);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.module_home_item_banner;
	}

	@Override
	public void updateView(Object data, int position) {
		// The bound item must be a HomeBannerWrapper; any other type throws ClassCastException.
		HomeBannerWrapper bannerWrapper = (HomeBannerWrapper)data;
		slides = new ArrayList<>();
		slides.addAll(bannerWrapper.slider);
		banner.setPages(new CBViewHolderCreator() {
			@Override
			public Object createHolder() {
				return new ImageHolderView();
			}
		}, slides)
				.setPageIndicator(new int[]{R.drawable.module_home_ic_banner_indicator_normal, R.drawable.module_home_ic_banner_indicator_selected})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的方向;
		// With one slide, any running auto-turn is stopped, the dots are hidden and swiping is
		// blocked, so the single page stays still.
		if (slides.size() == 1) {
			banner.stopTurning();
			banner.setPointViewVisible(false);
			banner.setManualPageable(false);//不能手动滑动);
		} else {
			// With zero slides, the turning, indicator and swipe state are left as the previous
			// bind set them.
			if(slides.size() == 0){
				//不做处理
			}else{
				// Turning is started only when banner.isTurning() is false, so a rebind does not start a
				// second timer; pages advance every 3000 ms.
				if (!banner.isTurning()) {
					banner.setManualPageable(true);
					banner.startTurning(3000);
					banner.setPointViewVisible(true);
				}
			}
		}
		// Set again on every bind so the pager forwards its touches to the listener from the
		// constructor.
		banner.getViewPager().setOnTouchListener(touchListener);
		banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				boolean isTrack = bannerWrapper.isVisible;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * The banner creates one of these per page through the creator above: createView builds the
	 * page view and UpdateUI fills it for one slider.
	 */
	public class ImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<FZHomeWrapper.Slider> {

		public ImageView imageView;

		@Override
		public View createView(Context context) {
			// Inflates with the outer holder's mContext rather than the passed context, and with
			// no parent view.
			View view= LayoutInflater.from(mContext).inflate(R.layout.module_home_item_banner_single, null);
			imageView = (ImageView)view.findViewById(R.id.iv_cover);
			return view;
		}

		@Override
		public void UpdateUI(Context context, final int position, final FZHomeWrapper.Slider slider) {
			ChildImageLoader.getInstance().loadImage(mContext, imageView, slider.pic);
			// A new click listener replaces the old one each time a page is refilled, so a tap
			// acts on the slider currently shown.
			imageView.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GlobalRouter.getInstance().startWebViewActivity(slider.url);
					trackClickBanner(ImageHolderView.this,slider,"点击");//头部轮播图点击
				}
			});

		}
	}

	/**
	 * Builds the event map from the slider's id, title and sort, then adds show_location and the
	 * action through CommonHelper.putPairsAndGetProvider. The object that call returns supplies
	 * the track provider that sends AD_click.
	 */
	private void trackClickBanner(ImageHolderView h, FZHomeWrapper.Slider s,String action) {
		// 首页顶部广告条点击
		HashMap<String, Object> map = new HashMap<>();
		map.put("banna_id", s.id);
		map.put("banna_title", s.title);
		map.put("banna_sort", s.sort);
		CommonHelper.putPairsAndGetProvider(map, "show_location", location, "nterbehavior", action)
				.mTrackProvider.track("AD_click",map);
	}
}
