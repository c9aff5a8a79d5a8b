/*
 * Shows a list of image URLs full screen in a swipeable pager. createIntent packs a source type, a
 * start position and the URLs. onCreate sets the layout, reads the extras while clamping the start
 * position, builds a pool of five page views and attaches a SimplePagerAdapter. The adapter picks
 * a pool view by position modulo the pool size and loads that position's URL through the app's
 * ImageLoader. A tap on a picture finishes the activity, and a long press calls the overridable
 * onPictureLongClick. Protected fields let subclasses edit urlStrings and replace the adapter.
 */
package com.prilavex.child.peiyin.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.localaImageManager.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureViewActivity extends BaseActivity{
    private final static String TAG = PictureViewActivity.class.getSimpleName();
    private final static String EXTRA_URL_LIST = "url_list";
    private final static String EXTRA_INITPOS = "initPos";
    private final static String EXTRA_SOURCE_TYPE = "source_type";
    
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ImageLoader mImageLoader;
    
    /**
     * A fixed pool of inflated page views that the adapter reuses for every position.
     */
    protected List<View> mPhotoViews;
    protected List<String> urlStrings;
    protected int initPos;
    
    protected PagerAdapter adapter;
    protected HackyViewPager mViewPager;
    
    /**
     * Passed to setImageUrl; initParams replaces -1 with the extra, or 1 when the extra is absent.
     */
    protected int sourceType = -1;
    
    /**
     * One listener shared by all pool views, so a tap on any page closes the viewer.
     */
    private PhotoViewAttacher.OnViewTapListener onTapClick = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View arg0, float arg1, float arg2) {
            finish();
        }
    };
    
    public static Intent createIntent(Context context, int sourceType, int initPos, ArrayList<String> urls) {
        Intent intent = new Intent(context, PictureViewActivity.class);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_INITPOS, initPos);
        intent.putExtra(EXTRA_URL_LIST, urls);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        // initParams must run first, because initView needs mInflater and urlStrings.
        initParams();
        initView();
    }
    
    @SuppressLint("InflateParams")
    private void initView() {
        setPhotoViewList();
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        adapter = new SimplePagerAdapter();
        mViewPager.setAdapter(adapter);
        // When urlStrings is null, initPos keeps its default of 0.
        mViewPager.setCurrentItem(initPos);
    }
    
    @SuppressLint("InflateParams")
    private void setPhotoViewList() {
        mPhotoViews = new ArrayList<View>();
        // The pool has five views, and initItemView uses this size as its modulo.
        mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
        mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
        mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
        mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
        mPhotoViews.add(mInflater.inflate(R.layout.view_single_picture, null));
        for (View view : mPhotoViews) {
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            final View progressbar = view.findViewById(R.id.progressbar);
            // Hides the spinner whatever the flag reports, so it also disappears when a load
            // fails.
            photoView.setLoadBitmapFinishListener(new NetworkImageView.OnLoadBitmapFinishListener() {

                @Override
                public void onloadBitmapFinish(boolean arg0) {
                    progressbar.setVisibility(View.GONE);
                }
            });
            photoView.setOnViewTapListener(onTapClick);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    onPictureLongClick(v);
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }
    
    private void initParams() {
        mContext = this;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = IShowDubbingApplication.getInstance().getImageLoader();
        
        Intent intent = getIntent();
        sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 1);
        urlStrings = intent.getStringArrayListExtra(EXTRA_URL_LIST);
        if (urlStrings != null) {
            initPos = intent.getIntExtra(EXTRA_INITPOS, 0);
            // Example: initPos 5 with 3 URLs becomes 0, and so does -1. With an empty list, size -
            // 1 is -1, so every value resets to 0.
            if (initPos < 0 || initPos > urlStrings.size() -1) {
                initPos = 0;
            }
        }
    }
    
    protected void onPictureLongClick(View v) {
    }
    
    protected class SimplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives a pager with no pages.
            return urlStrings != null ? urlStrings.size() : 0;
        }
        
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = initItemView(position);
            // -1 is the value of MATCH_PARENT for both width and height.
            container.addView(view, -1, -1);
            return view;
        }
        
        private View initItemView(int position) {
            // Example: position 7 with five pooled views uses index 2.
            int index = position % mPhotoViews.size();
            View view = mPhotoViews.get(index);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            // The spinner is shown again before each load; the listener from setPhotoViewList
            // hides it.
            view.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
            photoView.setImageUrl(urlStrings.get(position), sourceType, mImageLoader);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view has to leave its parent before the pool can add it again for another
            // position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, because instantiateItem returns the view.
            return view == object;
        }
    };
}
