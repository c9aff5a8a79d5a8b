/*
 * Shows a list of image URLs or paths in a swipeable pager, lets the user delete the current image
 * after a confirm dialog, and hands the deleted entries back to the caller. Callers build the
 * launch intent with newIntent and read the result in onActivityResult with getDeletedUrls.
 * initData must run before initView, because the title and the pager both read urls and initPos.
 * Five inflated page views are shared by every position. A deletion moves the entry from urls to
 * deletedUrls and rebuilds the adapter. Back, the left title button and deleting the last image
 * all finish with RESULT_OK and the deleted list.
 */
package com.prilavex.child.peiyin.activity.setting.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.HackyViewPager;
import com.prilavex.child.peiyin.activity.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看加编辑
 * 
 */
public class PictureViewAndEditActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, TitleBar.TitleBarListener, ConfirmDialog.ConfirmDialogListener {

	protected Context context;
	/** 页面 **/
	protected List<View> pageViews;
	protected LayoutInflater inflater;
	/** 图片Url **/
	protected List<String> urls;
	protected HackyViewPager viewPager;
	protected PagerAdapter adapter;
	protected ImageLoader2 imageLoader;
	/**
	 * Passed to the image loader for every page, together with each entry of urls.
	 */
	protected boolean isLocal;
	/**
	 * Starting page index, clamped to a valid position in initData; stays 0 when no list was
	 * passed.
	 */
	protected int initPos;
	public TextView titleView;
	private TitleBar titleBar;
	/**
	 * Created on the first delete request and reused for later ones.
	 */
	private ConfirmDialog confirmDialog;
	/** 已经删除的Url **/
	private ArrayList<String> deletedUrls;

	/**
	 * 构造Intent
	 * 
	 * @param isLocal
	 *            ：是否为本地图片
	 */
	public static Intent newIntent(Context context, ArrayList<String> urls,
			int pos, boolean isLocal) {
		// These extra keys must match the ones read back in initData.
		Intent intent = new Intent(context, PictureViewAndEditActivity.class);
		intent.putExtra("is_local", isLocal);
		intent.putExtra("initPos", pos);
		intent.putExtra("url_list", urls);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_view);
		initData();
		initView();
	}

	private void initData() {
		context = PictureViewAndEditActivity.this;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader2.getInstance();
		Intent intent = getIntent();
		isLocal = intent.getBooleanExtra("is_local", false);
		urls = intent.getStringArrayListExtra("url_list");
		if (urls != null) {
			initPos = intent.getIntExtra("initPos", 0);
			// Out-of-range positions fall back to the first page, e.g. with 3 urls a pos of 5 or
			// -1 becomes 0.
			if (initPos < 0 || initPos > urls.size() - 1) {
				initPos = 0;
			}
		}
		deletedUrls = new ArrayList<String>();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		initTitleBar();
		initPages();
		viewPager = (HackyViewPager) findViewById(R.id.view_pager);
		adapter = new PictureAdapter();
		viewPager.setAdapter(adapter);
		// Must come after setAdapter, since the pager can only select an item its adapter already
		// counts.
		viewPager.setCurrentItem(initPos);
		viewPager.addOnPageChangeListener(this);
	}

	/** 初始化标题栏 **/
	private void initTitleBar() {
		titleBar = new TitleBar(context, getActionBar(),
				PictureViewAndEditActivity.this, "", R.drawable.back_select,
				R.drawable.common_delete, null, null);
		titleBar.init();
		titleView = titleBar.getTitleView();
		// Runs before the pager exists, so it uses initPos rather than the pager's current item.
		updateTitle(initPos);
	}

	private void updateTitle(int pos) {
		StringBuilder sb = new StringBuilder();
		// Position is zero-based, so pos 0 of 4 images shows "1/4"; a null list shows a total of
		// 0.
		sb.append((pos + 1)).append("/").append(urls != null ? urls.size() : 0);
		titleView.setText(sb.toString());
	}

	/**
	 * 初始化展示的页面
	 */
	@SuppressLint("InflateParams")
	private void initPages() {
		pageViews = new ArrayList<View>();
		// Only five views exist for any number of images; createPageView picks one by position
		// modulo the list size.
		pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
		pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
		pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
		pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
		pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
		for (View v : pageViews) {
			PhotoView ivImage = (PhotoView) v
					.findViewById(R.id.photo_view);
			ivImage.setOnViewTapListener(tapListener);
			ivImage.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					onPhotoLongClick(v);
					return true;
				}
			});
		}
	}

	/**
	 * Taps on a photo are received but ignored.
	 */
	private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoViewAttacher.OnViewTapListener() {
		@Override
		public void onViewTap(View view, float x, float y) {
		}
	};

	@Override
	public void onLeftClick() {
		finishWithResult();
	}

	@Override
	public void onRightClick() {
		// Assumes urls is non-null; the size check keeps a delete from being offered once the list
		// is empty.
		if (urls.size() != 0)
			showDeleteConfirm();
	}

	private void showDeleteConfirm() {
		if (confirmDialog == null) {
			String ask = getString(R.string.comfirm_delect_this_photo);
			confirmDialog = new ConfirmDialog(context, this, ask);
		}
		confirmDialog.show();
	}

	protected void onPhotoLongClick(View v) {
	};

	@Override
	public void onConfirm() {
		int cur = viewPager.getCurrentItem();
		// Recorded before removal so the caller learns which entry went away.
		deletedUrls.add(urls.get(cur));
		urls.remove(cur);
		// A fresh adapter is set so the pager drops its existing pages and rebuilds them from the
		// shortened list.
		adapter = new PictureAdapter();
		viewPager.setAdapter(adapter);
		if (urls.size() != 0) {
			// Deleting the last item moves one back, e.g. removing index 2 of 3 leaves size 2 and
			// shows index 1; deleting a middle item keeps the index, which now holds the next
			// image.
			cur = (cur == urls.size()) ? (cur - 1) : cur;
			viewPager.setCurrentItem(cur);
			updateTitle(cur);
		} else {
			// Nothing left to show, so the screen closes and reports the deletions.
			finishWithResult();
		}
	}

	private void finishWithResult() {
		Intent data = new Intent();
		// The key must match the one read in getDeletedUrls; the list is empty when nothing was
		// deleted.
		data.putExtra("delect_urls", deletedUrls);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onCancel() {
	}

	/**
	 * 在onactivityResult中获取已经删除的图片
	 */
	public static final ArrayList<String> getDeletedUrls(Intent data) {
		// Returns null for a null intent, e.g. when the caller got no result data.
		return data == null ? null : data
				.getStringArrayListExtra("delect_urls");
	}

	protected class PictureAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage(container, position);
		}

		@Override
		public int getCount() {
			return urls != null ? urls.size() : 0;
		}

		public View createPage(ViewGroup container, int pos) {
			View view = createPageView(pos);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		private View createPageView(int pos) {
			View view = null;
			// 循环复用固定数量的页面
			int cyclePos = pos % pageViews.size();
			view = pageViews.get(cyclePos);
			PhotoView ivImage = (PhotoView) view
					.findViewById(R.id.photo_view);
			// The progress bar is hidden before loading; display gets default_pic as both its
			// placeholder and error image.
			view.findViewById(R.id.progressbar).setVisibility(View.GONE);
			imageLoader.display(ivImage, urls.get(pos), isLocal,
					R.drawable.default_pic, R.drawable.default_pic);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaching the shared view lets it be added again when its slot is reused.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Keeps the "current/total" counter in step with swipes.
		updateTitle(arg0);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
