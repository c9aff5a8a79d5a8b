/*
 * Shows a user's photos in a three-column pull-to-refresh grid, loads them from the server, and
 * lets the owner add and delete photos. GetPhotosTask runs on every start, refresh and successful
 * upload, and replaces the adapter's contents. Adding goes from camera or album, through the
 * system crop, to compression, and then to UploadPhotoTask. Deleting happens in edit mode: taps
 * toggle Photo.isSelected, the delete button gathers the selected ids into photoIds and
 * deleteList, the confirm dialog starts DeletePhotoAsyncTask, and OnTaskFinished removes
 * deleteList's entries locally. The completion callback relies on deleteList still holding the
 * entries chosen when the dialog was confirmed.
 */
package com.prilavex.child.peiyin.space.photo;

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
import android.widget.ProgressBar;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.model.Photo;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.PhotoEntity;
import com.prilavex.child.peiyin.space.SpaceScrollCheck;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.CustomDialogHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PhotoFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, SpaceScrollCheck, OnAsyncTaskFinishListener
{
    private View vPhotos;
	private PullToRefreshGridView pgvPhoto;
	private GridView gvPhoto;
	
	private PhotoListAdapter photoListAdapter;
	
	private Activity context;
	/**
	 * Kept so a pull-to-refresh does not start a second load while one is still running.
	 */
	private AsyncTask<?, ?, ?> loadPhotoTask;
	
	//my space = true or other space = false
	private boolean isMySpace = false;
	private int uid;
	
    private static final String TAG = "PhotoFragment";
	
	// pic action
    private final int SELECT_LOCAL_PIC = 3;
    private final int PICK_FROM_CAMERA = 4;
    private final int CROP_FROM_CAMERA = 5;
	private CustomDialogHelper customDialogHelper;
	//裁切后的原大小的图片文件
    private File picFile = null;
    //裁切后压缩的图片文件
    private File compressPicFile = null;
    
    /**
     * Checked so that a crop result arriving while an upload is still running is ignored.
     */
    private AsyncTask<?, ?, ?> uploadPhotoTask;
    
    private Button deleteBtn;
    /**
     * Built by deletePhotoList and read when the confirm button fires. For example, selecting
     * photos 12 and 40 gives "12,40".
     */
    String photoIds = "";
    
    private boolean isEditState;
    
    /**
     * Holds the same Photo objects whose ids are in photoIds. OnTaskFinished removes exactly these
     * from the adapter and uses their count for the broadcast.
     */
    private List<Photo> deleteList;
    
    private SimpleAlertDialog deleteDialog;
    
    private SimpleAlertDialog.onButtonClick buttonClick = new SimpleAlertDialog.onButtonClick()
	{
		
		@Override
		public void onPosBtnClick()
		{
			// Uses photoIds as last built by deletePhotoList. This fragment receives the
			// completion callback.
			new DeletePhotoAsyncTask(context, photoIds, PhotoFragment.this).execute();
		}
		
		@Override
		public void onNegBtnClick()
		{
			
		}
	}; 
    
	public static PhotoFragment newInstance(int uid, boolean isMySpace)
	{
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.uid = uid;
        photoFragment.isMySpace = isMySpace;
        
        return photoFragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    context = getActivity();
	    
	    // Created once and reused for every delete confirmation, and its positive button runs
	    // buttonClick.
	    deleteDialog = new SimpleAlertDialog(context, buttonClick, "删除相片？");
	    
	    init();
	}
	
	private void init()
	{
		deleteList = new ArrayList<Photo>();
	}
	
	public View initView(LayoutInflater inflater) {
		vPhotos = inflater.inflate(R.layout.pull_to_refresh_gridview, null);
    	pgvPhoto = (PullToRefreshGridView) vPhotos.findViewById(R.id.pullgv);
    	gvPhoto = pgvPhoto.getRefreshableView();
    	gvPhoto.setOnItemClickListener(this);
    	gvPhoto.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    	gvPhoto.setNumColumns(3);
    	gvPhoto.setCacheColorHint(0); //缓存为透明
    	photoListAdapter = new PhotoListAdapter(context, isMySpace);
    	gvPhoto.setAdapter(photoListAdapter);
    	// Pull-to-refresh is turned off in edit mode by isEditState, so a reload cannot replace
    	// the list while photos are being selected.
    	pgvPhoto.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
    		 
    		@Override
    		public void onRefresh(PullToRefreshBase<GridView> refreshView) {
    			// If the previous load is still running, this only ends the refresh animation, so
    			// the spinner does not stay up waiting for a load that was never started.
    			if (TaskUtils.checkIfFinished(loadPhotoTask))
    			{
    				loadPhotoTask = new GetPhotosTask(context).execute();
    			}
    			else
    			{
    				pgvPhoto.onRefreshComplete();
    			}

    		}
    	});
    	
    	deleteBtn = (Button)vPhotos.findViewById(R.id.delete_btn);
    	deleteBtn.setOnClickListener(this);
		
		return vPhotos;
	}

	@Override
	public void onStart()
	{
		
	    // Reloads each time the fragment starts, so returning from the viewer or from another
	    // screen shows fresh server data.
	    loadPhotoTask = new GetPhotosTask(context).execute();
	    
	    super.onStart();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return initView(inflater);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
	    super.onViewCreated(view, savedInstanceState);
	    
	}
	
    /**
     * Built lazily on the first tap of the add cell. Its album, camera and cancel buttons all
     * route to this fragment's onClick.
     */
    private void initPicSelectDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.menu_from_buttom, null);
        AppUtils.setViewsOnclickListener(new int[] { R.id.select_from_album, R.id.take_photo, R.id.cancel }, v, this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        customDialogHelper = new CustomDialogHelper(context, R.style.MyDialogStyle);
        customDialogHelper.setContentView(v, params);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        // The last position is the add cell only in the owner's space, matching
        // PhotoListAdapter.getCount, which adds one slot there. With 5 photos the count is 6, so
        // position 5 opens the source dialog. In other spaces every position is a real photo.
        if (position == photoListAdapter.getCount() - 1 && isMySpace) {
            if (customDialogHelper == null)
                initPicSelectDialog();
            customDialogHelper.show();
        } else if (photoListAdapter.getDatas().get(position).photo != null) {
        	if (isEditState)
        	{
        		// In edit mode a tap flips the selection and relabels the delete button with the
        		// total. For example, two selected photos give the delete text followed by "(2)".
        		photoListAdapter.getDatas().get(position).isSelected = !photoListAdapter.getDatas().get(position).isSelected;
        		photoListAdapter.notifyDataSetChanged();
            	
        		int selectCount = getSelectCount();
        		if (deleteBtn != null)
        		{
        			String deleteText = getString(R.string.delete_text);
        			if (selectCount > 0)
        			{
        				deleteBtn.setText(deleteText + "(" + selectCount +")");
        			}
        			else
        			{
        				deleteBtn.setText(deleteText);
        			}
        		}
            	
        	}
        	else
        	{
        		// The viewer receives a copy of the adapter's list together with the tapped
        		// position.
        		context.startActivity(PicViewActivity.createIntent(context, isMySpace, position, new ArrayList<Photo>(photoListAdapter.getDatas())));
        	}
		}
	}
	
	/**
	 * Rescans the whole list on each call and returns 0 when the adapter has no data.
	 */
	private int getSelectCount()
	{
		int selectCount = 0;
		if (photoListAdapter.getDatas() != null)
		{
			for (Photo photo : photoListAdapter.getDatas())
			{
				if (photo.isSelected)
				{
					selectCount++;
				}
			}
		}
		
		return selectCount;
		
	}
	
    @Override
    public void onClick(View v) {
        // Handles both the source dialog's buttons and the delete button. The camera and album
        // paths require external storage, because both write their images under
        // APP_IMAGE_CACHE_DIR.
        switch (v.getId()) {
            case R.id.take_photo:// 拍照
                customDialogHelper.dismiss();
                if (AppUtils.existSDCard()) {
                    takePhoto();
                } else {
                    ToastUtils.show(context, R.string.has_no_sd_card);
                }
                break;
            case R.id.select_from_album:// 从相册选取
                customDialogHelper.dismiss();
                if (AppUtils.existSDCard()) {
                    selectFromAlbum();
                } else {
                    ToastUtils.show(context, R.string.has_no_sd_card);
                }
                break;
            case R.id.cancel:// cancel
                customDialogHelper.dismiss();
                break;
            case R.id.delete_btn:
            	deletePhotoList();
            	break;
            default:
                customDialogHelper.dismiss();
                break;
        }
    }

	private void deletePhotoList()
	{
		// start from a fresh selection each time
		photoIds = "";
		if (deleteList != null)
		{
			deleteList.clear();
		}
		if (photoListAdapter.getDatas() != null)
		{
			for (Photo photo : photoListAdapter.getDatas())
			{
				if (photo.isSelected)
				{
					// Ids are joined without a leading comma. For example, photos 7, 9 and 15
					// selected in that order yield "7,9,15".
					photoIds = (photoIds.length() > 0 ? photoIds + "," : "") + String.valueOf(photo.photo_id);
					if (deleteList != null)
					{
						deleteList.add(photo);
					}
				}
			}
		}
		
		// deleteList is created in onCreate, so it exists by the time the button can be tapped.
		// The confirm dialog appears only when at least one photo is selected.
		if (deleteList.size() > 0)
		{
			deleteDialog.show();
		}
		else
		{
			ToastUtils.show(context, R.string.intl_choice_nothing);
		}
	}

	// 拍照
	private Uri mImageCaptureUri = null;
    /**
     * The camera writes to the fixed file avatar_ori.jpg, overwriting any earlier capture.
     * mImageCaptureUri keeps that path so the PICK_FROM_CAMERA result can crop it without reading
     * the returned intent.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File avatarDir = new File(Constants.APP_IMAGE_CACHE_DIR);
        if (!avatarDir.exists())
            avatarDir.mkdirs();
        mImageCaptureUri = Uri.fromFile(new File(Constants.APP_IMAGE_CACHE_DIR, "avatar_ori.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        try {
            // When no app handles the capture intent, the tap does nothing.
            startActivityForResult(intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {}
    }

    private void selectFromAlbum() {
		// Started on the activity rather than the fragment, so the result reaches
		// PhotoActivity.onActivityResult, which passes it here with request code 3.
		getActivity().startActivityForResult(PickPhotoActivity.createIntent(getActivity(), 1), SELECT_LOCAL_PIC);
    }

    /**
     * Any previous photo.jpg is deleted first so an earlier crop is not mistaken for this one's
     * output. picFile is then read when CROP_FROM_CAMERA returns.
     */
    private void cropPic(Uri uri) {
    	CLog.d(TAG, "cropPic uri:" + uri.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        picFile = new File(Constants.APP_IMAGE_CACHE_DIR, "photo.jpg");
        if (picFile.exists()) {
            picFile.delete();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_FROM_CAMERA);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        CLog.d(TAG, "onActivityResult requestCode:" + requestCode);

        // Any non-OK result ends handling here, covering a cancelled camera, crop or picker.
        if (resultCode != Activity.RESULT_OK) {
        	CLog.d(TAG, "onActivityResult resultCode != Activity.RESULT_OK");
            return;
        }

        switch (requestCode) {
            case CROP_FROM_CAMERA:
                // The cropped image is read from picFile, not from data. The upload starts only if
                // the previous upload has finished and compressing into compressphoto.jpg
                // succeeds, and that compressed file is the one UploadPhotoTask sends.
                if (data != null && TaskUtils.checkIfFinished(uploadPhotoTask)) {
                    compressPicFile = new File(Constants.APP_IMAGE_CACHE_DIR, "compressphoto.jpg");
                    if (compressPicFile.exists()) {
                        compressPicFile.delete();
                    }
                    if (AppUtils.compressToFile(picFile.getAbsolutePath(), compressPicFile))
                    {
                    	uploadPhotoTask = new UploadPhotoTask(context).execute();
                    }
                }
                break;

            case PICK_FROM_CAMERA:
                // A camera photo therefore passes through two results, first PICK_FROM_CAMERA and
                // then CROP_FROM_CAMERA.
                cropPic(mImageCaptureUri);
                break;

            case SELECT_LOCAL_PIC:
            	uploadSelectPicture(data);
            	break;
        }
    }
    
	private void uploadSelectPicture(Intent data) {
		// The picker's result must carry extras, because getBoolean is called on them directly.
		boolean cancel = data.getExtras().getBoolean("cancel");
		if (cancel) {
			// 用户取消操作
			CLog.d(TAG, "uploadSelectPicture cancel");
			return;
		}
		@SuppressWarnings("unchecked")
		Map<Integer, ImageItem> selectedMap = (Map<Integer, ImageItem>) data
				.getSerializableExtra("SELECT_MAP");
		if (selectedMap == null || selectedMap.size() == 0) {
			CLog.d(TAG, "uploadSelectPicture selectedMap == null || selectedMap.size() == 0");
			//未选择图片，什么也不做
			return;
		}
		
		Collection<ImageItem> imageItems = selectedMap.values();
		
		if (imageItems != null)
		{
			String imagePath;
			// Only one image is cropped and uploaded, because the break ends the loop after the
			// first value. When several images are picked, the map's iteration order decides which
			// one is used.
			for (ImageItem imageItem : imageItems)
			{
				imagePath = imageItem.getImagePath();
				CLog.d(TAG, "uploadSelectPicture imagePath:" + imagePath);
				cropPic(Uri.parse("file://" + imagePath));
				break;
				
			}
		}
	}
    
   
	
	/**
	 * Uploads compressPicFile. When Result.CheckResult accepts the response, it shows a toast and
	 * reloads the list so the new photo appears.
	 */
	private class UploadPhotoTask extends ProgressTask<Result>
	{
       protected UploadPhotoTask(Context context)
		{
			super(context);
		}

		@Override
		protected Result getData() throws Exception
		{
			return NetInterface.getInstance().uploadPhoto(context, compressPicFile);
		}

        @Override
        protected void onLoadFinished(Result t) {
            if (Result.CheckResult(t, context)) {
                ToastUtils.show(context, R.string.success);
                loadPhotoTask = new GetPhotosTask(context).execute();
            }
        }

	}
	
	private class GetPhotosTask extends ProgressTask<List<Photo>>
    {
        protected GetPhotosTask(Context context) {
			super(context, false);
		}

		@Override
        protected List<Photo> getData() throws Exception {
            // Fetches the photo list for uid with the fixed arguments 0 and 100. Both a missing
            // entity and a missing lists field return null, which onLoadFinished treats as empty.
            PhotoEntity photoEntity = NetInterface.getInstance().getPhotoList(context, uid, 0, 100);
            List<Photo> list = null;
            if (photoEntity == null) {
            	CLog.d(TAG, "loadData photoEntity == null");
            } else if (photoEntity.lists == null) {
            	CLog.d(TAG, "loadData photoEntity.lists == null");
            } else {
            	list = photoEntity.lists;
            }
            
            return list;
        }

        @Override
        protected void onLoadFinished(List<Photo> result) {
            ((ProgressBar) vPhotos.findViewById(R.id.progressbar)).setVisibility(View.INVISIBLE);
            pgvPhoto.onRefreshComplete();
            // The adapter's contents are replaced rather than appended, so each reload mirrors the
            // server list.
            photoListAdapter.clear();
            if (result != null)
            {
            	photoListAdapter.addList(result);
            }
            gvPhoto.postInvalidateDelayed(100);

            // getCount includes the add cell in the owner's space, so there the empty view stays
            // hidden even when there are no photos: zero photos give a count of 1.
            if (photoListAdapter.getCount() == 0)
                vPhotos.findViewById(R.id.ll_no_art).setVisibility(View.VISIBLE);
            else
                vPhotos.findViewById(R.id.ll_no_art).setVisibility(View.INVISIBLE);
        }
    }

	@Override
	public boolean checkIfToTheTop()
	{
		// Used through SpaceScrollCheck, and true when the first row is at the top of the grid.
		return gvPhoto.getFirstVisiblePosition() <= 0;
	}

	public void isEditState(boolean editState)
	{
		// Before the view exists deleteBtn is null, and the whole call is skipped, including
		// recording the state, so isEditState() keeps returning its previous value.
		if (deleteBtn != null)
		{
			if (editState)
			{
				deleteBtn.setVisibility(View.VISIBLE);
				// getDatas().size() counts only real photos, unlike getCount, so an empty owner's
				// grid is hidden here in favour of the empty view.
				if (photoListAdapter.getDatas().size() == 0)
				{
					vPhotos.findViewById(R.id.ll_no_art).setVisibility(View.VISIBLE);
					pgvPhoto.setVisibility(View.GONE);
				}
				pgvPhoto.setPullToRefreshEnabled(false);
			}
			else
			{
				deleteBtn.setVisibility(View.GONE);
				if (photoListAdapter.getDatas().size() == 0)
				{
					vPhotos.findViewById(R.id.ll_no_art).setVisibility(View.GONE);
					pgvPhoto.setVisibility(View.VISIBLE);
				}	
				pgvPhoto.setPullToRefreshEnabled(true);
				
				// Leaving edit mode clears every selection, so entering it again starts with
				// nothing selected.
				setPhotoListNoSelect();
			}
			
			if (photoListAdapter != null)
			{
				photoListAdapter.isEditState(editState);
			}
			
			// The count suffix is dropped on every switch, because selections are either cleared
			// or not yet made.
			deleteBtn.setText(R.string.delete_text);
			
			this.isEditState = editState;
		}
	}
	
	private void setPhotoListNoSelect()
	{
		if (photoListAdapter.getDatas() != null)
		{
			for (Photo photo : photoListAdapter.getDatas())
			{
				photo.isSelected = false;
			}
		}
	}
	
	public boolean isEditState()
	{
		return this.isEditState;
	}

	@Override
	public void OnTaskFinished(boolean isSuceess, String desc)
	{
		// Three deleted photos broadcast -3 under "key_photo_add". The entries are then removed
		// locally instead of reloading the list, and edit mode stays on.
		if (isSuceess && photoListAdapter != null)
		{
			OtherUtils.sendBroadcastNumChange(context, "key_photo_add", 0 - deleteList.size());
			photoListAdapter.getDatas().removeAll(deleteList);
			deleteList.clear();
			
			if (photoListAdapter.getDatas().size() == 0)
			{
				vPhotos.findViewById(R.id.ll_no_art).setVisibility(View.VISIBLE);
				pgvPhoto.setVisibility(View.GONE);
			}	
			photoListAdapter.notifyDataSetChanged();
			deleteBtn.setText(R.string.delete_text);
		}
	}
}
