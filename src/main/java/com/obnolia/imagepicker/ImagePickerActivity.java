/*
 * Hosts a multi-step image picker: a background task queries the media store, groups image files
 * by parent directory, and builds a "latest images" album, after which folder list, image grid and
 * full-screen pager fragments are stacked in one container. The activity owns the selection list
 * and the toolbar widgets, and the fragments call back into it to add or remove images and to set
 * title, buttons and the check box. A back-stack listener compares the previous entry count with
 * the new one to work out which fragment became visible again. Confirming returns the chosen file
 * paths as a string list extra.
 */
package com.obnolia.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.obnolia.imagepicker.Entity.FileInfo;
import com.obnolia.imagepicker.Entity.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImagePickerActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Toolbar and bottom-bar widgets are shared with the fragments, which show or hide them
	 * through the show* methods below.
	 */
	private ImageButton backButton;
	private Button cancelButton;
	private TextView titleView;
	private CheckBox checkStatus;
	private Button previewButton;
	private Button confirmButton;
	private ProgressBar loadingProgress;
	private TextView emptyView;
	private HorizontalListView selectedListView;
	private SelectedImageAdapter selectedAdapter;
	private FragmentManager fragmentManager;

	/**
	 * Upper bound on selectedList's size, enforced in addSelectedImage; replaced by the
	 * "max_count" extra in initData.
	 */
	private int maxCount = 9;// 最多选取的照片

	/**
	 * Filled on the background thread by LoadImagesTask and read on the main thread once the task
	 * completes; doInBackground clears both collections first.
	 */
	private List<Entity.FolderInfo> folderList = new ArrayList<Entity.FolderInfo>();
	/**
	 * Maps a key to the images shown for that album: the newest image's path for the latest-images
	 * album, otherwise a parent directory path.
	 */
	private HashMap<String, ArrayList<FileInfo>> folderMap = new HashMap<String, ArrayList<FileInfo>>();
	/**
	 * Images chosen so far, in selection order. The bottom strip's adapter is built on this same
	 * list, so every change must be followed by notifyDataSetChanged.
	 */
	private ArrayList<Entity.FileInfo> selectedList = new ArrayList<Entity.FileInfo>();
	// 上一次回退栈中的条目数
	private int backStackState = 0;

	/**
	 * Builds the launch intent; the caller reads the picked paths from the "picked_image_list"
	 * extra of the result.
	 */
	public static Intent newIntent(Context context, int maxCount) {
		Intent intent = new Intent(context, ImagePickerActivity.class);
		intent.putExtra("max_count", maxCount);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_picker);
		// initData must run before initViews, because updateConfirmButton inside initViews prints
		// maxCount.
		initData();
		initViews();
		LoadImagesTask loadImagesTask = new LoadImagesTask();
		loadImagesTask.execute();
	}

	/**
	 * 取出传过来的数据
	 */
	private void initData() {
		// Falls back to 9 when the caller supplied no extra.
		maxCount = getIntent().getIntExtra("max_count", 9);
		fragmentManager = getSupportFragmentManager();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		checkStatus = (CheckBox) findViewById(R.id.check_status);
		previewButton = (Button) findViewById(R.id.preview);
		previewButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		// Called here so preview and confirm start out disabled while nothing is selected.
		updateConfirmButton();
		loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
		emptyView = (TextView) findViewById(R.id.empty);
		selectedListView = (HorizontalListView) findViewById(R.id.pic_selected_hl);
		selectedAdapter = new SelectedImageAdapter(this, selectedList);
		selectedListView.setAdapter(selectedAdapter);
		selectedListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Tapping a thumbnail in the strip deselects it, then lets whichever grid
						// or pager fragment exists refresh that image's check state.
						FileInfo file = selectedList.get(position);
						removeSelectedImage(file);
						ImageGridFragment gridFragemnt = (ImageGridFragment) fragmentManager
								.findFragmentByTag(ImageGridFragment.class
										.getName());
						if (gridFragemnt != null) {
							gridFragemnt.updateFileState(file);
						}
						ViewPagerFragment viewPagerFragment = (ViewPagerFragment) fragmentManager
								.findFragmentByTag(ViewPagerFragment.class
										.getName());
						if (viewPagerFragment != null) {
							viewPagerFragment.selectFile(file);
						}
					}
				});
		fragmentManager
				.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
					@Override
					public void onBackStackChanged() {
						// backStackState holds the entry count from before this change, so each
						// branch matches one pop or push. For example, a count going from 0 to 1
						// means the folder list was just added, 2 to 1 means the grid was popped
						// back to the folder list, and 3 to 2 means the pager was popped back to
						// the grid. Changes that match none of these do nothing apart from
						// updating the stored count.
						int backStackEntryCount = fragmentManager
								.getBackStackEntryCount();
						System.out.println("xzh...backStackEntryCount="
								+ backStackEntryCount);
						if (backStackState == 0) {
							// FolderListFragment
							if (1 == backStackEntryCount) {
								FolderListFragment folderListFragment = (FolderListFragment) fragmentManager
										.findFragmentByTag(FolderListFragment.class
												.getName());
								if (folderListFragment != null) {
									folderListFragment.onShownFirstTime();
								}
							}
						} else if (1 == backStackState) {
							// ImageGridFragment 第一次进入
							if (backStackEntryCount == 0) {
								// Dropping from one entry to none means the only fragment was
								// popped, so the whole picker closes.
								finish();
							}
						} else if (2 == backStackState) {
							// ImageGridFragment 从选择文件夹页面进入
							if (1 == backStackEntryCount) {
								FolderListFragment folderListFragment = (FolderListFragment) fragmentManager
										.findFragmentByTag(FolderListFragment.class
												.getName());
								if (folderListFragment != null) {
									folderListFragment.onShownAgain();
								}
								setTitleText(getString(R.string.choose_album));
							}
						} else if (3 == backStackState) {
							// ViewPagerFragment
							if (2 == backStackEntryCount) {
								ImageGridFragment gridFragemnt = (ImageGridFragment) fragmentManager
										.findFragmentByTag(ImageGridFragment.class
												.getName());
								if (gridFragemnt != null
										&& gridFragemnt.isVisible()) {
									gridFragemnt.updatePageInfo();
								}
							}
						}
						// Recorded last so the next change can be compared with this one.
						backStackState = backStackEntryCount;
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			onBackPressed();
		} else if (v == cancelButton) {
			finish();
		} else if (v == confirmButton) {
			confirmSelection();
		} else if (v == previewButton) {
			// The pager gets a shallow copy, so deselecting images while previewing does not
			// shrink the list being paged.
			ArrayList<FileInfo> fileList = (ArrayList<FileInfo>) selectedList
					.clone();
			showViewPager(fileList, 0);
		}
	}

	public CheckBox getCheckStatus() {
		return checkStatus;
	}

	/**
	 * 切换到FolderListFragment
	 */
	public void showFolderList() {
		// Fragments are added, not replaced, so earlier screens stay underneath. Each one is
		// tagged and pushed onto the back stack under its class name, which the lookups by tag
		// elsewhere in this class depend on. commitAllowingStateLoss lets the commit go through
		// even after state has been saved, for example when the load task finishes late.
		FolderListFragment folderfragment = FolderListFragment.newInstance(folderList,
				folderMap);
		fragmentManager
				.beginTransaction()
				.add(R.id.content, folderfragment,
						FolderListFragment.class.getName())
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.addToBackStack(FolderListFragment.class.getName())
				.commitAllowingStateLoss();
	}

	/**
	 * 切换到ImageGridFragment
	 */
	public void showImageGrid(String title, ArrayList<FileInfo> fileList) {
		ImageGridFragment gridFragment = ImageGridFragment.newInstance(title, fileList);
		fragmentManager
				.beginTransaction()
				.add(R.id.content, gridFragment,
						ImageGridFragment.class.getName())
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.addToBackStack(ImageGridFragment.class.getName())
				.commitAllowingStateLoss();
	}

	/**
	 * 切换到ViewPagerFragment
	 */
	public void showViewPager(ArrayList<Entity.FileInfo> fileList, int position) {
		ViewPagerFragment viewPagerFragment = ViewPagerFragment.newInstance(fileList,
				position);
		fragmentManager
				.beginTransaction()
				.add(R.id.content, viewPagerFragment,
						ViewPagerFragment.class.getName())
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.addToBackStack(ViewPagerFragment.class.getName())
				.commitAllowingStateLoss();
	}

	/**
	 * 更新选择按钮的映射状态
	 */
	public void updateCheckStatus(FileInfo info) {
		// The check box mirrors whether this image is in selectedList.
		boolean isSelected = selectedList.contains(info);
		checkStatus.setChecked(isSelected);
	}

	/**
	 * 设置标题
	 */
	public void updatePageTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * 设置标题 一般是所有图片
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}

	/**
	 * 更新确定按钮状态
	 */
	public void updateConfirmButton() {
		// Shows the done string followed by a count against the limit, e.g. 3 selected with
		// maxCount 9 gives "(3/9)". Preview and confirm are enabled only when at least one image
		// is selected.
		confirmButton.setText(getString(R.string.done) + "("
				+ selectedList.size() + "/" + maxCount + ")");
		if (selectedList.size() == 0) {
			previewButton.setEnabled(false);
			confirmButton.setEnabled(false);
		} else {
			previewButton.setEnabled(true);
			confirmButton.setEnabled(true);
		}
	}

	/**
	 * Returns false and shows a toast once the limit is reached: with maxCount 9 and nine images
	 * chosen, a tenth is refused. Duplicates are not checked here, so callers test isImageSelected
	 * first, as ViewPagerFragment does.
	 */
	public boolean addSelectedImage(FileInfo info) {
		boolean success = true;
		if (selectedList.size() < maxCount) {
			selectedList.add(info);
			selectedAdapter.notifyDataSetChanged();
			// Scrolls the strip to the image just appended.
			selectedListView.setSelection(selectedList.size() - 1);
			updateConfirmButton();
		} else {
			Toast.makeText(
					this,
					String.format(
							getString(R.string.picture_count_reach_limit),
							maxCount), Toast.LENGTH_SHORT).show();
			success = false;
		}
		return success;
	}

	public void removeSelectedImage(FileInfo info) {
		// List.remove(Object) removes the first equal element and does nothing if none matches.
		selectedList.remove(info);
		selectedAdapter.notifyDataSetChanged();
		updateConfirmButton();
	}

	public boolean isImageSelected(FileInfo info) {
		boolean isContain = selectedList.contains(info);
		return isContain;
	}

	/**
	 * 选择图片
	 */
	private void confirmSelection() {
		// The result carries only file paths. When nothing is selected, no result is set before
		// finishing.
		ArrayList<String> imageList = new ArrayList<String>();
		for (FileInfo file : selectedList) {
			imageList.add(file.path);
		}
		if (imageList.size() > 0) {
			Intent data = new Intent();
			data.putExtra("picked_image_list", imageList);
			setResult(RESULT_OK, data);
		}
		finish();
	}

	/**
	 * 是否显示返回键
	 */
	public void showBackButton(boolean isShow) {
		if (isShow) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示取消按钮
	 */
	public void showCancelButton(boolean isShow) {
		if (isShow) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示选择状态框
	 */
	public void showCheckStatus(boolean isShow) {
		if (isShow) {
			checkStatus.setVisibility(View.VISIBLE);
		} else {
			checkStatus.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示预览按钮
	 */
	public void showPreviewButton(boolean isShow) {
		if (isShow) {
			previewButton.setVisibility(View.VISIBLE);
		} else {
			previewButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called when the activity is destroyed.
		PickerResources.release();
	}

	/**
	 * 异步加载图片，并按文件夹形式归类
	 * 
	 * @see android.os.AsyncTask
	 */
	private class LoadImagesTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs on the main thread before the query; the progress bar is hidden again in
		 * onLoadComplete.
		 */
		@Override
		protected void onPreExecute() {
			loadingProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// 清空全局变量值
			folderList.clear();
			folderMap.clear();

			// The same projection, filter and arguments are used for both queries: id, file path
			// and title of image rows.
			Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			String[] projection = { MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.TITLE };
			String selection = MediaStore.Images.Media.SIZE + " > ? and "
					+ MediaStore.Images.Media.MIME_TYPE + "=? or "
					+ MediaStore.Images.Media.MIME_TYPE + "=? or "
					+ MediaStore.Images.Media.MIME_TYPE + "=?";
			String[] selectionArgs = { "1024", "image/jpg", "image/jpeg",
					"image/png" };
			// Sorted ascending by modification time, so moving from the last row backwards visits
			// the newest images first.
			Cursor latestCursor = getContentResolver().query(uri, projection,
					selection, selectionArgs,
					MediaStore.Images.Media.DATE_MODIFIED);
			if (latestCursor != null) {
				// 加载最新的100张图片
				if (latestCursor.moveToLast()) {
					FolderInfo latest = new FolderInfo();
					ArrayList<FileInfo> imageList = new ArrayList<FileInfo>();
					// Collects at most 100 rows, newest first; imageList.get(0) is therefore the
					// newest image and serves as the album cover.
					do {
						String id = latestCursor
								.getString(latestCursor
										.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
						String data = latestCursor
								.getString(latestCursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
						String title = latestCursor
								.getString(latestCursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE));
						FileInfo file = new FileInfo();
						file.id = id;
						file.path = data;
						file.title = title;
						imageList.add(file);
					} while (imageList.size() < 100
							&& latestCursor.moveToPrevious());
					latest.name = getString(R.string.lastest_image);
					latest.cover = imageList.get(0);
					latest.imageCount = imageList.size();
					folderList.add(latest);
					// The latest album's images are stored under the cover image's own path.
					folderMap.put(latest.cover.path, imageList);
				}
				latestCursor.close();
			}
			// A second query, ordered by _ID, supplies the images that are grouped by directory.
			Cursor imagesCursor = getContentResolver().query(uri, projection,
					selection, selectionArgs, MediaStore.Images.Media._ID);
			if (imagesCursor == null) {
				// 如果内存卡不存在
				Toast.makeText(ImagePickerActivity.this,
						getString(R.string.no_sd_card_please_insert_sd_card),
						Toast.LENGTH_SHORT).show();
			} else {
				// Both maps are keyed by row id and sized to the row count, holding the path and
				// the title of each image.
				HashMap<String, String> idMap = new HashMap<String, String>(
						imagesCursor.getCount());
				HashMap<String, String> titleMap = new HashMap<String, String>(
						imagesCursor.getCount());
				while (imagesCursor.moveToNext()) {
					String id = imagesCursor
							.getString(imagesCursor
									.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
					String data = imagesCursor
							.getString(imagesCursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					String title = imagesCursor
							.getString(imagesCursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE));
					idMap.put(id, data);
					titleMap.put(id, title);
				}
				// Re-keyed by file path, so rows that share a path collapse into one FileInfo.
				HashMap<String, FileInfo> fileMap = new HashMap<String, FileInfo>();
				for (String key : idMap.keySet()) {
					FileInfo fileInfo = new FileInfo();
					fileInfo.path = idMap.get(key);
					fileInfo.id = key;
					fileInfo.title = titleMap.get(key);
					fileMap.put(fileInfo.path, fileInfo);
				}
				long time3 = System.currentTimeMillis();
				HashMap<String, String> buckets = new HashMap<String, String>();
				for (String key : fileMap.keySet()) {
					File file = new File(key);
					// File.length() is 0 for missing or empty files, so these are left out of
					// every album.
					if (file.length() > 0) {
						// Groups by parent directory: for example, /sdcard/DCIM/Camera/a.jpg goes
						// under the key /sdcard/DCIM/Camera, and "Camera" is recorded as its
						// display name in buckets.
						File bucket = file.getParentFile();
						String bucketName = bucket.getPath();
						String bucketTitle = bucket.getName();
						ArrayList<FileInfo> files = folderMap.get(bucketName);
						if (files == null) {
							files = new ArrayList<FileInfo>();
							folderMap.put(bucketName, files);
						}
						files.add(fileMap.get(key));
						buckets.put(bucketName, bucketTitle);
					}
				}
				Log.e("time3", "" + (System.currentTimeMillis() - time3));
				// One FolderInfo is built for each key in folderMap. Its cover path is the key
				// itself, and the cover id is taken from the last image in the list, whose order
				// follows HashMap iteration.
				for (String key : folderMap.keySet()) {
					FolderInfo folder = new FolderInfo();
					ArrayList<FileInfo> imageList = folderMap.get(key);
					folder.imageCount = imageList.size();
					folder.name = buckets.get(key);
					folder.cover = new FileInfo();
					folder.cover.path = key;
					folder.cover.id = imageList.get(imageList.size() - 1).id;
					folderList.add(folder);
				}
			}
			return null;
		}

		/**
		 * Runs on the main thread after loading: it shows the empty view if no album was found,
		 * otherwise it pushes the folder list.
		 */
		protected void onLoadComplete(Void result) {
			try {
				loadingProgress.setVisibility(View.INVISIBLE);
				if (folderList.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					showFolderList();
				}
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			onLoadComplete(result);
		}
	}
}
