/*
 * Lets the user get photos by taking one with the camera or by picking from an album, optionally
 * crops the image, and returns the file paths to the caller. Callers build the intent with
 * createIntent and read the result with getPhotoPaths. onCreate reads the extras and slides the
 * panel in, then onClick starts the camera or ImagePickerActivity. Results come back to
 * onActivityResult under request codes 3, 4 and 5. Each path is either added to photoPaths or sent
 * through cropPhoto first, and finishWithResult returns the list with RESULT_OK.
 */
package com.prilavex.child.peiyin.activity.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.obnolia.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity implements OnClickListener{
	private Activity activity;
	private ArrayList<String> photoPaths;
	private boolean needCrop;
	private String title;
	/**
	 * These codes tell onActivityResult which of the three started activities is answering.
	 */
	private final int requestAlbum = 3; 
	private final int requestCamera = 4; 
	private final int requestCrop = 5; 
	/**
	 * Passed to the album picker as the most images it may return; it stays 1 when cropping is
	 * requested.
	 */
	private int maxPicNum = 1;
	private String takePhotoName ;
	private String cropPhotoName ;
	private File photoFile = null;
	private Uri takePhotoUri = null;
	private Uri cropUri = null;
	
	public static Intent createIntent(Context context, String title, int maxPicNum, boolean needCrop){
		Intent intent = new Intent(context, SelectPhotoActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("need_crop", needCrop);
		intent.putExtra("pic_max_num", maxPicNum);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);
		initData();
		showTitle();
		findViewById(R.id.ll_select_photo).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
	
	}
	private void showTitle() {
		((TextView) findViewById(R.id.info)).setText(title);
		ViewUtils.setClickListeners(new int[]{}, activity, this);
	}

	private void initData() {
		activity = this;
		photoPaths = new ArrayList<String>();
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		needCrop = intent.getBooleanExtra("need_crop", false);
		// Cropping handles a single image, so the count extra is read only when needCrop is false.
		if(!needCrop) {
			maxPicNum = intent.getIntExtra("pic_max_num", 1);
		} 
		// The current time in milliseconds is used as a prefix, so files from different launches
		// get different names.
		takePhotoName = System.currentTimeMillis() + "photo_take.jpg";
		cropPhotoName = System.currentTimeMillis() + "photo_crop.jpg";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				finish();
				overridePendingTransition(R.anim.in_from_up, R.anim.out_to_buttom);
				break;
			case R.id.main:
				finish();
				break;
			case R.id.take_photo:
				// Both sources need external storage mounted; otherwise a toast is shown and
				// nothing starts.
				if(ViewUtils.isSdCardMounted()){
					takePhoto();
				} else {
					ToastUtils2.showToast(activity, R.string.has_no_sd_card);
				}
				break;
			case R.id.select_from_album:
				if(ViewUtils.isSdCardMounted()){
					pickFromAlbum();
				} else {
					ToastUtils2.showToast(activity, R.string.has_no_sd_card);
				}				
				break;
		}
	}

	private void pickFromAlbum() {
		startActivityForResult(ImagePickerActivity.newIntent(this ,maxPicNum), requestAlbum);
	}

	private void takePhoto() {
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//系统常量， 启动相机的关键
		File f = new File(AppPaths.photoDir); //新建文件夹  
		// The camera app writes into this directory, so it must exist before the capture starts.
		if(!f.exists()){  
			f.mkdirs();  
		}
		takePhotoUri = Uri.fromFile(new File(AppPaths.photoDir, takePhotoName));
		// The camera saves the full image to this file, and onActivityResult later rebuilds the
		// same path from takePhotoName.
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);  
		try {
			// If no app handles the capture intent, the exception is caught and the screen stays
			// open.
			startActivityForResult(takePhotoIntent, requestCamera);
		} catch (ActivityNotFoundException e) {
		}
	}

	private void cropPhoto(Uri uri) {
		cropUri = Uri.fromFile(new File(AppPaths.photoDir, cropPhotoName));
		// Asks the crop activity to write its output to cropPhotoName in the same photo directory.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		startActivityForResult(intent, requestCrop);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelled or failed results leave the screen open with
		// nothing returned.
		if(resultCode == -1) {
			switch (requestCode) {
			case requestAlbum:
				if (data != null) {
					// The image picker returns the chosen file paths under picked_image_list.
					List<String> picked = data.getStringArrayListExtra("picked_image_list");
					if (picked != null && picked.size() > 0) {
						for (String imagePath : picked) {
							Logger.d("SelectPhotoActivity", "uploadSelectPicture imagePath:" + imagePath);
							if (needCrop) {
								// Only the first picked image is cropped
								Uri uri = Uri.parse("file://" + imagePath);
								cropPhoto(uri);
								break;
							} else  {
								photoPaths.add(imagePath);
							}
						}
					}
					finishWithResult();
				}
				break;
				
			case requestCamera:
				if(needCrop) {
					// Crops the file the camera just wrote instead of returning it directly.
					cropPhoto(takePhotoUri);
				} else {
					photoPaths.add(AppPaths.photoDir + File.separator + takePhotoName);
					finishWithResult();
				}
				break;
			case requestCrop:
				// The cropped image is read from the fixed path given to the crop intent, not from
				// the returned data.
				photoPaths.add(AppPaths.photoDir + File.separator + cropPhotoName);
				finishWithResult();
				break;
			}
		}
	}
	private void finishWithResult() {
		Intent data = new Intent();
		// Callers read this list through getPhotoPaths under the same photo_paths key.
		data.putExtra("photo_paths", photoPaths);
		setResult(Activity.RESULT_OK, data);
		finish();
		overridePendingTransition(R.anim.in_from_up, R.anim.out_to_buttom);
	}
	public static List<String> getPhotoPaths(Intent data) {
		// Returns null when there is no result intent, so callers must check before using the
		// list.
		if(null == data) {
			return null;
		} else {
			return data.getStringArrayListExtra("photo_paths");
		}
	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.in_from_up, R.anim.out_to_buttom);
	}
}
