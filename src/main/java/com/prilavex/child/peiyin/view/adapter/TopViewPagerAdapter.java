/*
 * Feeds a banner pager from a list of HomeTopItem, with one network image per item, and lets it
 * page endlessly. init builds every image view up front, and getCount reports Integer.MAX_VALUE
 * when there are items. instantiateItem and destroyItem map a page position to a view by position
 * modulo the item count. Because one view serves many positions, its tag records which position
 * holds it now. Clicks pass the item index, not the pager position, to the listener set through
 * setViewPagerItemClickListener.
 */
package com.prilavex.child.peiyin.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.HomeTopItem;

import java.util.ArrayList;
import java.util.List;

public class TopViewPagerAdapter extends PagerAdapter
{
	private IViewPagerItemClickListener viewPagerItemClickListener;
	/**
	 * Last position instantiated; it decides whether the next view goes in front of or behind the
	 * container's other children.
	 */
	private int lastPos = 0;
	/**
	 * 上下文对象
	 */
	private Activity mContext;
	/**
	 * 数据源
	 */
	private List<HomeTopItem> topItems;
	/**
	 * 存放要显示的View，避免重复创建
	 */
	private List<NetworkImageView> views;
	

	public TopViewPagerAdapter(Activity context, List<HomeTopItem> courses)
	{
		this.mContext = context;
		this.topItems = courses;
		init();
	}

	/**
	 * 初始化View
	 */
	private void init()
	{
		views = new ArrayList<NetworkImageView>();

		for (int i1 = 0; i1 < topItems.size(); i1++)
		{
			// Captured for the click handler: the item index, from 0 to size - 1.
			final int pos = i1;
			final NetworkImageView imageView = new NetworkImageView(mContext);
			imageView.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(mParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// i1 is below the size, so the modulo leaves it unchanged; a null url or the text
			// "null" keeps the default bitmap.
			String url = topItems.get(i1 % topItems.size()).pic;
			if(url != null && !url.equals("null")){
				imageView.setImageUrl(url, IShowDubbingApplication.getInstance().getImageLoader());
			}
			
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(viewPagerItemClickListener != null){
						viewPagerItemClickListener.onPagerItem(view,pos);
					}
				}
			});
			views.add(imageView);
		}
	}

	public void setViewPagerItemClickListener(IViewPagerItemClickListener clickListener){
		this.viewPagerItemClickListener = clickListener;
	}

	// Effectively endless paging; positions wrap around the item list
	@Override
	public int getCount()
	{
		return topItems != null && topItems.size() > 0 ? Integer.MAX_VALUE : 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1)
	{
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// With few items the pager can ask for a position whose shared view is still attached for
		// a neighbouring position, so it is detached first and can then be added again.
		if (views.get(position % topItems.size()).getParent() != null)
		{
			container.removeView(views.get(position % topItems.size()));
		}

		NetworkImageView networkImageView = views.get(position % topItems.size());
		// Example: moving back from position 10 to 9 inserts the view at child index 0; moving
		// forward to 11 appends it.
		if(lastPos >= position){
			container.addView(networkImageView,0);
		} else {
			container.addView(networkImageView);
		}
		lastPos = position;
		// Records the position that now owns this view, so destroyItem for an older position
		// sharing it leaves it attached.
		networkImageView.setTag(position);
		return views.get(position % topItems.size());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The view is only removed if it was not already re-attached for another position sharing
		// the same index.
		View view = views.get(position % topItems.size());
		// Example with 3 items: positions 4 and 7 share view 1; if 7 was instantiated after 4, the
		// tag is 7, so destroying 4 leaves the view in place.
		if (Integer.valueOf(position).equals(view.getTag()))
		{
			container.removeView(view);
		}
	}

	public interface IViewPagerItemClickListener{
		public void onPagerItem(View v,int pos);
	}
}
