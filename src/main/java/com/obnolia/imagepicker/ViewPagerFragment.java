/*
 * Full-screen pager over a list of FileInfo passed in through the fragment arguments, starting at
 * a given position. While it is visible it takes over the activity's check box, so tapping the box
 * toggles the current page's image in the activity's selection. It also keeps the title set to an
 * "n/total" page indicator. onCreateView must run before onActivityCreated, which attaches the
 * adapter to the ViewPager created there.
 */
package com.obnolia.imagepicker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.obnolia.imagepicker.Entity.FileInfo;
import com.obnolia.view.TouchImageView;

import java.util.ArrayList;

public class ViewPagerFragment extends Fragment {
	private ViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private String pageIndicatorText;
	private DisplayImageOptions displayOptions;
	View currentView;

	private ArrayList<FileInfo> fileList = new ArrayList<FileInfo>();
	/**
	 * Views currently instantiated by the adapter: added in instantiateItem and removed in
	 * destroyItem.
	 */
	private ArrayList<View> itemViews = new ArrayList<View>();

	public static ViewPagerFragment newInstance(ArrayList<FileInfo> fileList,
			int currentPosition) {
		ViewPagerFragment f = new ViewPagerFragment();
		Bundle args = new Bundle();
		// Both values are read back in onActivityCreated under the same keys.
		args.putParcelableArrayList("fileList", fileList);
		args.putInt("position", currentPosition);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// RGB_565 uses two bytes per pixel instead of four for ARGB_8888. The same placeholder
		// drawable covers empty URIs, loading and failure.
		displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.cacheInMemory(true).showImageForEmptyUri(R.drawable.default_image)
				.showImageOnLoading(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		System.out.println("xzh...ImageGalleryFragment...onActivityCreated");
		fileList = getArguments().getParcelableArrayList("fileList");
		pagerAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		int currentPosition = getArguments().getInt("position");
		// The position is zero-based, so position 2 of 5 files reads "3/5".
		pageIndicatorText = currentPosition + 1 + "/" + fileList.size();
		// Passing false jumps to the page without a scroll animation.
		viewPager.setCurrentItem(currentPosition, false);
		((ImagePickerActivity) getActivity()).getCheckStatus().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int currentItem = viewPager.getCurrentItem();
						// Replaces any listener the box had before. If the current image is
						// selected it is removed; otherwise an add is tried, and the box is left
						// unchecked when the limit refuses it.
						FileInfo info = fileList.get(currentItem);
						ImagePickerActivity activity = (ImagePickerActivity) getActivity();
						if (activity != null) {
							if (activity.isImageSelected(info)) {
								activity.removeSelectedImage(info);
								((ImagePickerActivity) getActivity()).getCheckStatus()
										.setChecked(false);
							} else {
								boolean success = activity.addSelectedImage(info);
								((ImagePickerActivity) getActivity()).getCheckStatus()
										.setChecked(success);
							}
						}
					}
				});
		updatePageInfo();
	}

	/**
	 * 更新标题
	 */
	public void updatePageInfo() {
		ImagePickerActivity activity = (ImagePickerActivity) getActivity();
		// Sets the toolbar for preview mode: back button and check box shown, cancel and preview
		// hidden.
		activity.setTitleText(pageIndicatorText);
		activity.showBackButton(true);
		activity.showCheckStatus(true);
		activity.showCancelButton(false);
		activity.showPreviewButton(false);

		int currentPage = viewPager.getCurrentItem();
		boolean isSelected = (activity.isImageSelected(fileList.get(currentPage)));
		// Only sets the box to checked; it is not cleared here when the page's image is
		// unselected.
		if (isSelected) {
			((ImagePickerActivity) getActivity()).getCheckStatus().setChecked(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		viewPager = (ViewPager) inflater.inflate(
				R.layout.image_picker_viewpager_fragment, container, false);
		viewPager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						super.onPageSelected(position);
						// Keeps the indicator and check box in step with each newly selected page.
						pageIndicatorText = position + 1 + "/"
								+ fileList.size();
						((ImagePickerActivity) getActivity())
								.updatePageTitle(pageIndicatorText);
						((ImagePickerActivity) getActivity())
								.updateCheckStatus(fileList.get(position));
					}
				});
		return viewPager;
	}

	/**
	 * 若给定文件是当前页，则刷新选择状态
	 */
	public void selectFile(FileInfo file) {
		// Paths are compared ignoring case. If no path matches, index stays -1, which never equals
		// the current item, so nothing is refreshed.
		int index = -1;
		for (int i = 0; i < fileList.size(); i++) {
			FileInfo curFile = fileList.get(i);
			if (file.path.equalsIgnoreCase(curFile.path)) {
				index = i;
				break;
			}
		}
		if (viewPager.getCurrentItem() == index) {
			((ImagePickerActivity) getActivity()).updateCheckStatus(file);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		for (View v : itemViews) {
			releaseView((TouchImageView) v);
		}
	}

	private void releaseView(ImageView v) {
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			// Keeps a reference to the page the pager currently treats as primary.
			currentView = (View) object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is one inflated TouchImageView, which doubles as the key object that
			// isViewFromObject compares.
			View v = getLayoutInflater(null).inflate(
					R.layout.image_picker_viewpager_item, container, false);
			loadImage((TouchImageView) v, position);
			container.addView(v);
			itemViews.add(v);
			return v;
		}

		@Override
		public int getCount() {
			return fileList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			releaseView((ImageView) object);
			container.removeView((View) object);
			itemViews.remove((View) object);
		}

		private void loadImage(TouchImageView iv, int position) {
			FileInfo info = fileList.get(position);
			ImageLoader.getInstance().displayImage("file://" + info.path, iv,
					displayOptions);
		}
	}
}
