/*
 * Shows the images chosen in ImageGridActivity as swipeable full-screen pages and lets the user
 * confirm them. The selection map from the SELECT_MAP extra is flattened into a URL list in
 * iteration order. SimplePagerAdapter builds one page per URL, reusing a fixed pool of five
 * inflated views and loading each image through the application's Volley image loader. The send
 * button finishes with RESULT_OK and cancel false but attaches no map, so the caller supplies its
 * own selection. Dot indicators change on page selection only when mTips holds views.
 */
package com.prilavex.child.peiyin.localaImageManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.localaImageManager.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private TextView mSendTv = null;
	private HackyViewPager  mViewPager  = null; 
	private Map<Integer,ImageItem>  mSelectedMap = null;
	private ImageView[] mTips;
	private ImageView[] mImageViews;
	
    protected PagerAdapter adapter;
	protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<View> mPhotoViews;
    /**
     * Passed unchanged to every PhotoView.setImageUrl call.
     */
    protected int sourceType = 2;
    /**
     * One entry per selected image, in the map's iteration order; page n shows entry n.
     */
    protected List<String> urlStrings = new ArrayList<String>();
    protected ImageLoader mImageLoader;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takephoto_preview);
        init();
        initView();
    }
    
    private void init(){
		 Intent intent = getIntent();
		 if(intent!=null){
			mSelectedMap = (Map<Integer, ImageItem>) intent.getSerializableExtra("SELECT_MAP");
		 }
		 // A missing extra yields an empty map, so the pager shows no pages and the send label
		 // carries no count.
		 if(null == mSelectedMap ){
	    	 mSelectedMap = new TreeMap<Integer,ImageItem>();
	    }
	
		// When the map is the TreeMap that ImageGridActivity sends, URLs come out by ascending
		// grid position, so keys 5 and 2 put the image at 2 first.
		for(Map.Entry<Integer,ImageItem> entry: mSelectedMap.entrySet()){
		    String url = entry.getValue().getImagePath();
		    urlStrings.add(url);
		}
		
		mContext = this;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = IShowDubbingApplication.getInstance().getImageLoader();
	}
	
    @SuppressLint("InflateParams")
	private void setPhotoViewList(){
		// Five identical page views form the reuse pool; each listener hides its own view's
		// spinner once that view's bitmap load reports back.
		mPhotoViews = new ArrayList<View>();
		mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
		mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
		mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
		mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
		mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
		for (View view : mPhotoViews) {
			PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
			final View progressbar = view.findViewById(R.id.progressbar);
			photoView.setLoadBitmapFinishListener(new NetworkImageView.OnLoadBitmapFinishListener() {
				@Override
				public void onloadBitmapFinish(boolean arg0) {
					progressbar.setVisibility(View.GONE);
				}
			});
		}
	}
    
	private void  initView(){
		setPhotoViewList();
		mSendTv = (TextView) findViewById(R.id.send_btn);
		mSendTv.setOnClickListener(this);
		// Shows how many images arrived, so three selected gives the send label followed by (3).
		setSendText(mSelectedMap.size());
		mViewPager = (HackyViewPager) findViewById(R.id.viewPager);
		adapter = new SimplePagerAdapter();
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);
	}
	
	private void setSendText(int selTotal){
	    if(selTotal > 0 ){
	    	mSendTv.setText(getString(R.string.send) + "(" + selTotal + ")");
	    }else{
	    	mSendTv.setText(R.string.send);
	    }
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	private void setImageBackground(int selectItems){
		// With no dot views there is nothing to update.
		if(mTips == null){
			return;
		}
		// Only the dot at the selected page index gets the down image, and every other dot gets
		// the up image.
		for(int i=0; i<mTips.length; i++){
			if(i == selectItems){
				mTips[i].setBackgroundResource(R.drawable.loacal_album_takephoto_default_dot_down);
			}else{
				mTips[i].setBackgroundResource(R.drawable.loacal_album_takephoto_default_dot_up);
			}
		}
	}
	@Override
	public void onPageSelected(int position) {
		setImageBackground(position);
	}
    
	
	public class PreviewAdapter extends PagerAdapter{
	    @Override
		public int getCount() {
			return mImageViews.length;
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		@Override
		public Object instantiateItem(View container, int position) {
			try{
				((ViewGroup)container).addView(mImageViews[position]);
			}catch(Exception e){
				
			}
			return mImageViews[position];
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_btn:
			handleSendBtn();
			break;
	    default:
			break;
		}	
	}
	
	/**
	 * No map is attached, because ImageGridActivity reacts to cancel false by returning its own
	 * map.
	 */
	private void  handleSendBtn(){
		Intent intent = new Intent();
		intent.putExtra("cancel", false);
		setResult(RESULT_OK,intent);
		finish();
    
	}
	
	protected class SimplePagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// A null list means zero pages.
			return urlStrings != null ? urlStrings.size() : 0;
		}
        
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			View view = initItemView(position);		
			// The page is added at full size in both directions.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		private View initItemView(int position) {
			// page views are recycled from a fixed pool
			int index = position % mPhotoViews.size();
			View view = mPhotoViews.get(index);
			PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
			View progressbar = view.findViewById(R.id.progressbar);
			// The spinner is shown again on every reuse, and the listener set in setPhotoViewList
			// hides it when this load finishes.
			progressbar.setVisibility(View.VISIBLE);
			photoView.setImageUrl(urlStrings.get(position), sourceType, mImageLoader);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaching the view from the pager lets the same pooled view be added again for
			// another position.
			container.removeView((View) object);
		}
	}
}
