/*
 * Lists a user's photos in a three-column pull-to-refresh grid and, when editing is allowed, lets
 * the user add a photo or delete a selection. LoadPhotosTask loads the photos when the view is
 * created, on pull and after a successful upload, and each time it clears and refills the adapter.
 * Adding goes camera or album, then the system crop, then compression into a fixed file, then
 * UploadPhotoTask. These steps are linked by request codes in onActivityResult and by the shared
 * cameraUri, cropFile and compressedFile fields. Deleting needs edit mode: taps toggle selection,
 * the delete button gathers ids and asks for confirmation, and onPhotosDeleted removes them from
 * the adapter.
 */
package com.prilavex.child.peiyin.activity.space.photo;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.entity.Photo;
import com.prilavex.child.peiyin.model.entity.PhotoEntity;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.prilavex.child.peiyin.config.AppPaths;
import com.obnolia.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener,DeleteCallback {
	
	private View rootView;
	private PullToRefreshGridView refreshGridView;
	private GridView gridView;
	private PhotoAdapter adapter;
	private ConfirmDialog selectDialog;

	private Button addButton;
	private View emptyView;

 	private Button deleteButton;
 	
	private Activity activity;

	private int userId;
	/**
	 * Set only by newInstance. It decides whether the add button is shown and whether the last
	 * grid cell opens the add menu, and it is passed to the adapter and the photo viewer.
	 */
	private boolean canEdit = false;
	/**
	 * Changed only through setEditMode. While true, taps toggle selection instead of opening the
	 * viewer, and the add cell does nothing.
	 */
	private boolean editMode;
	
 	/**
 	 * Kept so TaskUtils.isIdle can stop a pull from starting a second load while one is running.
 	 */
 	private AsyncTask<?, ?, ?> loadTask;
 	/**
 	 * Checked the same way, so a crop result cannot start a second upload while one is running.
 	 */
 	private AsyncTask<?, ?, ?> uploadTask;
	
	public static PhotoFragment newInstance(int userId,boolean canEdit){
		PhotoFragment fragment = new PhotoFragment();
		fragment.userId = userId;
		fragment.canEdit = canEdit;
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this.getActivity();
		selectDialog = new ConfirmDialog(activity,
				selectDialogListener, "");
		initPhotoList();
	}
	
	/**
	 * Filled by collectSelectedPhotos when delete is pressed. onPhotosDeleted removes exactly
	 * these photos from the adapter and then empties the list.
	 */
	private List<Photo> selectedPhotos;
	private void initPhotoList() {
		selectedPhotos = new ArrayList<Photo>();
	}
	
	public View createContentView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.pull_to_refresh_gridview, null);
		
		refreshGridView = (PullToRefreshGridView) rootView.findViewById(R.id.pullgv);
        // Listeners, column count and adapter go on the inner GridView, while refresh handling
        // stays on the wrapper.
        gridView = refreshGridView.getRefreshableView();
		gridView.setOnItemClickListener(this);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
	 	gridView.setNumColumns(3);
		gridView.setCacheColorHint(0);
		LayoutTransition mTransitioner = createLayoutTransition();
		gridView.setLayoutTransition(mTransitioner);
		
		adapter = new PhotoAdapter(activity, canEdit);
		gridView.setAdapter(adapter);
		
		refreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// If a load is still running, the pull is ended at once so the refresh indicator
				// does not stay shown; otherwise the new load's onPhotosLoaded ends it.
				if(TaskUtils.isIdle(loadTask)){
					loadTask = new LoadPhotosTask(activity).execute();
				}else {
					refreshGridView.onRefreshComplete();
				}
				
			}
			
		});
		deleteButton = (Button) rootView.findViewById(R.id.delete_btn);
		deleteButton.setOnClickListener(this);
				
		emptyView = rootView.findViewById(R.id.ll_no_art);
		
		// The add button is looked up, shown and wired only when editing is allowed; otherwise it
		// is left as the layout defines it.
		if(canEdit){
			addButton = (Button) rootView.findViewById(R.id.add_photo);
			addButton.setVisibility(View.VISIBLE);
			addButton.setOnClickListener(this);
		}
		
 		return rootView;
	}
	
	private LayoutTransition createLayoutTransition(){
		// Each of the four transition types is read back and set again unchanged, so the grid uses
		// the default animations for items appearing, disappearing and shifting.
		LayoutTransition mTransitioner = new LayoutTransition();

        // 获取变化的默认动画
        android.animation.Animator changeIn = mTransitioner.getAnimator(LayoutTransition.APPEARING);
        // 设置变换的动画
        mTransitioner.setAnimator(LayoutTransition.APPEARING,changeIn);

        android.animation.Animator disappearAnim = mTransitioner.getAnimator(LayoutTransition.DISAPPEARING);
        mTransitioner.setAnimator( LayoutTransition.DISAPPEARING, disappearAnim);

        //为“增加子控件”的动作添加动画
        android.animation.Animator addAnim = mTransitioner.getAnimator( LayoutTransition.CHANGE_APPEARING);
        mTransitioner.setAnimator( LayoutTransition.CHANGE_APPEARING, addAnim);

        android.animation.Animator cahngeAnim = mTransitioner.getAnimator( LayoutTransition.CHANGE_DISAPPEARING);
        mTransitioner.setAnimator(LayoutTransition.CHANGE_DISAPPEARING,cahngeAnim);
        
        

        // 常用的LayoutTransition有LayoutTransition.APPEARING 当控件显示和
        // LayoutTransition.DISAPPEARING控件消失的时候。所涉及到的唯一控件就是那个触发这个动画的控件
        // LayoutTransition.CHANGE_APPEARING指的是当有控件显示的时候其他控件位置需要发生改变时的动画，
        // LayoutTransition.CHANGE_DISAPPEARING当有控件隐藏的时候其他控件位置需要发生改变时的动画，

        return mTransitioner;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView(inflater);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load starts here rather than in onCreate because onPhotosLoaded touches
		// rootView, refreshGridView and gridView, which exist only after createContentView.
		loadTask = new LoadPhotosTask(activity).execute();
	}

	private class LoadPhotosTask extends ProgressTask{

		protected LoadPhotosTask(Context context) {
			super(context, false);
		}

		protected List<Photo> loadPhotos() throws Exception{
			PhotoEntity photoEntity = NetInterface.getInstance().getPhotoList(context, userId,0,100);
			List<Photo> photos = null;
			// A null entity and a null list both give null, which onPhotosLoaded treats as an
			// empty result.
			if(photoEntity == null){
				Logger.log("PhotoFragment", "loadData photoEntity == null");
			}else{
				if(photoEntity.lists == null){
					Logger.log("PhotoFragment", "loadData photoEntity.lists == null");
				}else {
					photos = photoEntity.lists;
				}
			}
			
			return photos;
		}

		protected void onPhotosLoaded(List<Photo> photos) {
			rootView.findViewById(R.id.gifview).setVisibility(View.GONE);
			refreshGridView.onRefreshComplete();
			// The adapter is emptied before anything is added, so a null result leaves an empty
			// grid and shows the empty view instead of keeping old photos.
			adapter.clearPhotos();
			if(photos != null){
				adapter.addPhotos(photos);
				
			}	
			gridView.postInvalidateDelayed(100);
			updateEmptyView();
		}

		@Override
		protected Object getData() throws Exception {
			return loadPhotos();
		}

		/**
		 * getData hands the list back as a plain Object, and this method casts it back to a photo
		 * list before passing it to onPhotosLoaded.
		 */
		@Override
		protected void onTaskFinishedBase(Object object) {
			onPhotosLoaded((List<Photo>) object);
		}
		
		
	}
	
	private void updateEmptyView(){
		if(adapter.getCount() == 0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE, so the empty view keeps its place in the layout.
			emptyView.setVisibility(View.INVISIBLE);
		}
	}
	
	
	private BottomMenuDialog bottomMenuDialog;
 	/**
 	 * Builds the upload menu; callers create it only while bottomMenuDialog is still null and then
 	 * show it. onClick handles its album and camera choices by id.
 	 */
 	private void showBottomMenu(){
		View menuLayout = LayoutInflater.from(activity).inflate(
				R.layout.menu_from_buttom, null);
		((TextView) menuLayout.findViewById(R.id.info))
				.setText(R.string.upload_photo);
		ViewUtils
				.setOnClickListeners(new int[] {}, menuLayout,
						this);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		bottomMenuDialog = new BottomMenuDialog(activity, R.style.MyDialogStyle);
		bottomMenuDialog.setMenuView(menuLayout, layoutParams);
 	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// in edit-capable mode the last cell is the "add photo" item
		if (canEdit && position == adapter.getCount() - 1) {
			// In edit mode the add cell is ignored.
			if(!editMode){
				if(activity instanceof BaseActivity){
					((BaseActivity)activity).trackEvent("photo_add_photo", null);
				}
				if(bottomMenuDialog == null){
					showBottomMenu();
				}
				bottomMenuDialog.showMenu();
			}

		} else {
			// Cells whose photo field is null are ignored.
			if(adapter.getPhotos().get(position).photo != null){
				if(activity instanceof BaseActivity){
					((BaseActivity)activity).trackEvent("photo_click_photo", null);
				}
				if(editMode){
					// The selection flag lives on the Photo object itself, and the recount drives
					// the delete label; for example, three selected photos give the delete text
					// followed by (3).
					adapter.getPhotos().get(position).isSelected = !adapter.getPhotos().get(position).isSelected;
					adapter.notifyDataSetChanged();
					
					int selectCount = countSelected();
					if(deleteButton != null){
						String delete_String = this.getString(R.string.delete_text);
						if(selectCount > 0 ){
							deleteButton.setText(delete_String + "(" + selectCount + ")");
						}else{
							deleteButton.setText(delete_String);
						}
					}
				}else{
					// The viewer opens at the tapped position with a new list holding the
					// adapter's photos.
					activity.startActivity(PicViewActivity.createIntent(activity,position, new ArrayList<Photo>(adapter.getPhotos()),canEdit));	
				}
			}
		}
	}
	
 	/**
 	 * Counts the flags on the adapter's photos rather than using selectedPhotos, which is filled
 	 * only when delete is pressed.
 	 */
 	private int countSelected(){
 		int count = 0;
 		
 		if(adapter.getPhotos() != null){
 			for(Photo photo : adapter.getPhotos()){
 				if(photo.isSelected){
 					count ++;
 				}
 			}
 		}
 		
 		return count;
 		
 	}

  	@Override
	public void onClick(View v) {
 		// The album and camera choices both close the menu first and need an SD card; without one,
 		// a toast is shown instead.
 		switch (v.getId()) {
		case R.id.select_from_album:
			bottomMenuDialog.dismissMenu();
			if (ViewUtils.hasSdCard()) {
				pickFromAlbum();
			} else {
				ToastUtils2.show(activity, R.string.has_no_sd_card);
			}
			break;

		case R.id.take_photo:
			bottomMenuDialog.dismissMenu();
			if (ViewUtils.hasSdCard()) {
				takePhoto();
			} else {
				ToastUtils2.show(activity, R.string.has_no_sd_card);
			}
			break;
			
		case R.id.add_photo:
			if(bottomMenuDialog == null){
				showBottomMenu();
			}
			bottomMenuDialog.showMenu();
			break;
			
		case R.id.delete_btn:
			collectSelectedPhotos();
			break;	
		default:
			// Any other clicked id just closes the menu.
			bottomMenuDialog.dismissMenu();
			break;
		}
	}
  	
  	/**
  	 * Comma-joined photo_id values sent by DeletePhotoTask; for ids 12 and 40 it becomes 12,40. It
  	 * is reset to empty only after a successful delete.
  	 */
  	String selectedIds = ""; 
	private void collectSelectedPhotos(){
		if(adapter.getPhotos() != null){
			for(Photo photo : adapter.getPhotos()){
				if(photo.isSelected){
					// A comma goes in front of every id but the first.
					selectedIds += selectedIds.length() > 0 ? "," + String.valueOf(photo.photo_id) : String.valueOf(photo.photo_id);
					if(selectedPhotos != null){
						selectedPhotos.add(photo);
					}
				}
			}
		}
		
		// With no selection, a toast is shown instead of the confirm dialog.
		if(selectedPhotos.size() > 0){
			selectDialog.showDialog();
		}else{
			ToastUtils2.show(activity,
					R.string.intl_choice_nothing);
		}
	}

	/**
	 * Request codes that onActivityResult switches on; they must stay distinct.
	 */
	private final int pickRequestCode = 3;
	private final int cameraRequestCode = 4;
	private final int cropRequestCode = 5;

	private void takePhoto() {
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		// The image folder is created first so the camera app can write avatar_ori.jpg there.
		File mFile = new File(AppPaths.IMAGE_DIR);
		if (!mFile.exists()) {
			mFile.mkdirs();
		}

		// The camera result is handled by cropping this file, so its URI is kept in a field for
		// onActivityResult to pass to cropPhoto.
		cameraUri = Uri.fromFile(new File(AppPaths.IMAGE_DIR, "avatar_ori.jpg"));
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

		// If no app handles the capture intent, the exception is swallowed and nothing happens.
		try {
			startActivityForResult(getImageByCamera, cameraRequestCode);
		} catch (ActivityNotFoundException e) {
		}
	}
	
	private void pickFromAlbum(){
		Intent intent = ImagePickerActivity.newIntent(getActivity(), 1);
	 	// Started from the activity rather than the fragment, so the result reaches PhotoActivity,
	 	// which forwards it here with pickRequestCode.
	 	getActivity().startActivityForResult(intent,pickRequestCode);
	}
 
	private void cropPhoto(Uri uri) {
		Logger.log("PhotoFragment", "cropPic uri:" + uri.toString());
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		
		 // Any earlier photo.jpg is deleted so the crop output written there is fresh; cropFile is
		 // read again when the crop result comes back.
		 cropFile = new File(
				AppPaths.IMAGE_DIR, "photo.jpg");
		if (cropFile.exists()) {
			cropFile.delete();
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, cropRequestCode);
	}
	
	private Uri cameraUri;
	private File cropFile;
	private File compressedFile;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.log("PhotoFragment", "onActivityResult requestCode:" + requestCode);

		// Cancelled or failed results of every request code stop here.
		if (resultCode != Activity.RESULT_OK) {
			Logger.log("PhotoFragment",
					"onActivityResult resultCode != Activity.RESULT_OK");
			return;
		}
		switch (requestCode) {
		// The steps chain here: a camera result and an album result each go to the crop, and a
		// crop result goes to compression and upload.
		case cameraRequestCode:
			cropPhoto(cameraUri);
 			break;	
		case pickRequestCode:
			handlePickedImages(data);
			break;
		case cropRequestCode:
			 // A crop result uploads only if it has data and no upload is running. compressImage
			 // writes compressphoto.jpg from cropFile, and the upload starts only when it reports
			 // success.
			 if (data != null && TaskUtils.isIdle(uploadTask) ) {
				 
				compressedFile = new File(AppPaths.IMAGE_DIR, "compressphoto.jpg");
				if (compressedFile.exists()) {
					compressedFile.delete();
				}
				
				if(ViewUtils.compressImage(cropFile.getAbsolutePath(),compressedFile)){
					uploadTask = new UploadPhotoTask(activity).execute();
				}
				
 			 } 
			break;	
		default:
			break;
		}
	}

	private void handlePickedImages(Intent data) {
		if (data != null) {
			// Reads the path list the image picker returns under picked_image_list; an empty or
			// missing list does nothing.
			List<String> picked_image_list = data.getStringArrayListExtra("picked_image_list");
			if (picked_image_list != null && picked_image_list.size() > 0) {
				// only the first picked image is cropped
				for (String imagePath : picked_image_list) {
					Logger.log("PhotoFragment", "uploadSelectPicture imagePath:" + imagePath);
					// The path is turned into a file URI for the crop intent.
					cropPhoto(Uri.parse("file://" + imagePath));
					break;
				}
			}
		}
	}
	
	private class UploadPhotoTask extends ProgressTask {

		protected UploadPhotoTask(Context context) {
			super(context);
		}

		protected Result uploadPhoto2() throws Exception {
			// Uploads the file written by the crop step's compression, so compressedFile must be
			// set before this task runs.
			return NetInterface.getInstance().uploadPhoto(context, compressedFile);
		}
		
		protected void onUploadResult(Result result) {
			// On success a toast is shown and the grid is reloaded so the new photo appears;
			// Result.CheckResult handles other outcomes.
			if(Result.CheckResult(result, context)){
				ToastUtils2.show(context, R.string.success);
				loadTask = new LoadPhotosTask(context).execute();
 			}
		}
		
		

		@Override
		protected Object getData() throws Exception {
			return uploadPhoto2();
		}

		@Override
		protected void onTaskFinishedBase(Object object) {
			onUploadResult((Result) object);
		}
	}
	
	public void setEditMode(boolean  _editMode){
		// Nothing changes, not even editMode, until the view exists, because deleteButton is set
		// only in createContentView.
		if(deleteButton != null){
			if(_editMode){
				deleteButton.setVisibility(View.VISIBLE);
				// Pull-to-refresh is off while editing, since a reload would replace the photos
				// and with them their selection flags.
				refreshGridView.setPullToRefreshEnabled(false);
			}else{
				deleteButton.setVisibility(View.GONE);
				refreshGridView.setPullToRefreshEnabled(true);
				// Leaving edit mode clears every selection flag, and the label reset below drops
				// any count.
				clearSelection();
			}
			if(adapter != null){
				adapter.setEditMode(_editMode);
			}
			deleteButton.setText(R.string.delete_text);
			editMode = _editMode;
		}
	}
	
	private void clearSelection(){
		if(adapter.getPhotos() != null){
  			for(Photo photo : adapter.getPhotos()){
  				photo.isSelected = false;
  			}
  		}
	}
	
	public boolean isEditMode(){
		return editMode;
	}
	
	@Override
	public void onPhotosDeleted(boolean success,String reqat_ids) {
		if(success){
			if(adapter != null){
				// Adds the negative of the deleted count to the cached key_photo_add value;
				// deleting 3 photos adds -3.
				JsonCacheUtils.addInt(activity, "key_photo_add", 0-selectedPhotos.size()); 
				// Removal works because collectSelectedPhotos took these same Photo objects from
				// the adapter's list.
				adapter.getPhotos().removeAll(selectedPhotos);
				adapter.notifyDataSetChanged();
				updateEmptyView();

				selectedPhotos.clear();
				selectedIds = "";

				deleteButton.setText(R.string.delete_text);
			}
		
		}
	}
	
	private ConfirmDialog.ConfirmDialogListener selectDialogListener = new ConfirmDialog.ConfirmDialogListener() {
		@Override
		public void onConfirm() {
			// Sends the comma-joined ids and passes this fragment as the DeleteCallback, so the
			// result comes back through onPhotosDeleted.
			new DeletePhotoTask(activity,selectedIds, PhotoFragment.this).execute();
		}

		@Override
		public void onCancel() {

		}
	};
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Tracks a page view each time the fragment becomes visible again.
		if(!hidden){
			if(activity instanceof BaseActivity){
				((BaseActivity)activity).trackEvent("space_photo", null);
			}
		}
 	}
}
