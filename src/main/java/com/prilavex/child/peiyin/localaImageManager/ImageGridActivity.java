/*
 * Lets the user tick up to a maximum number of images from one album shown in a grid, then returns
 * the chosen items to the caller. The image list, album name and limit arrive as intent extras.
 * Each tap toggles an item and updates four things together: a running count, a TreeMap keyed by
 * grid position, the cell's check icon and the send label. Preview opens PreviewActivity with the
 * map under request code 3; a confirming result from there, like the send button, finishes with
 * RESULT_OK, cancel false and the map under SELECT_MAP. The back button finishes with RESULT_OK
 * and cancel true instead.
 */
package com.prilavex.child.peiyin.localaImageManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.localaImageManager.adapter.ImageGridAdapter;
import com.prilavex.child.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ImageGridActivity extends BaseActivity implements View.OnClickListener,ActionBarViewHelper.OnActionBarButtonClick{
	 private final static String TAG = "ImageGridActivity";
	 private ActionBarViewHelper actionBarViewHelper;
	 private ImageGridAdapter mAdapter = null;
	 private TextView mSendTv = null;
	 private  List<ImageItem> mDataList = null;
	 private GridView mGridView  = null;
	 private TextView mPreviewTv = null;
	 private String mName = null;
	 /**
	  * Upper bound on selected images; it stays 1 when the intent carries no MAX_SELECT_COUNT
	  * extra.
	  */
	 private  int mMaxSelectImageCount = 1;
	 /**
	  * Count of selected items, kept equal to mSelectedMap's size by handleItemClick.
	  */
	 private int mSelectTotal = 0;
	 /**
	  * Selected items keyed by grid position; the TreeMap keeps keys ascending, so PreviewActivity
	  * later pages through them in grid order.
	  */
	 private Map<Integer,ImageItem>  mSelectedMap = null; 
	 /**
	  * Posting message 0 from a click shows the over-limit toast, which includes the current
	  * maximum.
	  */
	 @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0: ToastUtils.show(ImageGridActivity.this, "最多选择"+mMaxSelectImageCount+"张图片");
					break;
				default: 
					break;
				}  
			};
		};

	 @Override                                          
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_takephoto_image_grid);
	    // init must run first, because initView iterates mDataList and reads mName, both set
	    // there, and also uses the adapter built by initAdapter.
	    init();
	    initAdapter();
	    initView();
	 }

	private void init(){
		Intent intent = getIntent();
		if(intent!=null){
			mMaxSelectImageCount = intent.getIntExtra("MAX_SELECT_COUNT", 1);
		 }
		mName = (String) getIntent().getSerializableExtra("name");
		mDataList = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		mSelectedMap = new TreeMap<Integer,ImageItem>();
	}
	
	private void initAdapter(){
		mAdapter = new ImageGridAdapter(this);
	}
	
	private void initView(){
		 actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.lacal_album), R.drawable.back, 0,null,null);
		 actionBarViewHelper.show();
		 mGridView = (GridView) findViewById(R.id.gridview);
		 mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		 for(ImageItem imageItem :mDataList){
			 imageItem.setStyle(1);
		 }
		mAdapter.setData(mDataList);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				handleItemClick(parent,view,position,id);
				
			}
		});
		// Names longer than 12 characters keep their first 11 plus an ellipsis, so a 15-character
		// name becomes 14 characters.
		if(mName.length() > 12){
			 mName = mName.substring(0, 11)+"...";
		}
		 mSendTv = (TextView) findViewById(R.id.send_tv);
		 mSendTv.setOnClickListener(this);
		 mPreviewTv = (TextView) findViewById(R.id.preview);
		 mPreviewTv.setOnClickListener(this);
	}
	
	protected void handleItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageItem  imageItem = (ImageItem)mAdapter.getItem(position);
		ImageView btnSelected = (ImageView)view.findViewById(R.id.isselected);
		// Below the limit a tap toggles the item; with a limit of 3 and 2 selected, tapping an
		// unselected cell selects it and the total becomes 3.
		if(mSelectTotal < mMaxSelectImageCount){
			imageItem.setSelected(imageItem.isSelected() ? false : true);	
			if(imageItem.isSelected()){
				btnSelected.setImageResource(R.drawable.loacal_album_selected);
				mSelectTotal ++;
				setSendText(mSelectTotal);
				// Keyed by position so that a later tap on the same cell removes the same entry.
				mSelectedMap.put(position,mDataList.get(position));
			}else if(!imageItem.isSelected()){
				btnSelected.setImageResource(R.drawable.loacal_album_no_select);
				mSelectTotal --;
				setSendText(mSelectTotal);
				mSelectedMap.remove(position);
			}
			CLog.d(TAG, "handleItemClick mSelectTotal:"+mSelectTotal);
		}else if(mSelectTotal >= mMaxSelectImageCount){
			// at the limit only deselection is allowed
			if(imageItem.isSelected()){
				imageItem.setSelected(imageItem.isSelected() ? false : true);
				btnSelected.setImageResource(R.drawable.loacal_album_no_select);
			    mSelectTotal --;
			    setSendText(mSelectTotal);
				mSelectedMap.remove(position);
			}else{
				// With, say, 3 of 3 selected, tapping an unselected item changes nothing and only
				// shows the toast.
				Message msg = Message.obtain(mHandler, 0);
				msg.sendToTarget();
			}
			CLog.d(TAG, "handleItemClick mSelectTotal:"+mSelectTotal);
		}
		CLog.d(TAG, "handleItemClick mSelectTotal:"+mSelectTotal);
	}
	
	
	   @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		   CLog.d(TAG, "onActivityResult");
		   // A preview left without confirming, such as with the system back key, returns here and
		   // keeps the grid and its selection open.
		   if(RESULT_OK != resultCode){
				   return;
			}
		    // Request 3 is the preview, whose send button reports cancel false; the preview
		    // returns no map, so this screen answers its own caller with its own map.
		    if(requestCode == 3){
				boolean cancel = data.getExtras().getBoolean("cancel");
				if(!cancel){
					 Intent intent = new Intent();
					 Bundle bundle = new Bundle();
					 bundle.putSerializable("SELECT_MAP", (Serializable)mSelectedMap);
					 intent.putExtras(bundle);
					 intent.putExtra("cancel", false);
					 setResult(RESULT_OK,intent);
					 finish();
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	   public void  setSendText(int selNum){
		   // Zero shows the bare send label; otherwise the count is appended, so 2 gives the label
		   // followed by (2).
		   if(selNum == 0){
			   mSendTv.setText(R.string.send);
		   }else{
		       mSendTv.setText(getString(R.string.send) + "(" + selNum + ")");
		   }
	   }
	   
	   @Override
	   public void  onClick(View v){
		   switch (v.getId()) {
		   case R.id.preview:
			   handlePreview();
			   break;
		   case R.id.send_tv:
               handleSendImage();
			   break;
		   default:
			   break;
		   }
	    	  
	   }
	   
	   private void  handlePreview(){
			 // An empty selection shows a prompt instead of opening the preview.
			 if(null != mSelectedMap && mSelectedMap.size() > 0){
				 Intent intent = new Intent(this, PreviewActivity.class);
				 Bundle bundle = new Bundle();
				 bundle.putSerializable("SELECT_MAP", (Serializable)mSelectedMap);
				 intent.putExtras(bundle);
				 startActivityForResult(intent,3);
				 
			 }else{
				 ToastUtils.show(this, R.string.need_choose_images);	
			 }		   
	   }
	   
	    private void  handleSendImage(){
			 if(null != mSelectedMap && mSelectedMap.size() > 0){
				 Intent intent = new Intent();
				 Bundle bundle = new Bundle();
				 bundle.putSerializable("SELECT_MAP", (Serializable)mSelectedMap);
				 intent.putExtras(bundle);
				 intent.putExtra("cancel", false);
				 setResult(RESULT_OK,intent);
				 finish();
			 }else{
				 ToastUtils.show(this, R.string.need_choose_images);	
			 }
		   
	   }

	   @Override
	   public void onLeftButtonClick() {
			// Back still reports RESULT_OK, but with cancel true, so PickPhotoActivity stays open
			// instead of forwarding a selection.
			Intent intent = new Intent();
			intent.putExtra("cancel",true);
			setResult(RESULT_OK,intent);
			finish();
		}

	   @Override
	    public void onRightButtonClick() {
		}
	    
}
