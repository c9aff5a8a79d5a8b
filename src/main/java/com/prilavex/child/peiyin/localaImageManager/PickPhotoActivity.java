/*
 * Loads the device's image albums on a worker thread behind a wait dialog, lists them, and opens
 * ImageGridActivity for the tapped album with its images, its name and the selection limit. The
 * worker stores the album list and posts LOAD_DATA_FINISH to the main-thread handler, which
 * dismisses the dialog and builds the list. A confirming result from the grid under request code 3
 * is passed on to this screen's caller as the same SELECT_MAP extra with cancel false. A result
 * with cancel true leaves this screen open for another album, and the back button finishes with
 * RESULT_OK and cancel true.
 */
package com.prilavex.child.peiyin.localaImageManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.WaitDialog;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageBucket;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PickPhotoActivity extends BaseActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	private static final String TAG = "PickPhotoActivity";

	private ActionBarViewHelper actionBarViewHelper;
    private ImageBucketAdapter mAdapter ;
	private ListView mListView;
	private  List<ImageBucket> mDataList = null;
	private static final int LOAD_DATA_FINISH = 0; 
    private int maxSelectCount = 1;
	/**
	 * Decoded from a drawable on every initUI call; it is public and static so other classes can
	 * read it without an instance.
	 */
	public static Bitmap  mPhotoBimap = null;
	/**
	 * Marked volatile because the loader thread writes it while onDestroy reads it on the main
	 * thread.
	 */
	private volatile AlbumHelper  albumHelper;
	
	protected WaitDialog progressDialog;
	
	@SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_DATA_FINISH:{ 
				handleLoadDataFinish();
				break;
			}
			default: 
				break;
			}  
		};
	};
	
	/**
	 * Builds the launch intent; the activity falls back to a limit of 1 when this extra is
	 * missing.
	 */
	public static Intent createIntent(Context context, int maxSelectImageCount) {
		Intent intent = new Intent(context, PickPhotoActivity.class);
		intent.putExtra("MAX_SELECT_COUNT", maxSelectImageCount);		
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_pick_photo);
	  initUI();
	  loadData();
   }
	
   @Override
	protected void onDestroy() {
	  super.onDestroy();
	  CLog.d(TAG, "onDestroy");
	  // albumHelper is assigned on the loader thread, which may not have run yet.
	  AlbumHelper helper = albumHelper;
	  if (helper != null) {
		  helper.clearData();
	  }
	  albumHelper = null;
   }

   private void initUI() {
	   Intent intent = getIntent();
	   if(intent!=null){
		 maxSelectCount = intent.getIntExtra("MAX_SELECT_COUNT", 1);
	   }
       progressDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
       mPhotoBimap= BitmapFactory.decodeResource(getResources(),R.drawable.loacal_album_takephoto_default_album_grid_image);
	   actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.lacal_album), R.drawable.back, 0,null,null);
	   actionBarViewHelper.show();
   }
   
   /**
    * Runs on the main thread once loading ends; a null list only dismisses the dialog and leaves
    * the list empty.
    */
   private void handleLoadDataFinish(){
	   progressDialog.dismiss();
	   if(mDataList!= null){
		   initView();
	   }
   }
   
   private void loadData(){   
	   progressDialog.show();
	   // buckets are loaded off the UI thread, then handed back via the handler
	   new Thread(new Runnable(){
		   @Override
		   public void run() {
			   AlbumHelper helper = AlbumHelper.getHelper(PickPhotoActivity.this);
			   // Stored before the slow bucket query so that onDestroy can clear the helper even
			   // while loading is still running.
			   albumHelper = helper;
			   // Written on the worker thread and read only in handleLoadDataFinish, after the
			   // message below arrives.
			   mDataList = helper.getImagesBucketList(true);
			   handler.sendMessage(getMessage(LOAD_DATA_FINISH));
		   }
	    }).start();
	     
   }
   
   /**
    * Returns a fresh message tagged LOAD_DATA_FINISH for the loader thread to post.
    */
   private Message getMessage(int loadDataFinish){
	   Message msg = new Message();
       msg.what = LOAD_DATA_FINISH;
	   return msg;
   }
   
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CLog.d(TAG, " onActivityResult requestCode:"+requestCode);
		if(RESULT_OK != resultCode){
		    CLog.d(TAG, " onActivityResult RESULT_OK != resultCode");
		}else{
			if(requestCode == 3){
				Map<Integer,ImageItem> selectedMap = (Map<Integer, ImageItem>) data.getSerializableExtra("SELECT_MAP");
				// Here cancel true means the grid's back button was pressed, so this screen stays
				// open for picking another album.
				boolean cancel = data.getExtras().getBoolean("cancel");
				if(!cancel){		
					 Intent intent = new Intent();
					 Bundle bundle = new Bundle();
					 bundle.putSerializable("SELECT_MAP", (Serializable)selectedMap);
					 intent.putExtras(bundle);
					 intent.putExtra("cancel", false);
					 setResult(RESULT_OK,intent);
					 finish();
				}
			}
			// super runs only for RESULT_OK results.
			super.onActivityResult(requestCode, resultCode, data);
	    }
   }
   
	private void initView() {
		mListView = (ListView) findViewById(R.id.list);
		mAdapter = new ImageBucketAdapter(this);
	    for(ImageBucket imageBucket:mDataList){
		   imageBucket.setStyle(1);
	   }
	   mAdapter.setData(mDataList);
	   mListView.setAdapter(mAdapter);
	   
	   mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {         
		   @Override
		   public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			   openImageGridActivity(position);
		   }

	   });
   }
   
   private void openImageGridActivity(int pos){
	  Intent intent = new Intent(this, ImageGridActivity.class);
	  // Sends the tapped album's image list and name; the list order defines the grid positions
	  // that the grid uses as selection keys.
	  intent.putExtra("imagelist", (Serializable)mDataList.get(pos).imageList);
	  intent.putExtra("name", mDataList.get(pos).bucketName);
	  intent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
	  startActivityForResult(intent,3);
   }
	@Override
	public void onLeftButtonClick() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("cancel",true);
		setResult(RESULT_OK,resultIntent);
		finish();
	}

	@Override
	public void onRightButtonClick() {
		
	}
}
